/*
 * Base binding exposing a single AppCompatTextView, content, which the subclass passes in from the
 * inflated layout; the final field keeps that view for the binding's lifetime.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogScanErrorResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  protected DialogScanErrorResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
