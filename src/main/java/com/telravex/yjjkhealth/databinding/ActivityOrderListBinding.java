/*
 * Declares typed fields for an order list screen: a tab indicator, a ViewPager2 and an included
 * toolbar binding, which a subclass supplies through the constructor.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator tab;

  /**
   * A nested binding object for the included toolbar, not a view.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final ViewPager2 vp;

  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator tab, IncludeToolbarBinding tc, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.tc = tc;
    this.vp = vp;
  }
}
