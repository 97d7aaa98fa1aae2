/*
 * Builds the concrete binding for that layout. A static table gives each view id a slot,
 * mapBindings fills a seven-slot array from the inflated tree, and the private constructor casts
 * the slots into the base-class fields. With no variables, includes or observed fields, the
 * dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears
 * one bit.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telravex.yjjkhealth.R;

public class ActivityBpSearchBindingImpl extends ActivityBpSearchBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 belongs to the root view, so the six ids take slots 1 to 6, which is why mapBindings
    // is asked for 7 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.view1, 2);
    sViewsWithIds.put(R.id.view2, 3);
    sViewsWithIds.put(R.id.view3, 4);
    sViewsWithIds.put(R.id.rv, 5);
    sViewsWithIds.put(R.id.cancelSearch, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityBpSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityBpSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observed local fields. The casts follow the base parameter order, so
    // cancelSearch comes from slot 6 and toolbar from slot 1.
    super(bindingComponent, root, 0, (TextView) bindings[6], (RecyclerView) bindings[5],
      (Toolbar) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, but this initializer runs after super(...) returns, and the
   * constructor's invalidateAll then replaces it with 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
