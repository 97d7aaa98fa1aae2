/*
 * Binds fragment_mine. The constructor locates 21 views, stores the typed ones through the parent
 * constructor, and calls invalidateAll to schedule the first pass. Setters and LiveData callbacks
 * OR bits into mDirtyFlags under the object lock. executeBindings then takes a snapshot of those
 * bits and pushes the current member and device lists into memberRv and equipmentRv through
 * RecyclerViewDataBinding.bindData. Two masks decide which list is refreshed: 0x15 (0x1 | 0x4 |
 * 0x10) for the member list and 0x1a (0x2 | 0x8 | 0x10) for the device list. With these masks a
 * change to one model never rebinds the other RecyclerView.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and placed at indexes 3
        // to 20. Indexes 0 to 2 are the root and the two RecyclerViews, which are found by their
        // layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.bgViw, 4);
        sViewsWithIds.put(R.id.userImg, 5);
        sViewsWithIds.put(R.id.lineView1, 6);
        sViewsWithIds.put(R.id.healthReportTip, 7);
        sViewsWithIds.put(R.id.addNewMember, 8);
        sViewsWithIds.put(R.id.lineView2, 9);
        sViewsWithIds.put(R.id.myOrderTips, 10);
        sViewsWithIds.put(R.id.lookAllOrder, 11);
        sViewsWithIds.put(R.id.waitingPay, 12);
        sViewsWithIds.put(R.id.waitingSend, 13);
        sViewsWithIds.put(R.id.waitingReceive, 14);
        sViewsWithIds.put(R.id.lineView3, 15);
        sViewsWithIds.put(R.id.equipmentManage, 16);
        sViewsWithIds.put(R.id.lineView4, 17);
        sViewsWithIds.put(R.id.other, 18);
        sViewsWithIds.put(R.id.helpCenter, 19);
        sViewsWithIds.put(R.id.contactService, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 slots run 0 for the root ConstraintLayout, 1 for memberRv, 2 for equipmentRv, and
        // 3 to 20 as listed in sViewsWithIds; the index order must stay in step with the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local observable slots 0 and 1, used by updateLiveDataRegistration for
        // subCountList and myDeviceList.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.dingjianlun.circleimageview.CircleImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            );
        // Tags were used only to locate these views, so they are cleared once the views are
        // mapped.
        this.equipmentRv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.memberRv.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view later.
        setRootTag(root);
        // Schedules the first bind so both lists are pushed even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks 0x15 and 0x1a, so a full invalidation refreshes both
                // RecyclerViews.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for a model change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones passed to notifyPropertyChanged in the setters below. Any other
        // id returns false and changes nothing.
        if (5 == variableId) {
            setVm((com.telravex.yjjkhealth.login.vm.UserViewModel) variable);
        }
        else if (1 == variableId) {
            setEqVm((com.telravex.yjjkhealth.login.vm.EquipmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.telravex.yjjkhealth.login.vm.UserViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 & 0x15 is non-zero while 0x4 & 0x1a is 0, so setting the user model rebinds only
            // memberRv.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        // The base class posts or coalesces the rebind, so several setter calls in a row lead to
        // one executeBindings pass.
        super.requestRebind();
    }
    public void setEqVm(@Nullable com.telravex.yjjkhealth.login.vm.EquipmentViewModel EqVm) {
        this.mEqVm = EqVm;
        synchronized(this) {
            // For example, 0x8 & 0x1a = 0x8 and 0x8 & 0x15 = 0, so only equipmentRv is refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for the member
        // list and 1 for the device list. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSubCountList((androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.yjjkhealth.mine.bean.MemberBean>>) object, fieldId);
            case 1 :
                return onChangeEqVmMyDeviceList((androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.yjjkhealth.mine.bean.EquipmentManageBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSubCountList(androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.yjjkhealth.mine.bean.MemberBean>> VmSubCountList, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEqVmMyDeviceList(androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.yjjkhealth.mine.bean.EquipmentManageBean>> EqVmMyDeviceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.yjjkhealth.mine.bean.MemberBean>> vmSubCountList = null;
        com.telravex.yjjkhealth.login.vm.UserViewModel vm = mVm;
        java.util.List<com.telravex.yjjkhealth.mine.bean.MemberBean> vmSubCountListGetValue = null;
        com.telravex.yjjkhealth.login.vm.EquipmentViewModel eqVm = mEqVm;
        androidx.lifecycle.MutableLiveData<java.util.List<com.telravex.yjjkhealth.mine.bean.EquipmentManageBean>> eqVmMyDeviceList = null;
        java.util.List<com.telravex.yjjkhealth.mine.bean.EquipmentManageBean> eqVmMyDeviceListGetValue = null;

        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read Vm.subCountList
                    vmSubCountList = vm.getSubCountList();
                }
                // Runs even when the LiveData is null. Registering null drops any observer on a
                // LiveData from an earlier model, so the old list stops triggering rebinds.
                updateLiveDataRegistration(0, vmSubCountList);


                // If vm is null, the value stays null and bindData receives null for memberRv.
                if (vmSubCountList != null) {
                    // read Vm.subCountList.getValue()
                    vmSubCountListGetValue = vmSubCountList.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (eqVm != null) {
                    // read eqVm.myDeviceList
                    eqVmMyDeviceList = eqVm.getMyDeviceList();
                }
                // Slot 1 is kept for myDeviceList, matching case 1 in onFieldChange.
                updateLiveDataRegistration(1, eqVmMyDeviceList);


                if (eqVmMyDeviceList != null) {
                    // read eqVm.myDeviceList.getValue()
                    eqVmMyDeviceListGetValue = eqVmMyDeviceList.getValue();
                }
        }
        // The same mask as the read block above, so bindData runs only when the device value was
        // just re-read.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.telravex.yjjkhealth.util.RecyclerViewDataBinding.bindData(this.equipmentRv, eqVmMyDeviceListGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.telravex.yjjkhealth.util.RecyclerViewDataBinding.bindData(this.memberRv, vmSubCountListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.subCountList
        flag 1 (0x2L): eqVm.myDeviceList
        flag 2 (0x4L): vm
        flag 3 (0x8L): eqVm
        flag 4 (0x10L): null
    flag mapping end*/
}
