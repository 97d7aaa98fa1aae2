/*
 * Exposes the views of activity_login_whith_verify as final fields, among them phone and
 * verifyCode edit fields, a sendVerifyCode text view, a toolbar, a logo, tip texts, two divider
 * lines and a login text view. Unlike the password-login binding, the root ConstraintLayout is
 * also a public field, named layout. The constructor only stores the views it is handed, and the
 * concrete subclass pulls them out of the inflated tree. The inflate overloads inflate this layout
 * and bind wraps an existing tree; all of them end in the library's inflateInternal or bind with
 * the same layout id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.telravex.yjjkhealth.R;

public abstract class ActivityLoginWhithVerifyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView choose;

  /**
   * The root of the layout: the subclass passes bindings[0], the same view that serves as the
   * binding's root.
   */
  @NonNull
  public final ConstraintLayout layout;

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

  /**
   * Present in this layout as well; the subclass fills it from slot 6, between phone and
   * verifyCode.
   */
  @NonNull
  public final AppCompatTextView passwordTips;

  @NonNull
  public final AppCompatEditText phone;

  /**
   * Filled from slot 8, right after verifyCode in slot 7.
   */
  @NonNull
  public final AppCompatTextView sendVerifyCode;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatEditText verifyCode;

  @NonNull
  public final AppCompatTextView verifyLoginTip;

  protected ActivityLoginWhithVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView choose, ConstraintLayout layout, View line1,
      View line2, AppCompatTextView login, AppCompatImageView loginLogo,
      AppCompatTextView loginTip1, AppCompatTextView loginTip2, AppCompatTextView loginTip3,
      AppCompatTextView loginTip4, AppCompatTextView loginTip5, AppCompatTextView passwordTips,
      AppCompatEditText phone, AppCompatTextView sendVerifyCode, MaterialToolbar toolbar,
      AppCompatEditText verifyCode, AppCompatTextView verifyLoginTip) {
    // The subclass passes 0 as the local field count, because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.choose = choose;
    this.layout = layout;
    this.line1 = line1;
    this.line2 = line2;
    this.login = login;
    this.loginLogo = loginLogo;
    this.loginTip1 = loginTip1;
    this.loginTip2 = loginTip2;
    this.loginTip3 = loginTip3;
    this.loginTip4 = loginTip4;
    this.loginTip5 = loginTip5;
    this.passwordTips = passwordTips;
    this.phone = phone;
    this.sendVerifyCode = sendVerifyCode;
    this.toolbar = toolbar;
    this.verifyCode = verifyCode;
    this.verifyLoginTip = verifyLoginTip;
  }

  @NonNull
  public static ActivityLoginWhithVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; with attachToParent true, the inflated root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWhithVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_login_whith_verify and returns the binding created for its
    // root.
    return ViewDataBinding.<ActivityLoginWhithVerifyBinding>inflateInternal(inflater, R.layout.activity_login_whith_verify, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLoginWhithVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginWhithVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached for the caller to place.
    return ViewDataBinding.<ActivityLoginWhithVerifyBinding>inflateInternal(inflater, R.layout.activity_login_whith_verify, null, false, component);
  }

  public static ActivityLoginWhithVerifyBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWhithVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_login_whith_verify.
    return (ActivityLoginWhithVerifyBinding)bind(component, view, R.layout.activity_login_whith_verify);
  }
}
