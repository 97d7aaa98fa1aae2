/*
 * Abstract holder for a blood pressure mark layout that exposes time and value as non-null public
 * final AppCompatTextViews. Both are assigned by the constructor that the generated subclass
 * invokes.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MarkBloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView value;

  protected MarkBloodPressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView time, AppCompatTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
    this.value = value;
  }
}
