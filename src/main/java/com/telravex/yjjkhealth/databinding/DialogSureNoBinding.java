/*
 * Base binding exposing three AppCompatTextViews (content, no and sure) that the subclass
 * constructor supplies from the inflated layout and that stay fixed in final fields.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSureNoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView no;

  @NonNull
  public final AppCompatTextView sure;

  protected DialogSureNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content, AppCompatTextView no, AppCompatTextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.no = no;
    this.sure = sure;
  }
}
