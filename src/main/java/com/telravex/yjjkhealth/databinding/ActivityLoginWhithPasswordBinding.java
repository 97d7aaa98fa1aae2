/*
 * Exposes the sixteen views of activity_login_whith_password as final fields, among them phone and
 * password edit fields, a toolbar, a logo image, a forgetPassword text view, a login text view,
 * two divider lines and several tip texts. The constructor only stores the views it is given,
 * because the concrete subclass extracts them from the inflated tree. Callers obtain an instance
 * through the inflate overloads, which inflate that layout, or through bind, which wraps a view
 * tree that already exists. All routes end in the library's inflateInternal or bind with the same
 * layout id.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.telravex.yjjkhealth.R;

public abstract class ActivityLoginWhithPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView choose;

  @NonNull
  public final AppCompatTextView forgetPassword;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final AppCompatImageView loginLogo;

  @NonNull
  public final AppCompatTextView loginTip1;

  @NonNull
  public final AppCompatTextView loginTip2;

  @NonNull
  public final AppCompatTextView loginTip3;

  @NonNull
  public final AppCompatTextView loginTip4;

  @NonNull
  public final AppCompatTextView loginTip5;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatTextView passwordLoginTip;

  @NonNull
  public final AppCompatTextView passwordTips;

  @NonNull
  public final AppCompatEditText phone;

  /**
   * Held directly as a MaterialToolbar, whereas the input-info and logout layouts reach their
   * toolbar through an included binding.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  protected ActivityLoginWhithPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView choose, AppCompatTextView forgetPassword, View line1,
      View line2, AppCompatTextView login, AppCompatImageView loginLogo,
      AppCompatTextView loginTip1, AppCompatTextView loginTip2, AppCompatTextView loginTip3,
      AppCompatTextView loginTip4, AppCompatTextView loginTip5, AppCompatEditText password,
      AppCompatTextView passwordLoginTip, AppCompatTextView passwordTips, AppCompatEditText phone,
      MaterialToolbar toolbar) {
    // The subclass passes 0 here, since this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.choose = choose;
    this.forgetPassword = forgetPassword;
    this.line1 = line1;
    this.line2 = line2;
    this.login = login;
    this.loginLogo = loginLogo;
    this.loginTip1 = loginTip1;
    this.loginTip2 = loginTip2;
    this.loginTip3 = loginTip3;
    this.loginTip4 = loginTip4;
    this.loginTip5 = loginTip5;
    this.password = password;
    this.passwordLoginTip = passwordLoginTip;
    this.passwordTips = passwordTips;
    this.phone = phone;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityLoginWhithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; a null parent is allowed, and attachToParent decides
    // whether the root is added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWhithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_login_whith_password and returns the binding made for its
    // root.
    return ViewDataBinding.<ActivityLoginWhithPasswordBinding>inflateInternal(inflater, R.layout.activity_login_whith_password, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLoginWhithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the resulting root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWhithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached for the caller to place.
    return ViewDataBinding.<ActivityLoginWhithPasswordBinding>inflateInternal(inflater, R.layout.activity_login_whith_password, null, false, component);
  }

  public static ActivityLoginWhithPasswordBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWhithPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login_whith_password.
    return (ActivityLoginWhithPasswordBinding)bind(component, view, R.layout.activity_login_whith_password);
  }
}
