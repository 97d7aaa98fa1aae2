/*
 * Exposes the goods detail screen's banner, buy and price texts, title, toolbar and detail list as
 * final fields. It also holds a MallViewModel slot that the subclass fills through setViewModel
 * and that bindings read back through getViewModel.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telravex.yjjkhealth.mall.vm.MallViewModel;
import com.youth.banner.Banner;

public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView buy;

  @NonNull
  public final RecyclerView detailRv;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it as is, so callers must
   * handle null.
   */
  @Bindable
  protected MallViewModel mViewModel;

  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView buy, RecyclerView detailRv, TextView price, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.buy = buy;
    this.detailRv = detailRv;
    this.price = price;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null; the subclass stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MallViewModel viewModel);

  @Nullable
  public MallViewModel getViewModel() {
    return mViewModel;
  }
}
