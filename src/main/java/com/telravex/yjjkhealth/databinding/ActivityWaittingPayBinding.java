/*
 * Exposes the views of a payment layout as public final fields, plus tc, the binding of an
 * included toolbar layout. It also holds an optional OrderViewModel variable, which a subclass
 * stores through setVm and getVm reads back.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.order.vm.OrderViewModel;

public abstract class ActivityWaittingPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView aliPay;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView price;

  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final TextView wxPay;

  /**
   * Backing field for the vm variable; it stays null until setVm is called with a value.
   */
  @Bindable
  protected OrderViewModel mVm;

  protected ActivityWaittingPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aliPay, TextView commit, TextView createTime, ImageView goodsImg, TextView orderNum,
      TextView price, IncludeToolbarBinding tc, TextView wxPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPay = aliPay;
    this.commit = commit;
    this.createTime = createTime;
    this.goodsImg = goodsImg;
    this.orderNum = orderNum;
    this.price = price;
    this.tc = tc;
    this.wxPay = wxPay;
  }

  /**
   * A subclass decides how storing the view model affects pending bindings.
   */
  public abstract void setVm(@Nullable OrderViewModel vm);

  /**
   * Returns the last value passed to setVm, or null if none was.
   */
  @Nullable
  public OrderViewModel getVm() {
    return mVm;
  }
}
