/*
 * Typed base for the address-list screen binding. It holds the list, refresh layout, empty-state
 * layout, two add TextViews and the included toolbar binding, plus a bindable OrderViewModel. The
 * subclass implements setViewModel to store the model and schedule a rebind, and getViewModel only
 * returns what was stored.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravex.yjjkhealth.order.vm.OrderViewModel;

public abstract class ActivityAddressListBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final TextView toAdd;

  @Bindable
  protected OrderViewModel mViewModel;

  protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, RecyclerView addressRv, LinearLayout noData, SmartRefreshLayout refresh,
      IncludeToolbarBinding tc, TextView toAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addressRv = addressRv;
    this.noData = noData;
    this.refresh = refresh;
    this.tc = tc;
    this.toAdd = toAdd;
  }

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

  @Nullable
  public OrderViewModel getViewModel() {
    return mViewModel;
  }
}
