/*
 * Holds the help center screen's equipment list, four text views and the included toolbar binding
 * tc as final fields. The subclass constructor fills them once from its mapped view slots, so
 * callers can reach each view directly without searching the layout.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataExLayout;

  @NonNull
  public final TextView equipBindFailLayout;

  @NonNull
  public final RecyclerView equipmentRv;

  @NonNull
  public final TextView phoneNotResponseLayout;

  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final TextView userGuideLayout;

  /**
   * The argument order follows the field names alphabetically, not the slot order the subclass
   * uses.
   */
  protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dataExLayout, TextView equipBindFailLayout, RecyclerView equipmentRv,
      TextView phoneNotResponseLayout, IncludeToolbarBinding tc, TextView userGuideLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataExLayout = dataExLayout;
    this.equipBindFailLayout = equipBindFailLayout;
    this.equipmentRv = equipmentRv;
    this.phoneNotResponseLayout = phoneNotResponseLayout;
    this.tc = tc;
    this.userGuideLayout = userGuideLayout;
  }
}
