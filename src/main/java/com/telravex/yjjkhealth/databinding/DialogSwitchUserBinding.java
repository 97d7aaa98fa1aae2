/*
 * Base binding exposing three views: an AppCompatTextView addNewMember, an AppCompatImageView
 * close and a RecyclerView memberRv. The subclass constructor passes them in from the inflated
 * layout, and the final fields keep them for the binding's lifetime.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSwitchUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addNewMember;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView memberRv;

  protected DialogSwitchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addNewMember, AppCompatImageView close, RecyclerView memberRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewMember = addNewMember;
    this.close = close;
    this.memberRv = memberRv;
  }
}
