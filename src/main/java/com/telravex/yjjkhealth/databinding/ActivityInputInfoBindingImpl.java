/*
 * Builds the concrete binding for activity_input_info by walking the inflated view tree once into
 * a six-slot array and handing the slots to the parent constructor. The included toolbar is held
 * as a nested binding and registered as the only observed local field. Invalidation, the lifecycle
 * owner and pending-binding checks are forwarded to it, and its bindings run whenever this
 * binding's run. A long of dirty bits, guarded by synchronizing on this, records what must be
 * rebound: 0x1 when the toolbar reports a change of all its fields, 0x2 for a full invalidation.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.R;

public class ActivityInputInfoBindingImpl extends ActivityInputInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root, slot 1 the toolbar include, and slots 2 to 5 the views
        // with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Inside the root at slot 0, include_toolbar is bound into slot 1, which becomes the tc
        // field.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot; for example, the view with id userName lands in
        // bindings[3] and is passed as the userName argument.
        sViewsWithIds.put(R.id.tips, 2);
        sViewsWithIds.put(R.id.userName, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.next, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInputInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInputInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and tc is registered as field 0 below.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.telravex.yjjkhealth.databinding.IncludeToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag left on the root; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        // Registers tc so its change notifications reach onFieldChange with local id 0.
        setContainedBinding(this.tc);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Resets the toolbar's own flags as well, so both levels rebind on the next pass.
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
        // Checked after leaving the lock, so pending work in the toolbar counts even when this
        // binding's own bits are clear.
        if (tc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored and true is returned for any
        // id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included toolbar follows the same lifecycle.
        tc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is tc, as registered by setContainedBinding in the constructor.
                return onChangeTc((com.telravex.yjjkhealth.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTc(com.telravex.yjjkhealth.databinding.IncludeToolbarBinding Tc, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true after setting bit 0x1 makes the library schedule a rebind; a
                    // change of one specific field id returns false and is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change that arrives during binding sets its
            // bit again and is not lost.
            mDirtyFlags = 0;
        }
        // No expressions of its own are evaluated; only the nested toolbar binding is run.
        executeBindingsOn(tc);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tc
        flag 1 (0x2L): null
    flag mapping end*/
}
