/*
 * Gives typed access to the three views of the guide_page1 layout: a plain View named bgView and
 * two image views, img and newUserGuideText. It declares no bindable variables, so it only holds
 * these view references. It is created through the static inflate and bind overloads, which all
 * end in ViewDataBinding's inflateInternal or bind with R.layout.guide_page1.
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

public abstract class GuidePage1Binding extends ViewDataBinding {
  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView newUserGuideText;

  /**
   * The view references are stored after the base constructor runs and do not change afterwards.
   */
  protected GuidePage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, AppCompatImageView img, AppCompatImageView newUserGuideText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.img = img;
    this.newUserGuideText = newUserGuideText;
  }

  /**
   * Uses the default binding component; root supplies layout params and is the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuidePage1Binding>inflateInternal(inflater, R.layout.guide_page1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout params.
   */
  @NonNull
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuidePage1Binding>inflateInternal(inflater, R.layout.guide_page1, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from guide_page1.
   */
  public static GuidePage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidePage1Binding bind(@NonNull View view, @Nullable Object component) {
    return (GuidePage1Binding)bind(component, view, R.layout.guide_page1);
  }
}
