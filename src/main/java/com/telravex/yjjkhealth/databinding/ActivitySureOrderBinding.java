/*
 * Exposes the views of an order layout as public final fields: sixteen views plus tc, the binding
 * of an included toolbar layout. goodsImg is the only ImageView; every other view field is a
 * TextView. The protected constructor assigns every field once and passes the local field count on
 * to ViewDataBinding.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySureOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView aliPay;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView decrease;

  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsIntro;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView increase;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView price;

  /**
   * tc is a nested binding, not a view; it is the only field of a binding type.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView wxPay;

  /**
   * Parameters come sorted by field name, not by position in the layout. A caller must keep that
   * order exactly, because all fields but goodsImg and tc are TextViews, so swapping two of them
   * still compiles and silently binds the wrong view.
   */
  protected ActivitySureOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView aliPay, TextView commit, TextView count, TextView decrease,
      TextView detailAddress, TextView edit, ImageView goodsImg, TextView goodsIntro,
      TextView goodsName, TextView increase, TextView payPrice, TextView phone, TextView price,
      IncludeToolbarBinding tc, TextView userName, TextView wxPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.aliPay = aliPay;
    this.commit = commit;
    this.count = count;
    this.decrease = decrease;
    this.detailAddress = detailAddress;
    this.edit = edit;
    this.goodsImg = goodsImg;
    this.goodsIntro = goodsIntro;
    this.goodsName = goodsName;
    this.increase = increase;
    this.payPrice = payPrice;
    this.phone = phone;
    this.price = price;
    this.tc = tc;
    this.userName = userName;
    this.wxPay = wxPay;
  }
}
