/*
 * Base binding type for a layout with two RecyclerViews and a Toolbar, plus one bindable
 * MallViewModel variable. The view references are fixed at construction, while mViewModel is
 * written by the subclass's setViewModel and read back through getViewModel, which returns null
 * until a model has been set.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telravex.yjjkhealth.mall.vm.MallViewModel;

public abstract class FragmentMallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView consumablesRv;

  @NonNull
  public final RecyclerView deviceRv;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MallViewModel mViewModel;

  protected FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView consumablesRv, RecyclerView deviceRv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumablesRv = consumablesRv;
    this.deviceRv = deviceRv;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MallViewModel viewModel);

  @Nullable
  public MallViewModel getViewModel() {
    return mViewModel;
  }
}
