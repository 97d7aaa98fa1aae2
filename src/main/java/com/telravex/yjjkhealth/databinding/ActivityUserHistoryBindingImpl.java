/*
 * Maps the inflated view tree into eight slots and casts each one into the parent's fields. With
 * no included layouts and no local fields, the only state is mDirtyFlags. invalidateAll sets it
 * and executeBindings clears it, and no view is updated in between because the layout binds no
 * expressions.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.haibin.calendarview.CalendarView;
import com.telravex.yjjkhealth.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityUserHistoryBindingImpl extends ActivityUserHistoryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings only collects the root and the views listed below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.userImg, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.yearMonth, 4);
    sViewsWithIds.put(R.id.calendar, 5);
    sViewsWithIds.put(R.id.tab, 6);
    sViewsWithIds.put(R.id.vp, 7);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityUserHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 for the root LinearLayout and 1 to 7 for the views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityUserHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0 because nothing here is observed, so onFieldChange is never routed a
    // field.
    super(bindingComponent, root, 0, (CalendarView) bindings[5], (TextView) bindings[3],
      (MagicIndicator) bindings[6], (Toolbar) bindings[1], (ImageView) bindings[2],
      (ViewPager2) bindings[7], (TextView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit suffices, since the only source of pending work is a full invalidation.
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
      // No variables are declared, so nothing is stored and every id yields true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so every call returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view is written, as the layout has no binding expressions.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
