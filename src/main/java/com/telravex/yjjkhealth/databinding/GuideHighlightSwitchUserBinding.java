/*
 * Gives typed access to the two image views of the guide_highlight_switch_user layout:
 * addNewDeviceHighlight and highlightArrow1. It declares no bindable variables, so a binding only
 * supplies these view references. It is created through the static inflate and bind overloads,
 * which all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.guide_highlight_switch_user. The view fields are final and set once in the constructor.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.R;

public abstract class GuideHighlightSwitchUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView addNewDeviceHighlight;

  @NonNull
  public final AppCompatImageView highlightArrow1;

  /**
   * The subclass passes 0 as _localFieldCount because nothing in this layout is observed.
   */
  protected GuideHighlightSwitchUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView addNewDeviceHighlight,
      AppCompatImageView highlightArrow1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewDeviceHighlight = addNewDeviceHighlight;
    this.highlightArrow1 = highlightArrow1;
  }

  /**
   * Uses the default binding component; root supplies layout params and is the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static GuideHighlightSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideHighlightSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideHighlightSwitchUserBinding>inflateInternal(inflater, R.layout.guide_highlight_switch_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params.
   */
  @NonNull
  public static GuideHighlightSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideHighlightSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuideHighlightSwitchUserBinding>inflateInternal(inflater, R.layout.guide_highlight_switch_user, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from guide_highlight_switch_user.
   */
  public static GuideHighlightSwitchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideHighlightSwitchUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding, hence the cast.
    return (GuideHighlightSwitchUserBinding)bind(component, view, R.layout.guide_highlight_switch_user);
  }
}
