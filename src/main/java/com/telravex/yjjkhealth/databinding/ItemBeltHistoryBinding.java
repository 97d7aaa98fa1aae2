/*
 * Declares a belt history row that exposes its time and duration TextViews directly. It also holds
 * a SleepBeltHistory item for the subclass to store.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.mine.bean.SleepBeltHistory;

public abstract class ItemBeltHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView time;

  /**
   * The subclass's bind pass never reads this field, so the two public TextViews are the way row
   * content reaches the screen.
   */
  @Bindable
  protected SleepBeltHistory mItem;

  protected ItemBeltHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.time = time;
  }

  public abstract void setItem(@Nullable SleepBeltHistory item);

  @Nullable
  public SleepBeltHistory getItem() {
    return mItem;
  }
}
