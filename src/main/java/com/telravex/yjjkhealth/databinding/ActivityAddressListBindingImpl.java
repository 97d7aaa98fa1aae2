/*
 * Binds the address-list layout to an OrderViewModel: it observes the model's addressList LiveData
 * and hands the current list to RecyclerViewDataBinding.bindData on addressRv. Dirty bits record
 * what changed: 0x1 for the list value, 0x2 for the toolbar, 0x4 for the view model and 0x8 for
 * everything. executeBindings takes and clears these bits under the lock, re-evaluates only what
 * they cover and always runs the toolbar's bindings.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telravex.yjjkhealth.R;
import com.telravex.yjjkhealth.order.vm.OrderViewModel;
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding;

import java.util.List;

public class ActivityAddressListBindingImpl extends ActivityAddressListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 2 takes the toolbar include; addressRv in slot 1 is found by its binding tag, not by
    // id.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
      new String[] {"include_toolbar"},
      new int[] {2},
      new int[] {R.layout.include_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh, 3);
    sViewsWithIds.put(R.id.noData, 4);
    sViewsWithIds.put(R.id.toAdd, 5);
    sViewsWithIds.put(R.id.add, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAddressListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityAddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observer slots: 0 for the addressList LiveData and 1 for tc.
    super(bindingComponent, root, 2, (TextView) bindings[6], (RecyclerView) bindings[1],
      (LinearLayout) bindings[4], (SmartRefreshLayout) bindings[3], (IncludeToolbarBinding) bindings[2],
      (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Resets the binding tag that mapBindings used to find addressRv.
    this.addressRv.setTag(null);
    this.mboundView0.setTag(null);
    setContainedBinding(this.tc);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    if (tc.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is BR.viewModel; any other id returns false.
    if (4 == variableId) {
      setViewModel((OrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Only stores the model and sets bit 0x4; the LiveData registration moves to the new model's
   * list during the next executeBindings.
   */
  public void setViewModel(@Nullable OrderViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies callbacks registered on this binding for BR.viewModel.
    notifyPropertyChanged(4);
    super.requestRebind();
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
        // Observer slot 0 holds the LiveData registered in executeBindings.
        return onChangeViewModelAddressList((MutableLiveData<List<com.telravex.yjjkhealth.mall.bean.AddressBean>>) object, fieldId);
      case 1 :
        return onChangeTc((IncludeToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAddressList(MutableLiveData<List<com.telravex.yjjkhealth.mall.bean.AddressBean>> ViewModelAddressList, int fieldId) {
    // Any change from the LiveData sets 0x1, so the list is rebound on the next pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTc(IncludeToolbarBinding Tc, int fieldId) {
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
    // The flags are copied and cleared under the lock, so changes that arrive during the pass set
    // fresh bits for another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OrderViewModel viewModel = mViewModel;
    MutableLiveData<List<com.telravex.yjjkhealth.mall.bean.AddressBean>> viewModelAddressList = null;
    List<com.telravex.yjjkhealth.mall.bean.AddressBean> viewModelAddressListGetValue = null;

    // 0xd is 0x1 | 0x4 | 0x8, so a toolbar-only change (0x2) skips this. After setViewModel the
    // flags are 0x4, and 0x4 & 0xd = 0x4, so the list is read again.
    if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          viewModelAddressList = viewModel.getAddressList();
        }
        // Points observer slot 0 at the current model's LiveData, or drops it when the model is
        // null; the LiveData is only observed once a lifecycle owner is set.
        updateLiveDataRegistration(0, viewModelAddressList);

        if (viewModelAddressList != null) {
          // A null model or null LiveData leaves the list null, and that null is still passed to
          // bindData.
          viewModelAddressListGetValue = viewModelAddressList.getValue();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      RecyclerViewDataBinding.bindData(this.addressRv, viewModelAddressListGetValue);
    }
    executeBindingsOn(tc);
  }
  /**
   * The initializer value is replaced by 0x8 when the constructor calls invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
