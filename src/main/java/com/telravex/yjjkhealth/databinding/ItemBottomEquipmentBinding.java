/*
 * Declares the binding for a bottom equipment entry, exposing the image view and the root
 * LinearLayout for direct use. It holds a BottomEquipmentBean item, and the subclass writes that
 * item's name into a private TextView.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.home.bean.BottomEquipmentBean;

public abstract class ItemBottomEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  /**
   * This is the root view itself, mapped to slot 0 in the subclass.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @Bindable
  protected BottomEquipmentBean mItem;

  protected ItemBottomEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, LinearLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.itemLayout = itemLayout;
  }

  public abstract void setItem(@Nullable BottomEquipmentBean item);

  @Nullable
  public BottomEquipmentBean getItem() {
    return mItem;
  }
}
