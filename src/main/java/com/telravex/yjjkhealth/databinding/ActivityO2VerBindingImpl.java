/*
 * Fills the parent class's fields from an inflated screen that includes a toolbar layout, and
 * keeps that included binding in step with this one. mapBindings gets ten slots: root at 0, the
 * include at 1, and ids at 2 to 9. Dirty bit 0x1 records a change reported by the included binding
 * and 0x2 a full invalidation. Invalidation, pending checks, the lifecycle owner and execution are
 * all passed on to it.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jaygoo.widget.RangeSeekBar;
import com.telravex.yjjkhealth.R;

public class ActivityO2VerBindingImpl extends ActivityO2VerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 holds one include named include_toolbar, laid out from R.layout.include_toolbar,
    // whose binding is stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
      new String[] {"include_toolbar"},
      new int[] {1},
      new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status, 2);
    sViewsWithIds.put(R.id.deviceId, 3);
    sViewsWithIds.put(R.id.ver, 4);
    sViewsWithIds.put(R.id.ctrl, 5);
    sViewsWithIds.put(R.id.warnLayout, 6);
    sViewsWithIds.put(R.id.o2SeekBar, 7);
    sViewsWithIds.put(R.id.timeSeekBar, 8);
    sViewsWithIds.put(R.id.close, 9);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityO2VerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityO2VerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved, and onFieldChange treats id 0 as tc.
    super(bindingComponent, root, 1, (TextView) bindings[9], (SwitchCompat) bindings[5],
      (TextView) bindings[3], (RangeSeekBar) bindings[7], (TextView) bindings[2],
      (IncludeToolbarBinding) bindings[1], (RangeSeekBar) bindings[8], (TextView) bindings[4],
      (LinearLayout) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding as the container of tc, so tc's rebind requests are routed through
    // this binding.
    setContainedBinding(this.tc);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // tc keeps its own dirty flags, so it must be invalidated separately.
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
    // Work still pending in the included toolbar counts as pending here.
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
    // Only field id 0 marks bit 0x1 and returns true; other ids report no change.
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
      mDirtyFlags = 0;
    }
    // The included binding runs its own pending work after this one's flags are cleared.
    executeBindingsOn(tc);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
