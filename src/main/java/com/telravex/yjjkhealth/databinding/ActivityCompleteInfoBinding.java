/*
 * Holds non-null references to two AppCompatTextView views of one layout and to tc, an included
 * layout's binding, assigned in the constructor in alphabetical order after the base-class
 * arguments.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCompleteInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView birth;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final IncludeToolbarBinding tc;

  protected ActivityCompleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView birth, AppCompatTextView next, IncludeToolbarBinding tc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birth = birth;
    this.next = next;
    this.tc = tc;
  }
}
