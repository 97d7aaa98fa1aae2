/*
 * Holds only tc, the binding of an included layout, as a non-null field set by the constructor
 * after the base-class arguments.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDataExBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding tc;

  protected ActivityDataExBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding tc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tc = tc;
  }
}
