/*
 * Base binding type for a layout with two TextViews, no and yes, kept as public final fields that
 * a subclass fills once through the protected constructor.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSwitchUserTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  protected DialogSwitchUserTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView no, TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.yes = yes;
  }
}
