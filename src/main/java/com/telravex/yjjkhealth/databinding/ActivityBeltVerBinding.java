/*
 * Typed base for a binding exposing status, deviceId, ver and close TextViews plus the included
 * toolbar binding. The constructor only stores what the subclass resolved.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBeltVerBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView status;

  /**
   * Nested binding of the included toolbar, refreshed through the subclass.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final TextView ver;

  protected ActivityBeltVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView close, TextView deviceId, TextView status, IncludeToolbarBinding tc, TextView ver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.deviceId = deviceId;
    this.status = status;
    this.tc = tc;
    this.ver = ver;
  }
}
