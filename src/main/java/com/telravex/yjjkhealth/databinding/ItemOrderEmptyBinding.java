/*
 * Abstract binding for an order-list placeholder layout that exposes no child views and declares
 * no variables.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderEmptyBinding extends ViewDataBinding {
  protected ItemOrderEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
