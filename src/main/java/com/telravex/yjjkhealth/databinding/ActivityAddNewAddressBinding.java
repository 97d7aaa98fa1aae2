/*
 * Typed base for the add-address screen binding. It exposes two TextViews, three EditTexts and the
 * included toolbar binding as final fields. The subclass resolves each view and passes it to the
 * constructor, which only stores them.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddNewAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView area;

  @NonNull
  public final EditText detailAddress;

  @NonNull
  public final EditText receiveName;

  @NonNull
  public final TextView sure;

  /**
   * Nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final EditText userPhone;

  protected ActivityAddNewAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView area, EditText detailAddress, EditText receiveName, TextView sure,
      IncludeToolbarBinding tc, EditText userPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.area = area;
    this.detailAddress = detailAddress;
    this.receiveName = receiveName;
    this.sure = sure;
    this.tc = tc;
    this.userPhone = userPhone;
  }
}
