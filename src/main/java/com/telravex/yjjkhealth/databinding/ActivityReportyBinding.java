/*
 * Declares typed fields for a screen made of nineteen text labels and an included toolbar binding.
 * The labels cover a name, a report time, four time labels, and heart rate, temperature, O2 and
 * blood pressure value labels. A subclass locates each view and passes it to the constructor,
 * which stores it unchanged; no variables are declared.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReportyBinding extends ViewDataBinding {
  @NonNull
  public final TextView aO2Value;

  @NonNull
  public final TextView aTempValue;

  @NonNull
  public final TextView abpValue;

  @NonNull
  public final TextView ahrValue;

  @NonNull
  public final TextView bpMeasureTime;

  @NonNull
  public final TextView bpRangeValue;

  @NonNull
  public final TextView ecgWareTime;

  @NonNull
  public final TextView fhrValue;

  @NonNull
  public final TextView hbValue;

  @NonNull
  public final TextView hightO2Value;

  @NonNull
  public final TextView hightTempValue;

  @NonNull
  public final TextView hrStatusValue;

  @NonNull
  public final TextView lhrValue;

  @NonNull
  public final TextView lowestO2Value;

  @NonNull
  public final TextView lowestTempValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView o2WareTime;

  @NonNull
  public final TextView reportTime;

  /**
   * Unlike every other field here, this is a nested binding for the included toolbar layout, not a
   * view.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final TextView tempWareTime;

  /**
   * Twenty parameters sorted by field name, with tc between reportTime and tempWareTime. A
   * subclass must cast each slot into the matching position.
   */
  protected ActivityReportyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aO2Value, TextView aTempValue, TextView abpValue, TextView ahrValue,
      TextView bpMeasureTime, TextView bpRangeValue, TextView ecgWareTime, TextView fhrValue,
      TextView hbValue, TextView hightO2Value, TextView hightTempValue, TextView hrStatusValue,
      TextView lhrValue, TextView lowestO2Value, TextView lowestTempValue, TextView name,
      TextView o2WareTime, TextView reportTime, IncludeToolbarBinding tc, TextView tempWareTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aO2Value = aO2Value;
    this.aTempValue = aTempValue;
    this.abpValue = abpValue;
    this.ahrValue = ahrValue;
    this.bpMeasureTime = bpMeasureTime;
    this.bpRangeValue = bpRangeValue;
    this.ecgWareTime = ecgWareTime;
    this.fhrValue = fhrValue;
    this.hbValue = hbValue;
    this.hightO2Value = hightO2Value;
    this.hightTempValue = hightTempValue;
    this.hrStatusValue = hrStatusValue;
    this.lhrValue = lhrValue;
    this.lowestO2Value = lowestO2Value;
    this.lowestTempValue = lowestTempValue;
    this.name = name;
    this.o2WareTime = o2WareTime;
    this.reportTime = reportTime;
    this.tc = tc;
    this.tempWareTime = tempWareTime;
  }
}
