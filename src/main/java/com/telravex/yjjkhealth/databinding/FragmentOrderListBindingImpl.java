/*
 * Binds fragment_order_list. Both views are found by layout tag, and the root SmartRefreshLayout
 * is itself the first bound view. setVm and the LiveData callback OR bits into mDirtyFlags: 0x1
 * for the order list, 0x2 for the model and 0x4 for a full invalidation. executeBindings reads
 * vm.orderListBean and pushes its current value into rv through RecyclerViewDataBinding.bindData.
 * The single mask 0x7 covers all three bits, so any change rebinds rv.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view needs finding by id; both are reached through their tags.
        sViewsWithIds = null;
    }

    public FragmentOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is refresh, which is also the root view, and index 1 is rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // refresh is the root, so clearing its tag clears the root's tag before setRootTag sets
        // the binding's own tag.
        this.refresh.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the mask 0x7, so a full invalidation always re-reads the list
                // and rebinds rv.
                mDirtyFlags = 0x4L;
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
        // The id matches the one passed to notifyPropertyChanged in setVm; any other id returns
        // false.
        if (5 == variableId) {
            setVm((com.telravex.yjjkhealth.order.vm.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telravex.yjjkhealth.order.vm.OrderViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOrderListBean((androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.yjjkhealth.base.BaseItemBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOrderListBean(androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.yjjkhealth.base.BaseItemBean>> VmOrderListBean, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids are ignored and return false.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during binding schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telravex.yjjkhealth.order.vm.OrderViewModel vm = mVm;
        java.util.List<com.telravex.yjjkhealth.base.BaseItemBean> vmOrderListBeanGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.yjjkhealth.base.BaseItemBean>> vmOrderListBean = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.orderListBean
                    vmOrderListBean = vm.getOrderListBean();
                }
                // Runs even when vm is null, so swapping or clearing the model detaches the
                // observer from the old LiveData.
                updateLiveDataRegistration(0, vmOrderListBean);


                if (vmOrderListBean != null) {
                    // read vm.orderListBean.getValue()
                    vmOrderListBeanGetValue = vmOrderListBean.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or a null LiveData, rv receives null.
            com.telravex.yjjkhealth.util.RecyclerViewDataBinding.bindData(this.rv, vmOrderListBeanGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.orderListBean
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
