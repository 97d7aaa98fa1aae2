/*
 * Base binding type with no view fields; it only forwards the component, root and observed-field
 * count to ViewDataBinding.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GuideScanBinding extends ViewDataBinding {
  protected GuideScanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
