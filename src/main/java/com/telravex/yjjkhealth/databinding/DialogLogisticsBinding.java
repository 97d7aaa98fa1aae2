/*
 * Base binding exposing three text views, logisticsName, logisticsNum and sure. The subclass
 * supplies them from the inflated layout, and they stay fixed for the binding's lifetime.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView logisticsName;

  @NonNull
  public final TextView logisticsNum;

  @NonNull
  public final TextView sure;

  protected DialogLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logisticsName, TextView logisticsNum, TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logisticsName = logisticsName;
    this.logisticsNum = logisticsNum;
    this.sure = sure;
  }
}
