/*
 * Holds non-null references to the views of one layout: two RangeSeekBar controls, a SwitchCompat,
 * four TextViews, a LinearLayout, and tc, the binding of an included layout. The fields and
 * constructor parameters run in alphabetical order after the three base-class arguments, and
 * subclasses pass the views in that order. tc is typed as IncludeToolbarBinding rather than as a
 * View.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;

public abstract class ActivityBpVerBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final SwitchCompat ctrl;

  @NonNull
  public final RangeSeekBar dbpSeekBar;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView status;

  @NonNull
  public final RangeSeekBar sysSeekBar;

  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final TextView ver;

  @NonNull
  public final LinearLayout warnLayout;

  protected ActivityBpVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, SwitchCompat ctrl, RangeSeekBar dbpSeekBar, TextView deviceId,
      TextView status, RangeSeekBar sysSeekBar, IncludeToolbarBinding tc, TextView ver,
      LinearLayout warnLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ctrl = ctrl;
    this.dbpSeekBar = dbpSeekBar;
    this.deviceId = deviceId;
    this.status = status;
    this.sysSeekBar = sysSeekBar;
    this.tc = tc;
    this.ver = ver;
    this.warnLayout = warnLayout;
  }
}
