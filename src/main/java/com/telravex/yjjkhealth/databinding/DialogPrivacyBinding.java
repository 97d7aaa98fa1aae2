/*
 * Base binding exposing three AppCompatTextViews: agree, cancel and privacyTips. The subclass
 * constructor fills them once from the inflated layout, and being final they keep pointing at the
 * same views afterward.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agree;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView privacyTips;

  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agree, AppCompatTextView cancel, AppCompatTextView privacyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.cancel = cancel;
    this.privacyTips = privacyTips;
  }
}
