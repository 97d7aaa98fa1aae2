/*
 * Exposes three TextViews of a dialog layout as public final fields; the protected constructor
 * sets each one once and passes the local field count on to ViewDataBinding.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBottomCallBinding extends ViewDataBinding {
  @NonNull
  public final TextView call;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView phone;

  /**
   * Parameters come in field-name order (call, cancel, phone), and since all three share one type,
   * a swap would still compile.
   */
  protected DialogBottomCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView call, TextView cancel, TextView phone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.cancel = cancel;
    this.phone = phone;
  }
}
