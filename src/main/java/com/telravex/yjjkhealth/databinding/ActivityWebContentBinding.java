/*
 * Exposes a layout's WebView and tc, the binding of an included toolbar layout, as public final
 * fields set once by the protected constructor.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebContentBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding tc;

  @NonNull
  public final WebView webView;

  /**
   * Parameters come in field-name order, tc before webView.
   */
  protected ActivityWebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding tc, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tc = tc;
    this.webView = webView;
  }
}
