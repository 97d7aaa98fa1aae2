/*
 * Maps the order layout's inflated view tree into eighteen slots and casts each slot into the
 * matching parent field. The included toolbar binding is registered as local field 0, and
 * invalidation, pending checks and the lifecycle owner are forwarded to it. mDirtyFlags records
 * pending work: invalidateAll sets bit 1 and a toolbar change sets bit 0. executeBindings clears
 * both and runs the toolbar's bindings, since no expression of this layout binds data.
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

public class ActivitySureOrderBindingImpl extends ActivitySureOrderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eighteen slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 17 the sixteen
    // views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, 
      new String[] {"include_toolbar"},
      new int[] {1},
      new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    // The values are slot indexes, and their order differs from the constructor's parameter order;
    // the two must be matched by hand when a view is added.
    sViewsWithIds.put(R.id.userName, 2);
    sViewsWithIds.put(R.id.phone, 3);
    sViewsWithIds.put(R.id.edit, 4);
    sViewsWithIds.put(R.id.detailAddress, 5);
    sViewsWithIds.put(R.id.goodsImg, 6);
    sViewsWithIds.put(R.id.goodsName, 7);
    sViewsWithIds.put(R.id.goodsIntro, 8);
    sViewsWithIds.put(R.id.price, 9);
    sViewsWithIds.put(R.id.address, 10);
    sViewsWithIds.put(R.id.decrease, 11);
    sViewsWithIds.put(R.id.count, 12);
    sViewsWithIds.put(R.id.increase, 13);
    sViewsWithIds.put(R.id.aliPay, 14);
    sViewsWithIds.put(R.id.wxPay, 15);
    sViewsWithIds.put(R.id.payPrice, 16);
    sViewsWithIds.put(R.id.commit, 17);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySureOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 18 must equal the slot count used in sIncludes, or the bindings array would be too short
    // for index 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivitySureOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Traced for the first and last parameters: address is read from slot 10 and wxPay from slot
    // 15. goodsImg comes from slot 6, the only slot cast to ImageView. The 1 is the local field
    // count, for tc.
    super(bindingComponent, root, 1, (TextView) bindings[10], (TextView) bindings[14],
      (TextView) bindings[17], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[5],
      (TextView) bindings[4], (ImageView) bindings[6], (TextView) bindings[8], (TextView) bindings[7],
      (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[9],
      (IncludeToolbarBinding) bindings[1], (TextView) bindings[2], (TextView) bindings[15]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links tc as local field 0, which onFieldChange expects.
    setContainedBinding(this.tc);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the full-rebind flag; the child is invalidated next so both bindings refresh
      // together.
      mDirtyFlags = 0x2L;
    }
    tc.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked under the lock first, then the toolbar's pending state.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (tc.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is passed on so the included toolbar observes the same lifecycle as this binding.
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
    // Field id 0 is the only id that sets bit 0; any other id returns false and leaves the flags
    // unchanged.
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
      // Resetting to 0 drops both bits, so hasPendingBindings reports false until the next change
      // or invalidation.
      mDirtyFlags = 0;
    }
    executeBindingsOn(tc);
  }
  /**
   * The field initializer runs after the super call, so invalidateAll in the constructor
   * overwrites this with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
