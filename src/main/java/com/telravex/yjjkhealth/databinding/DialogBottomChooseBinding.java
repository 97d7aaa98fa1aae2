/*
 * Base binding for a layout with no exposed child views; it only forwards the root view and local
 * field count to ViewDataBinding.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBottomChooseBinding extends ViewDataBinding {
  protected DialogBottomChooseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
