/*
 * Declares the binding for a time-choice row, which exposes the everyDay TextView and holds a
 * ChooseTimeBean. The subclass writes that bean's label into this view on every bind pass that has
 * a dirty bit set.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.home.bean.ChooseTimeBean;

public abstract class ItemChooseTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView everyDay;

  /**
   * Set through the subclass's setItem, which also schedules the label refresh.
   */
  @Bindable
  protected ChooseTimeBean mItem;

  protected ItemChooseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView everyDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.everyDay = everyDay;
  }

  public abstract void setItem(@Nullable ChooseTimeBean item);

  @Nullable
  public ChooseTimeBean getItem() {
    return mItem;
  }
}
