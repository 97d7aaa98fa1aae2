/*
 * Maps the payment layout's inflated view tree into nine slots and links the included toolbar
 * binding as local field 0. It accepts one layout variable, an OrderViewModel, through setVariable
 * id 5 or setVm. Pending work is tracked in mDirtyFlags and cleared by executeBindings, which then
 * runs the toolbar's bindings. executeBindings reads nothing from mVm.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telravex.yjjkhealth.R;
import com.telravex.yjjkhealth.order.vm.OrderViewModel;

public class ActivityWaittingPayBindingImpl extends ActivityWaittingPayBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 8 the seven views
    // with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
      new String[] {"include_toolbar"},
      new int[] {1},
      new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.goodsImg, 2);
    sViewsWithIds.put(R.id.price, 3);
    sViewsWithIds.put(R.id.orderNum, 4);
    sViewsWithIds.put(R.id.createTime, 5);
    sViewsWithIds.put(R.id.aliPay, 6);
    sViewsWithIds.put(R.id.wxPay, 7);
    sViewsWithIds.put(R.id.commit, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityWaittingPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityWaittingPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow the parent's name-sorted order, so aliPay is read from slot 6 and commit
    // from slot 8. goodsImg at slot 2 is the one ImageView cast.
    super(bindingComponent, root, 1, (TextView) bindings[6], (TextView) bindings[8],
      (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3],
      (IncludeToolbarBinding) bindings[1], (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers tc as local field 0 so its change notifications reach onFieldChange.
    setContainedBinding(this.tc);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 requests a full rebind; the toolbar is invalidated right after so it rebinds too.
      mDirtyFlags = 0x2L;
    }
    tc.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Only reached when this binding's own flags are clear; the child's pending state then
    // decides.
    if (tc.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 5 is the only id this binding accepts; a null variable is passed through and simply
    // clears mVm.
    if (5 == variableId) {
      setVm((OrderViewModel) variable);
    }
    else {
      // Returning false tells the caller that this binding did not take the variable.
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the view model for getVm only. No dirty bit is set and no rebind is requested.
   */
  public void setVm(@Nullable OrderViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The same owner is passed to tc so the included toolbar shares this binding's lifecycle.
    tc.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTc((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTc(IncludeToolbarBinding Tc, int fieldId) {
    // Only field id 0 marks bit 0; any other id leaves the flags unchanged and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared before the child runs, so a toolbar change raised meanwhile sets a new bit instead
      // of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(tc);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
