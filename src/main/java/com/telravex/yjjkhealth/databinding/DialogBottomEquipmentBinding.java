/*
 * Base binding that exposes three views from a dialog layout: two text views named cancel and
 * scan, and a RecyclerView named rv. All three are assigned once in the constructor and, being
 * final, are never reassigned.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBottomEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView scan;

  protected DialogBottomEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, RecyclerView rv, AppCompatTextView scan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.rv = rv;
    this.scan = scan;
  }
}
