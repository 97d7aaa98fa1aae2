/*
 * Exposes no child views; only the root, binding component and local field count reach
 * ViewDataBinding.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogExitBinding extends ViewDataBinding {
  protected DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
