/*
 * Holds the use-guide screen's two text views and the included toolbar's binding, tc, as final
 * fields set once by the subclass constructor.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGoodsUseGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsInfo;

  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final TextView userGuide;

  /**
   * tc is a nested binding object rather than a view, so its lifecycle and rebinds are driven
   * through the subclass.
   */
  protected ActivityGoodsUseGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView goodsInfo, IncludeToolbarBinding tc, TextView userGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsInfo = goodsInfo;
    this.tc = tc;
    this.userGuide = userGuide;
  }
}
