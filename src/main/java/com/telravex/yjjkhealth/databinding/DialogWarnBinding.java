/*
 * Binding for a layout with two text views, sure and title; a subclass supplies both views, which
 * are kept after ViewDataBinding takes the component, root and local field count.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWarnBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final AppCompatTextView title;

  protected DialogWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView sure, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sure = sure;
    this.title = title;
  }
}
