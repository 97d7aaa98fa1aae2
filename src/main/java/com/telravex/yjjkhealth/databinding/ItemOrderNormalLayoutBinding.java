/*
 * Abstract binding for an order row showing order number, status, goods image, goods name, count
 * and price, with an OrderItemBean item variable. The Impl subclass supplies all six views to the
 * constructor and implements setItem. getItem returns whatever was last stored, or null.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.order.bean.OrderItemBean;

public abstract class ItemOrderNormalLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView count;

  @NonNull
  public final AppCompatImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  @Bindable
  protected OrderItemBean mItem;

  protected ItemOrderNormalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, AppCompatImageView goodsImg, TextView goodsName, TextView orderNum,
      TextView price, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.orderNum = orderNum;
    this.price = price;
    this.status = status;
  }

  public abstract void setItem(@Nullable OrderItemBean item);

  @Nullable
  public OrderItemBean getItem() {
    return mItem;
  }
}
