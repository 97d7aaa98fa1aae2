/*
 * Feeds the two RecyclerViews from a MallViewModel. setViewModel stores the model and marks a
 * dirty bit. executeBindings then reads the model's goods-list LiveData, observes it through slot
 * 0 and passes its consumables and device lists to RecyclerViewDataBinding.bindData. When that
 * LiveData changes, onFieldChange marks a bit so the next pass repeats the reads. Bit 0x1 is the
 * LiveData, 0x2 the view model and 0x4 a full invalidate.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.R;

public class FragmentMallBindingImpl extends FragmentMallBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id; the two RecyclerViews carry binding expressions and
        // reach slots 1 and 2 through their layout tags.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the goods-list LiveData in local slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // The two RecyclerViews and the root carried binding tags, which are cleared once mapped.
        this.consumablesRv.setTag(null);
        this.deviceRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the pass this requests rebinds both lists.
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
        // 4 is the same id that setViewModel announces through notifyPropertyChanged; any other id
        // is rejected with false.
        if (4 == variableId) {
            setViewModel((com.telravex.yjjkhealth.mall.vm.MallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.telravex.yjjkhealth.mall.vm.MallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: from a clean state this leaves 0x2, which passes the 0x7 check in
            // executeBindings and triggers the rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one LiveData registered in executeBindings; any other slot is
                // ignored.
                return onChangeViewModelGoodsListBean((androidx.lifecycle.MutableLiveData<com.telravex.yjjkhealth.mall.bean.GoodsListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoodsListBean(androidx.lifecycle.MutableLiveData<com.telravex.yjjkhealth.mall.bean.GoodsListBean> ViewModelGoodsListBean, int fieldId) {
        // Only fieldId 0 counts as a change; after the 0x1 bit is set, returning true tells the
        // base class to schedule a rebind.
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
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telravex.yjjkhealth.mall.vm.MallViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.telravex.yjjkhealth.mall.bean.GoodsListBean> viewModelGoodsListBean = null;
        com.telravex.yjjkhealth.mall.bean.GoodsListBean viewModelGoodsListBeanGetValue = null;
        java.util.List<com.telravex.yjjkhealth.mall.bean.GoodsItem> viewModelGoodsListBeanConsumablesList = null;
        java.util.List<com.telravex.yjjkhealth.mall.bean.GoodsItem> viewModelGoodsListBeanDeviceList = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelGoodsListBean = viewModel.getGoodsListBean();
                }
                // Runs even when the model is null, so a replaced or cleared model swaps or drops
                // the observer held in slot 0.
                updateLiveDataRegistration(0, viewModelGoodsListBean);

                if (viewModelGoodsListBean != null) {
                    viewModelGoodsListBeanGetValue = viewModelGoodsListBean.getValue();
                }

                // If the model, its LiveData or the LiveData's value is null, both lists stay null
                // and are still passed to bindData below.
                if (viewModelGoodsListBeanGetValue != null) {
                    viewModelGoodsListBeanConsumablesList = viewModelGoodsListBeanGetValue.getConsumablesList();
                    viewModelGoodsListBeanDeviceList = viewModelGoodsListBeanGetValue.getDeviceList();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.telravex.yjjkhealth.util.RecyclerViewDataBinding.bindData(this.consumablesRv, viewModelGoodsListBeanConsumablesList);
            com.telravex.yjjkhealth.util.RecyclerViewDataBinding.bindData(this.deviceRv, viewModelGoodsListBeanDeviceList);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
