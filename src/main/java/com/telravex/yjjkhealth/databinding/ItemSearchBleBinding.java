/*
 * Abstract binding for a device search result row exposing device name, device id and connect text
 * views. It declares no variable, so the Impl subclass only supplies the three views.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchBleBinding extends ViewDataBinding {
  @NonNull
  public final TextView connect;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceName;

  protected ItemSearchBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connect, TextView deviceId, TextView deviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connect = connect;
    this.deviceId = deviceId;
    this.deviceName = deviceName;
  }
}
