/*
 * Abstract binding for a member row with an image and a name text. It holds a MemberBean item that
 * the Impl subclass stores via setItem and getItem returns, possibly null.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.mine.bean.MemberBean;

public abstract class ItemMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView name;

  @Bindable
  protected MemberBean mItem;

  /**
   * The Impl passes views already resolved by mapBindings, so both fields are set once here and
   * never reassigned.
   */
  protected ItemMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
  }

  public abstract void setItem(@Nullable MemberBean item);

  @Nullable
  public MemberBean getItem() {
    return mItem;
  }
}
