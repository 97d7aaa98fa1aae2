/*
 * Binds an AddressBean to a LinearLayout row with four TextViews. Three of them show the name, the
 * phone, and the region joined to the address, while the root and the fourth view forward clicks
 * to the navigator. Setting the item raises dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2, which also attaches the click listeners. executeBindings takes and clears the mask
 * under the lock, then applies only the parts whose bits are set. Clicks pass through two listener
 * objects tagged 1 and 2 into _internalCallbackOnClick.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAddressBindingImpl extends ItemAddressBinding implements com.telravex.yjjkhealth.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all five bound views are located by their binding tags
        // and land in slots 0 to 4.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a five-slot array, where slot 0 is the root
        // LinearLayout and slots 1 to 4 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are watched, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag used to locate each view during mapping is cleared once the view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick, where they select
        // itemClick or edit.
        mCallback1 = new com.telravex.yjjkhealth.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.telravex.yjjkhealth.generated.callback.OnClickListener(this, 2);
        // Forces the first bind with mask 0x2, so listeners are attached and texts are set even
        // before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit, but that is harmless because 0x2
                // also passes the 0x3 text test in executeBindings.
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
        // Id 2 is item and id 3 is navigator. Any other id returns false so the caller knows the
        // variable was not taken.
        if (2 == variableId) {
            setItem((com.telravex.yjjkhealth.mall.bean.AddressBean) variable);
        }
        else if (3 == variableId) {
            setNavigator((com.telravex.yjjkhealth.address.adapter.AddressItemNavigator<com.telravex.yjjkhealth.mall.bean.AddressBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telravex.yjjkhealth.mall.bean.AddressBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is raised here, so a new item refreshes the three texts but does
            // not re-attach the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setNavigator(@Nullable com.telravex.yjjkhealth.address.adapter.AddressItemNavigator<com.telravex.yjjkhealth.mall.bean.AddressBean> Navigator) {
        // Sets no dirty bit and requests no rebind, because no view displays the navigator and
        // clicks read this field when they happen.
        this.mNavigator = Navigator;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask and zeroing it in one locked step means a setter that runs during
            // binding raises bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telravex.yjjkhealth.mall.bean.AddressBean item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemPhone = null;
        java.lang.String itemRegion = null;
        java.lang.String itemAddress = null;
        java.lang.String itemRegionJavaLangStringItemAddress = null;

        // After setItem alone the mask is 0x1. 0x1 & 0x3 is nonzero, so the texts update, while
        // 0x1 & 0x2 is zero, so the listeners are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all four strings null.
                if (item != null) {
                    itemName = item.getName();
                    itemPhone = item.getPhone();
                    itemRegion = item.getRegion();
                    itemAddress = item.getAddress();
                }

                // Java concatenation turns null parts into the word null. Region "A" with address
                // "B" gives "A B", and a null item gives "null null".
                itemRegionJavaLangStringItemAddress = ((itemRegion) + (" ")) + (itemAddress);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached only on a full rebind, such as the one the constructor
            // triggers.
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemRegionJavaLangStringItemAddress);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item and navigator are read when the click happens, so the latest values are used
        // rather than those present when the listeners were attached.
        com.telravex.yjjkhealth.mall.bean.AddressBean item = mItem;
        com.telravex.yjjkhealth.address.adapter.AddressItemNavigator<com.telravex.yjjkhealth.mall.bean.AddressBean> navigator = mNavigator;
        // If no navigator has been set, the click is ignored.
        if (navigator != null) {
            // Source 1 is the root row. Any other source, here only 2 from the fourth TextView,
            // goes to edit. The item passed along is null if none was set.
            if (sourceId == 1) {
                navigator.itemClick(item);
            }
            else {
                navigator.edit(item);
            }
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
