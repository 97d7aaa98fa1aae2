/*
 * Declares typed fields for a scan screen: a toolbar, a rim frame, a scan-area frame and a line
 * view. A subclass passes them to the constructor for storage.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQrBarScanBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final FrameLayout scanArea;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order is line, rim, scanArea, toolbar, which differs from the order of the
   * subclass's slot table.
   */
  protected ActivityQrBarScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, FrameLayout rim, FrameLayout scanArea, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rim = rim;
    this.scanArea = scanArea;
    this.toolbar = toolbar;
  }
}
