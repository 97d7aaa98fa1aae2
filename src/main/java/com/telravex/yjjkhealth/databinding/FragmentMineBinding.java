/*
 * Gives typed access to the views of the fragment_mine layout and holds two bindable view models:
 * a UserViewModel in mVm and an EquipmentViewModel in mEqVm. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_mine, so
 * callers never build an instance directly. The concrete subclass implements setVm and setEqVm,
 * which store the model, mark it dirty and ask for a rebind. The getters only read the stored
 * fields back. The view fields are final and set once in the constructor, so they point at the
 * same views for the binding's whole life.
 */
package com.telravex.yjjkhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dingjianlun.circleimageview.CircleImageView;
import com.telravex.yjjkhealth.R;
import com.telravex.yjjkhealth.login.vm.EquipmentViewModel;
import com.telravex.yjjkhealth.login.vm.UserViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addNewMember;

  @NonNull
  public final AppCompatImageView bgViw;

  @NonNull
  public final LinearLayoutCompat contactService;

  @NonNull
  public final AppCompatTextView equipmentManage;

  @NonNull
  public final RecyclerView equipmentRv;

  @NonNull
  public final AppCompatTextView healthReportTip;

  @NonNull
  public final LinearLayoutCompat helpCenter;

  /**
   * lineView1 to lineView4 are typed as plain View, so only generic View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final AppCompatTextView lookAllOrder;

  @NonNull
  public final RecyclerView memberRv;

  @NonNull
  public final AppCompatTextView myOrderTips;

  @NonNull
  public final AppCompatTextView other;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CircleImageView userImg;

  @NonNull
  public final LinearLayoutCompat waitingPay;

  @NonNull
  public final LinearLayoutCompat waitingReceive;

  @NonNull
  public final LinearLayoutCompat waitingSend;

  /**
   * Written by the subclass's setVm and read by getVm and by the subclass when it pushes data into
   * the views; null until a model is set.
   */
  @Bindable
  protected UserViewModel mVm;

  /**
   * Same role as mVm but for the equipment model; set through setEqVm.
   */
  @Bindable
  protected EquipmentViewModel mEqVm;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 2, one for each LiveData list it watches.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addNewMember, AppCompatImageView bgViw,
      LinearLayoutCompat contactService, AppCompatTextView equipmentManage,
      RecyclerView equipmentRv, AppCompatTextView healthReportTip,
      LinearLayoutCompat helpCenter, View lineView1, View lineView2, View lineView3,
      View lineView4, AppCompatTextView lookAllOrder, RecyclerView memberRv,
      AppCompatTextView myOrderTips, AppCompatTextView other, Toolbar toolbar,
      CircleImageView userImg, LinearLayoutCompat waitingPay,
      LinearLayoutCompat waitingReceive, LinearLayoutCompat waitingSend) {
    // The base constructor must run before any field is assigned, so each view reference is stored
    // only after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewMember = addNewMember;
    this.bgViw = bgViw;
    this.contactService = contactService;
    this.equipmentManage = equipmentManage;
    this.equipmentRv = equipmentRv;
    this.healthReportTip = healthReportTip;
    this.helpCenter = helpCenter;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.lookAllOrder = lookAllOrder;
    this.memberRv = memberRv;
    this.myOrderTips = myOrderTips;
    this.other = other;
    this.toolbar = toolbar;
    this.userImg = userImg;
    this.waitingPay = waitingPay;
    this.waitingReceive = waitingReceive;
    this.waitingSend = waitingSend;
  }

  /**
   * Abstract because the dirty-flag bookkeeping lives in the subclass; a null model binds null
   * lists to both RecyclerViews.
   */
  public abstract void setVm(@Nullable UserViewModel vm);

  @Nullable
  public UserViewModel getVm() {
    return mVm;
  }

  public abstract void setEqVm(@Nullable EquipmentViewModel eqVm);

  @Nullable
  public EquipmentViewModel getEqVm() {
    return mEqVm;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate,
   * so root only supplies layout params when attachToRoot is false.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine and builds the binding for it; the layout id must
    // match this class or the cast result will not fit.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * For a view that is already inflated from fragment_mine, such as a fragment's existing root
   * view.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a generic ViewDataBinding, hence the cast to this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
