/*
 * Abstract holder for a user row that exposes an AppCompatImageView img and a TextView name as
 * non-null public final fields. The subclass constructor assigns them once from its mapped views.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSwitchUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView name;

  protected ItemSwitchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
  }
}
