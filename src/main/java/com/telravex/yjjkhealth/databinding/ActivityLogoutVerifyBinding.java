/*
 * Gives typed access to the views of activity_logout_verify: a getCode text view, a phone text
 * view, a sure text view, a verification-code input view as verifyView, and the nested binding of
 * the included toolbar as tc. The static inflate and bind overloads all reach the library's
 * inflateInternal or bind with this layout id. The library then supplies the concrete subclass,
 * whose constructor fills these final fields.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jakode.verifycodeedittext.VerifyCodeEditText;
import com.telravex.yjjkhealth.R;

public abstract class ActivityLogoutVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatTextView sure;

  /**
   * The toolbar comes from an included layout, so its views are reached through this nested
   * binding rather than as direct fields.
   */
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final VerifyCodeEditText verifyView;

  protected ActivityLogoutVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView getCode, AppCompatTextView phone,
      AppCompatTextView sure, IncludeToolbarBinding tc, VerifyCodeEditText verifyView) {
    // The local field count comes from the subclass and covers any observed children, such as an
    // included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.getCode = getCode;
    this.phone = phone;
    this.sure = sure;
    this.tc = tc;
    this.verifyView = verifyView;
  }

  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; with attachToParent true, the inflated root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_logout_verify and returns the binding created for its
    // root.
    return ViewDataBinding.<ActivityLogoutVerifyBinding>inflateInternal(inflater, R.layout.activity_logout_verify, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogoutVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root for the caller to place.
    return ViewDataBinding.<ActivityLogoutVerifyBinding>inflateInternal(inflater, R.layout.activity_logout_verify, null, false, component);
  }

  public static ActivityLogoutVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_logout_verify.
    return (ActivityLogoutVerifyBinding)bind(component, view, R.layout.activity_logout_verify);
  }
}
