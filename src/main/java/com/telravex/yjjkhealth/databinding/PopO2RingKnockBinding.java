/*
 * Abstract holder for an O2 ring knock popup layout that exposes one non-null AppCompatTextView
 * named sure. The subclass constructor assigns it once.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PopO2RingKnockBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView sure;

  protected PopO2RingKnockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sure = sure;
  }
}
