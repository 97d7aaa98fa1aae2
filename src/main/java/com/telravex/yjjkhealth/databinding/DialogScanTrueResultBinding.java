/*
 * Base binding exposing three AppCompatTextViews, content, reScan and sure. The subclass
 * constructor sets them once from the inflated layout, and they are held in final fields.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogScanTrueResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView reScan;

  @NonNull
  public final AppCompatTextView sure;

  protected DialogScanTrueResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content, AppCompatTextView reScan, AppCompatTextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.reScan = reScan;
    this.sure = sure;
  }
}
