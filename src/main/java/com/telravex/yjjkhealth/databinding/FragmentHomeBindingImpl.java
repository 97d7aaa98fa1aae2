/*
 * Walks the inflated tree once into a 19-slot array, casts eighteen id-mapped children into the
 * base class's fields, keeps the root LinearLayout in a private field and tags the root with this
 * binding. With no variables or observed fields, the only dirty state is the single bit for the
 * first pass, which executeBindings clears without touching any view.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 18 each hold one id-mapped view; slot 0 is kept for the root, which is
        // why mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userLayout, 1);
        sViewsWithIds.put(R.id.highlightNameImg, 2);
        sViewsWithIds.put(R.id.userImg, 3);
        sViewsWithIds.put(R.id.userName, 4);
        sViewsWithIds.put(R.id.sleepStatusImg, 5);
        sViewsWithIds.put(R.id.add, 6);
        sViewsWithIds.put(R.id.temperatureTip2, 7);
        sViewsWithIds.put(R.id.temperatureData, 8);
        sViewsWithIds.put(R.id.ecgView, 9);
        sViewsWithIds.put(R.id.heartRateTip2, 10);
        sViewsWithIds.put(R.id.heartRateData, 11);
        sViewsWithIds.put(R.id.bmpTip2, 12);
        sViewsWithIds.put(R.id.bmpData, 13);
        sViewsWithIds.put(R.id.bloodOxygenTip2, 14);
        sViewsWithIds.put(R.id.bloodOxygenData, 15);
        sViewsWithIds.put(R.id.bloodPressureTip2, 16);
        sViewsWithIds.put(R.id.bloodPressureData, 17);
        sViewsWithIds.put(R.id.bpStart, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slot indices jump
        // around: add is slot 6 and comes first, while userName is slot 4 and comes last. Each
        // cast must agree with both the slot table and the parameter type, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (com.telravex.yjjkhealth.view.ecg.EcgView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root LinearLayout; clearing its tag removes the inflation marker after
        // mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit and requesting a rebind schedules one executeBindings
                // pass.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
