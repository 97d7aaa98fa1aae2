/*
 * Declares typed fields for an order detail screen, plus a bindable view-model slot. The fields
 * cover a product image, price, count, order number, several time labels, payment type, a commit
 * label and an included toolbar. A subclass finds the views and passes them in, and it also
 * implements setVm. getVm returns whatever that subclass last stored in mVm.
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

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView completeTime;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final IncludeToolbarBinding tc;

  /**
   * Written only by a subclass's setVm, and null until then.
   */
  @Bindable
  protected OrderViewModel mVm;

  /**
   * Parameters are in field-name order, so the subclass must reorder its slot array to match.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commit, TextView completeTime, TextView count, TextView createTime,
      ImageView goodsImg, TextView orderNum, TextView payTime, TextView payType, TextView price,
      TextView sendTime, IncludeToolbarBinding tc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commit = commit;
    this.completeTime = completeTime;
    this.count = count;
    this.createTime = createTime;
    this.goodsImg = goodsImg;
    this.orderNum = orderNum;
    this.payTime = payTime;
    this.payType = payType;
    this.price = price;
    this.sendTime = sendTime;
    this.tc = tc;
  }

  /**
   * Implementations decide whether storing a new model also schedules a rebind.
   */
  public abstract void setVm(@Nullable OrderViewModel vm);

  @Nullable
  public OrderViewModel getVm() {
    return mVm;
  }
}
