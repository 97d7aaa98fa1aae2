/*
 * Gives typed access to the views of the activity_input_info layout: a divider, a next text view,
 * a tips text view, a userName edit field, and the nested binding of the included toolbar as tc.
 * Every static inflate and bind overload ends in the library's inflateInternal or bind with this
 * layout id. The library then returns the concrete subclass, whose constructor fills these final
 * fields from the inflated tree.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.R;

public abstract class ActivityInputInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView next;

  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatEditText userName;

  protected ActivityInputInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView next, IncludeToolbarBinding tc, AppCompatTextView tips,
      AppCompatEditText userName) {
    // The subclass passes 1 as the local field count, because it observes one child: the included
    // toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.next = next;
    this.tc = tc;
    this.tips = tips;
    this.userName = userName;
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app's default binding component so callers need not pass one; when attachToParent
    // is true, the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_input_info and returns the binding created for its root
    // view.
    return ViewDataBinding.<ActivityInputInfoBinding>inflateInternal(inflater, R.layout.activity_input_info, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the root itself, for example
    // as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false leaves the root detached.
    return ViewDataBinding.<ActivityInputInfoBinding>inflateInternal(inflater, R.layout.activity_input_info, null, false, component);
  }

  public static ActivityInputInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_input_info.
    return (ActivityInputInfoBinding)bind(component, view, R.layout.activity_input_info);
  }
}
