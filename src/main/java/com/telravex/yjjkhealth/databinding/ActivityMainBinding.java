/*
 * Exposes the main screen's bottom navigation bar and its content container as final fields. The
 * subclass constructor assigns them once, so callers reach both views without looking them up.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavi;

  @NonNull
  public final FrameLayout container;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavi, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavi = bottomNavi;
    this.container = container;
  }
}
