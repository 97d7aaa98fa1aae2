/*
 * Declares the contract for an address row, with an AddressBean and a navigator held as bindable
 * fields. Subclasses must supply both setters, which decide how each value reaches the views.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.address.adapter.AddressItemNavigator;
import com.telravex.yjjkhealth.mall.bean.AddressBean;

public abstract class ItemAddressBinding extends ViewDataBinding {
  @Bindable
  protected AddressBean mItem;

  /**
   * The subclass's click handler reads this field at click time, so a navigator set after the
   * first bind still receives later clicks.
   */
  @Bindable
  protected AddressItemNavigator<AddressBean> mNavigator;

  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AddressBean item);

  @Nullable
  public AddressBean getItem() {
    return mItem;
  }

  public abstract void setNavigator(@Nullable AddressItemNavigator<AddressBean> navigator);

  @Nullable
  public AddressItemNavigator<AddressBean> getNavigator() {
    return mNavigator;
  }
}
