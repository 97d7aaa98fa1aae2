/*
 * Exposes the views of a layout as public final fields: a WaveTextView, a TextView and tc, the
 * binding of an included toolbar layout. The protected constructor sets each field once and passes
 * the local field count on to ViewDataBinding.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.view.WaveTextView;

public abstract class ActivitySleepBinding extends ViewDataBinding {
  @NonNull
  public final WaveTextView sleepState;

  @NonNull
  public final TextView status;

  @NonNull
  public final IncludeToolbarBinding tc;

  protected ActivitySleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WaveTextView sleepState, TextView status, IncludeToolbarBinding tc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepState = sleepState;
    this.status = status;
    this.tc = tc;
  }
}
