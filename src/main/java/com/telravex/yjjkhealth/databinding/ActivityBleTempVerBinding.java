/*
 * Typed base for a binding that exposes status, deviceId, ver and close TextViews, a SwitchCompat,
 * two RangeSeekBars, the warnLayout group and the included toolbar binding. The constructor only
 * stores the views the subclass resolved.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;

public abstract class ActivityBleTempVerBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final SwitchCompat ctrl;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView status;

  /**
   * Nested binding for the included toolbar, not a plain view.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  /**
   * RangeSeekBar comes from the com.jaygoo widget library, not the platform SeekBar.
   */
  @NonNull
  public final RangeSeekBar tempSeekBar;

  @NonNull
  public final RangeSeekBar timeSeekBar;

  @NonNull
  public final TextView ver;

  @NonNull
  public final LinearLayout warnLayout;

  protected ActivityBleTempVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, SwitchCompat ctrl, TextView deviceId, TextView status,
      IncludeToolbarBinding tc, RangeSeekBar tempSeekBar, RangeSeekBar timeSeekBar, TextView ver,
      LinearLayout warnLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ctrl = ctrl;
    this.deviceId = deviceId;
    this.status = status;
    this.tc = tc;
    this.tempSeekBar = tempSeekBar;
    this.timeSeekBar = timeSeekBar;
    this.ver = ver;
    this.warnLayout = warnLayout;
  }
}
