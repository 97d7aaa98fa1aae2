/*
 * Exposes the views of a layout as public final fields: three AppCompatTextView fields plus tc,
 * the binding of an included toolbar layout. A subclass fills each field once through the
 * protected constructor, which also passes the local field count on to ViewDataBinding.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelAccount;

  @NonNull
  public final AppCompatTextView changePassword;

  @NonNull
  public final AppCompatTextView logout;

  /**
   * tc is a nested binding object, not a view; the included layout's views are reached through its
   * own fields.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancelAccount, AppCompatTextView changePassword, AppCompatTextView logout,
      IncludeToolbarBinding tc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAccount = cancelAccount;
    this.changePassword = changePassword;
    this.logout = logout;
    this.tc = tc;
  }
}
