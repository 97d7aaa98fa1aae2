/*
 * Holds the help content screen's single text view and the included toolbar binding tc. Both are
 * final, assigned once by the subclass constructor, and reached directly by callers.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final IncludeToolbarBinding tc;

  protected ActivityHelpContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, IncludeToolbarBinding tc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.tc = tc;
  }
}
