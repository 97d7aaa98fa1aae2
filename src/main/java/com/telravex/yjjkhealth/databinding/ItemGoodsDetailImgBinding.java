/*
 * Abstract data-binding base for a layout whose only bound view is an image. It exposes that view
 * as img and holds a String item, which the Impl subclass stores through setItem and getItem reads
 * back.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGoodsDetailImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @Bindable
  protected String mItem;

  protected ItemGoodsDetailImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }
}
