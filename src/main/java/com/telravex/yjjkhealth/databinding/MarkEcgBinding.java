/*
 * Abstract holder for an ECG mark layout with three non-null AppCompatTextViews, hr, rr and time.
 * The constructor sets each one exactly once, in that parameter order, when the generated subclass
 * calls it.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MarkEcgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView hr;

  @NonNull
  public final AppCompatTextView rr;

  @NonNull
  public final AppCompatTextView time;

  protected MarkEcgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView hr, AppCompatTextView rr, AppCompatTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hr = hr;
    this.rr = rr;
    this.time = time;
  }
}
