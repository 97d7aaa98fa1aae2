/*
 * Builds the concrete binding for the verification-code login layout by walking the inflated tree
 * once into a seventeen-slot array. The root goes in slot 0 and the sixteen identified views in
 * slots 1 to 16, and the slots are handed to the parent constructor. The root is stored as the
 * public layout field rather than in a private field of this class. With no variables, observed
 * fields or includes, the cycle only tracks one dirty bit: invalidateAll sets 0x1 and requests a
 * rebind, and executeBindings clears it.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.R;

public class ActivityLoginWhithVerifyBindingImpl extends ActivityLoginWhithVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this list; for example, the view with id verifyCode ends in slot 7 and
        // becomes the verifyCode field.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.login_logo, 2);
        sViewsWithIds.put(R.id.verifyLoginTip, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.passwordTips, 6);
        sViewsWithIds.put(R.id.verifyCode, 7);
        sViewsWithIds.put(R.id.sendVerifyCode, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.choose, 10);
        sViewsWithIds.put(R.id.login_tip1, 11);
        sViewsWithIds.put(R.id.login_tip2, 12);
        sViewsWithIds.put(R.id.login_tip3, 13);
        sViewsWithIds.put(R.id.login_tip4, 14);
        sViewsWithIds.put(R.id.login_tip5, 15);
        sViewsWithIds.put(R.id.login, 16);
    }

    public ActivityLoginWhithVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWhithVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: choose from slot 10, then the root from
        // slot 0 as layout, then line1 from slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root is reached through the inherited layout field, and its layout tag is cleared
        // before setRootTag links it to this binding.
        this.layout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so the value is ignored and true is returned for any
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole bind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
