/*
 * Holds non-null references to three AppCompatTextView views of one layout and to tc, the binding
 * of a layout it includes. The constructor takes the base-class arguments and then the views in
 * alphabetical order, which a subclass must follow.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChooseSexBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView female;

  @NonNull
  public final AppCompatTextView male;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final IncludeToolbarBinding tc;

  protected ActivityChooseSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView female, AppCompatTextView male, AppCompatTextView next,
      IncludeToolbarBinding tc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.female = female;
    this.male = male;
    this.next = next;
    this.tc = tc;
  }
}
