/*
 * Holds non-null references to one layout's views: an included binding tc, three AppCompatEditText
 * inputs and two AppCompatTextView views. The constructor takes the three base-class arguments and
 * then the views in alphabetical field order, which a subclass must keep. The class only stores
 * the references and reads no text from the inputs.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final AppCompatEditText verifyCode;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView getCode, AppCompatEditText password,
      AppCompatEditText phone, AppCompatTextView sure, IncludeToolbarBinding tc,
      AppCompatEditText verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getCode = getCode;
    this.password = password;
    this.phone = phone;
    this.sure = sure;
    this.tc = tc;
    this.verifyCode = verifyCode;
  }
}
