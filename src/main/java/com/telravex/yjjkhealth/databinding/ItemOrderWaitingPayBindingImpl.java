/*
 * Concrete binding for the awaiting-payment order row, rooted at a LinearLayout with eight mapped
 * children. mapBindings fills a nine-entry array using the static id table, and the private
 * constructor casts slots into the base fields. invalidateAll marks the binding dirty and requests
 * a rebind. Because executeBindings only clears the dirty mask, neither the item nor any text is
 * pushed into the views here.
 */
package com.telravex.yjjkhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.R;

public class ItemOrderWaitingPayBindingImpl extends ItemOrderWaitingPayBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderNum, 1);
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.goodsImg, 3);
        sViewsWithIds.put(R.id.goodsName, 4);
        sViewsWithIds.put(R.id.count, 5);
        sViewsWithIds.put(R.id.price, 6);
        // cancel and pay take slots 7 and 8, after the six views shared with the other order rows;
        // with the root that makes nine slots.
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.pay, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOrderWaitingPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 9 covers slot 0 for the root plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOrderWaitingPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: cancel, the first base parameter, reads bindings[7]; pay, the sixth,
        // reads bindings[8]; status, the last, reads bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is accepted and is cast to OrderItemBean; a value of another type
        // there throws ClassCastException.
        if (2 == variableId) {
            setItem((com.telravex.yjjkhealth.order.bean.OrderItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.telravex.yjjkhealth.order.bean.OrderItemBean Item) {
        this.mItem = Item;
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
    /**
     * All bits stay set until invalidateAll replaces them with 0x1 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
