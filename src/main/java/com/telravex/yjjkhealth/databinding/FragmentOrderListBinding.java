/*
 * Gives typed access to the two views of the fragment_order_list layout, a SmartRefreshLayout
 * named refresh and a RecyclerView named rv, and holds one bindable OrderViewModel in mVm. Each
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_order_list. The concrete subclass implements setVm to store the model and
 * schedule a rebind.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravex.yjjkhealth.R;
import com.telravex.yjjkhealth.order.vm.OrderViewModel;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Set through the subclass's setVm and read back by getVm; null until a model is set.
   */
  @Bindable
  protected OrderViewModel mVm;

  /**
   * The subclass passes 1 as _localFieldCount, one slot for the order list LiveData.
   */
  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refresh, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.rv = rv;
  }

  /**
   * A null model makes the subclass bind a null list to rv.
   */
  public abstract void setVm(@Nullable OrderViewModel vm);

  @Nullable
  public OrderViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; root supplies layout params and is the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root has no parent layout params.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_order_list.
   */
  public static FragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}
