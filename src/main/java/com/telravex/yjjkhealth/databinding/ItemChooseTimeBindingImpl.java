/*
 * Binds a ChooseTimeBean's label into the everyDay TextView inside a root LinearLayout. No view is
 * found by id, so both are located by binding tags at slots 0 and 1. setItem raises bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings rewrites the label whenever
 * either bit is set.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChooseTimeBindingImpl extends ItemChooseTimeBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every bound view must carry a binding tag to be found.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChooseTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root and everyDay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemChooseTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // everyDay lives in the base class, so its tag is cleared through that field.
        this.everyDay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test, so the label is written on the first pass even without
                // an item.
                mDirtyFlags = 0x2L;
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
        if (2 == variableId) {
            setItem((com.telravex.yjjkhealth.home.bean.ChooseTimeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telravex.yjjkhealth.home.bean.ChooseTimeBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // A new item needs only bit 0x1 because the label is the only value that depends on
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and zeroed in one locked step so that a setItem arriving mid-bind
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telravex.yjjkhealth.home.bean.ChooseTimeBean item = mItem;
        java.lang.String itemLabel = null;

        // With a null item the label stays null and the view shows no text. Otherwise getLabel's
        // value is written as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.everyDay, itemLabel);
        }
    }
    /**
     * Starts with every bit set, and the constructor replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
