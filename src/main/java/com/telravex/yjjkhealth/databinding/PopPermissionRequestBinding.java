/*
 * Abstract holder for a permission request popup with three non-null AppCompatTextViews: back,
 * requestContent and sure. The constructor that the generated subclass calls sets each of them
 * once.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PopPermissionRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView back;

  @NonNull
  public final AppCompatTextView requestContent;

  @NonNull
  public final AppCompatTextView sure;

  protected PopPermissionRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView back, AppCompatTextView requestContent, AppCompatTextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.requestContent = requestContent;
    this.sure = sure;
  }
}
