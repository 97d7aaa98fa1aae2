/*
 * Base binding type whose only view is a RecyclerView named rv, stored once by the protected
 * constructor as a public final field.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBeltListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentBeltListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }
}
