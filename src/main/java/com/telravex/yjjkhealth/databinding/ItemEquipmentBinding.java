/*
 * Declares the binding for an equipment row, which exposes its image, name and status views for
 * callers to fill directly. It holds an EquipmentManageBean that the subclass stores but never
 * copies into those views.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.mine.bean.EquipmentManageBean;

public abstract class ItemEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Kept only for getItem, because the bind pass reads nothing from it.
   */
  @Bindable
  protected EquipmentManageBean mItem;

  protected ItemEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, TextView name, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
    this.status = status;
  }

  public abstract void setItem(@Nullable EquipmentManageBean item);

  @Nullable
  public EquipmentManageBean getItem() {
    return mItem;
  }
}
