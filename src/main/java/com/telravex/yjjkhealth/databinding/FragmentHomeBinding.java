/*
 * Base binding type for a screen layout that exposes eighteen views as public final fields:
 * TextViews, AppCompatTextViews, AppCompatImageViews, two LinearLayouts and a custom EcgView. A
 * subclass locates each view and passes it to the protected constructor, which stores the
 * references once. The class declares no variables, so callers write to these views directly.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.view.ecg.EcgView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView bloodOxygenData;

  @NonNull
  public final AppCompatTextView bloodOxygenTip2;

  @NonNull
  public final TextView bloodPressureData;

  @NonNull
  public final AppCompatTextView bloodPressureTip2;

  @NonNull
  public final TextView bmpData;

  @NonNull
  public final AppCompatTextView bmpTip2;

  @NonNull
  public final TextView bpStart;

  @NonNull
  public final EcgView ecgView;

  @NonNull
  public final TextView heartRateData;

  @NonNull
  public final AppCompatTextView heartRateTip2;

  @NonNull
  public final LinearLayout highlightNameImg;

  @NonNull
  public final AppCompatImageView sleepStatusImg;

  @NonNull
  public final TextView temperatureData;

  @NonNull
  public final AppCompatTextView temperatureTip2;

  @NonNull
  public final AppCompatImageView userImg;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userName;

  /**
   * Parameters are in alphabetical field order, not slot order, so a subclass must pass its found
   * views in exactly this sequence; each argument lands in the field of the same name.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, TextView bloodOxygenData, AppCompatTextView bloodOxygenTip2,
      TextView bloodPressureData, AppCompatTextView bloodPressureTip2, TextView bmpData,
      AppCompatTextView bmpTip2, TextView bpStart, EcgView ecgView, TextView heartRateData,
      AppCompatTextView heartRateTip2, LinearLayout highlightNameImg,
      AppCompatImageView sleepStatusImg, TextView temperatureData,
      AppCompatTextView temperatureTip2, AppCompatImageView userImg, LinearLayout userLayout,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.bloodOxygenData = bloodOxygenData;
    this.bloodOxygenTip2 = bloodOxygenTip2;
    this.bloodPressureData = bloodPressureData;
    this.bloodPressureTip2 = bloodPressureTip2;
    this.bmpData = bmpData;
    this.bmpTip2 = bmpTip2;
    this.bpStart = bpStart;
    // ecgView is the only field whose type is an app-defined view rather than an AndroidX or
    // platform widget.
    this.ecgView = ecgView;
    this.heartRateData = heartRateData;
    this.heartRateTip2 = heartRateTip2;
    this.highlightNameImg = highlightNameImg;
    this.sleepStatusImg = sleepStatusImg;
    this.temperatureData = temperatureData;
    this.temperatureTip2 = temperatureTip2;
    this.userImg = userImg;
    this.userLayout = userLayout;
    this.userName = userName;
  }
}
