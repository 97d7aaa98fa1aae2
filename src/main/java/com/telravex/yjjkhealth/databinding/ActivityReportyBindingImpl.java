/*
 * Fills nineteen text labels and an included toolbar binding from the inflated layout. mapBindings
 * walks the tree into twenty-one slots: root at 0, the include at 1, and the id table's entries at
 * 2 to 20. The included binding is tied to this one for invalidation, pending checks, lifecycle
 * owner and execution. Dirty bit 0x1 records a field-0 change it reports and 0x2 a full
 * invalidation.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telravex.yjjkhealth.R;

public class ActivityReportyBindingImpl extends ActivityReportyBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 21 matches the slot count passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // The root, in slot 0, includes include_toolbar, whose binding lands in slot 1.
    sIncludes.setIncludes(0, 
      new String[] {"include_toolbar"},
      new int[] {1},
      new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.reportTime, 3);
    sViewsWithIds.put(R.id.tempWareTime, 4);
    sViewsWithIds.put(R.id.ecgWareTime, 5);
    sViewsWithIds.put(R.id.o2WareTime, 6);
    sViewsWithIds.put(R.id.bpMeasureTime, 7);
    sViewsWithIds.put(R.id.ahrValue, 8);
    sViewsWithIds.put(R.id.hbValue, 9);
    sViewsWithIds.put(R.id.hrStatusValue, 10);
    sViewsWithIds.put(R.id.fhrValue, 11);
    sViewsWithIds.put(R.id.lhrValue, 12);
    sViewsWithIds.put(R.id.aTempValue, 13);
    sViewsWithIds.put(R.id.hightTempValue, 14);
    sViewsWithIds.put(R.id.lowestTempValue, 15);
    sViewsWithIds.put(R.id.aO2Value, 16);
    sViewsWithIds.put(R.id.hightO2Value, 17);
    sViewsWithIds.put(R.id.lowestO2Value, 18);
    sViewsWithIds.put(R.id.bpRangeValue, 19);
    sViewsWithIds.put(R.id.abpValue, 20);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityReportyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityReportyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument reads the slot the table assigned: aO2Value is 16, aTempValue 13 and abpValue
    // 20. The index list looks shuffled because parameters are sorted by name.
    super(bindingComponent, root, 1, (TextView) bindings[16], (TextView) bindings[13],
      (TextView) bindings[20], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[19],
      (TextView) bindings[5], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[17],
      (TextView) bindings[14], (TextView) bindings[10], (TextView) bindings[12],
      (TextView) bindings[18], (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[6],
      (TextView) bindings[3], (IncludeToolbarBinding) bindings[1], (TextView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of tc, so tc's rebind requests are routed here.
    setContainedBinding(this.tc);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-invalidation bit; 0x1 is left for tc's change reports.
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
    // The toolbar binding's pending work also counts.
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
    // Forwarded so the included binding shares this lifecycle owner.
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
    // Any fieldId other than 0 is not treated as a change.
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
    // tc runs after this binding's flags are reset under the lock.
    executeBindingsOn(tc);
  }
  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
   * rebind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
