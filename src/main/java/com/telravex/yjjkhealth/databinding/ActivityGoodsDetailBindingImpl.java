/*
 * Binds the goods detail screen's picture list to the view model's goods-detail LiveData.
 * setViewModel, or a change in that LiveData, sets a dirty bit and requests a rebind.
 * executeBindings then reads and clears the bits, re-registers the LiveData as observed field 0,
 * and hands the current bean's picture list to RecyclerViewDataBinding.bindData for detailRv. The
 * bits are 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for invalidateAll.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telravex.yjjkhealth.R;
import com.telravex.yjjkhealth.mall.vm.MallViewModel;
import com.telravex.yjjkhealth.util.RecyclerViewDataBinding;
import com.youth.banner.Banner;

import java.util.List;

public class ActivityGoodsDetailBindingImpl extends ActivityGoodsDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // detailRv takes slot 1 without an entry here, and the other views use the listed slots;
    // mapBindings gets 7, so the array covers slots 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.price, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.buy, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityGoodsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument, 1, is the number of observed fields; only field 0, the goods-detail
    // LiveData, is used.
    super(bindingComponent, root, 1, (Banner) bindings[3], (TextView) bindings[6],
      (RecyclerView) bindings[1], (TextView) bindings[4], (TextView) bindings[5],
      (Toolbar) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.detailRv.setTag(null);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 4 is accepted, the same id setViewModel reports through
    // notifyPropertyChanged; any other id returns false and changes nothing.
    if (4 == variableId) {
      setViewModel((MallViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable MallViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps bits already pending, so a LiveData change and a new model before the next
      // pass are both handled by one rebind.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGoodsDetail((MutableLiveData<com.telravex.yjjkhealth.mall.bean.GoodsDetailBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGoodsDetail(MutableLiveData<com.telravex.yjjkhealth.mall.bean.GoodsDetailBean> ViewModelGoodsDetail, int fieldId) {
    // Field id 0 marks a change of the LiveData's value; any other id is ignored and returns
    // false, so no rebind is asked for.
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
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change arriving during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MallViewModel viewModel = mViewModel;
    MutableLiveData<com.telravex.yjjkhealth.mall.bean.GoodsDetailBean> viewModelGoodsDetail = null;
    com.telravex.yjjkhealth.mall.bean.GoodsDetailBean viewModelGoodsDetailGetValue = null;
    List<String> viewModelGoodsDetailGetValuePictureDetailList = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          viewModelGoodsDetail = viewModel.getGoodsDetail();
        }
        // This runs even when the model is null, so the previous LiveData is unregistered and any
        // newly returned one is observed as field 0.
        updateLiveDataRegistration(0, viewModelGoodsDetail);

        if (viewModelGoodsDetail != null) {
          viewModelGoodsDetailGetValue = viewModelGoodsDetail.getValue();
        }

        if (viewModelGoodsDetailGetValue != null) {
          viewModelGoodsDetailGetValuePictureDetailList = viewModelGoodsDetailGetValue.getPictureDetailList();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // A null model, LiveData, value or list all lead to bindData receiving null. Example: after
      // setViewModel the flags are 0x2, 0x2 & 0x7 is nonzero, and the current bean's list is
      // passed.
      RecyclerViewDataBinding.bindData(this.detailRv, viewModelGoodsDetailGetValuePictureDetailList);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
