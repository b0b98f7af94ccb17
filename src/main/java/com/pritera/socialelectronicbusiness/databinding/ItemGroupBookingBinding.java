/*
 * Holds the views of one group-buy row and writes three texts into them from a GroupBooking.
 * setItem and invalidateAll set bits in a shared dirty mask and ask the base class for a pass.
 * executeBindings then takes and clears that mask under the lock. If either bit was set, it fills
 * the activity name, goods name and price text, or sets all three to null when no item is set. The
 * status, time and button views are only exposed.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * One group-buy campaign (item_group_booking): name, goods and original price from the item;
 * the dates, status badge and buttons are set by the list.
 * Dirty bits: 0x1L item, 0x2L everything.
 */
public class ItemGroupBookingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps a view to its slot in the array that mapBindings returns. The root and
        // slots 1 to 3 are found by binding tags instead, so this table starts at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.btn_detail, 6);
        sViewsWithIds.put(R.id.btn_edit, 7);
        sViewsWithIds.put(R.id.btn_invalidate, 8);
        sViewsWithIds.put(R.id.btn_delete, 9);
    }

    // views
    public final android.widget.Button btnDelete;
    public final android.widget.Button btnDetail;
    public final android.widget.Button btnEdit;
    public final android.widget.Button btnInvalidate;
    public final android.widget.ImageView ivStatus;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvActivityName;
    public final android.widget.TextView tvGoodsName;
    public final android.widget.TextView tvGoodsPrice;
    public final android.widget.TextView tvTime;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.GroupBooking mItem;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemGroupBookingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 10 must exceed the highest slot, 9. Views found by tag have their tags
        // cleared below; tv_time and the buttons, found by id, are left as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnDelete = (android.widget.Button) bindings[9];
        this.btnDetail = (android.widget.Button) bindings[6];
        this.btnEdit = (android.widget.Button) bindings[7];
        this.btnInvalidate = (android.widget.Button) bindings[8];
        this.ivStatus = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActivityName = (android.widget.TextView) bindings[1];
        this.tvActivityName.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[2];
        this.tvGoodsName.setTag(null);
        this.tvGoodsPrice = (android.widget.TextView) bindings[3];
        this.tvGoodsPrice.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, but 0x2 alone still passes the 0x3
            // test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((com.pritera.socialelectronicbusiness.data.model.GroupBooking) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.pritera.socialelectronicbusiness.data.model.GroupBooking Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps a pending 0x2: 0x2 | 0x1 gives 0x3, and it still leads to one rewrite of
            // the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.data.model.GroupBooking getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changing a GroupBooking's fields after binding does not
        // refresh the views; setItem must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a setItem during the pass sets fresh
        // bits and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.data.model.GroupBooking item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String goods = null;
            String price = null;
            if (item != null) {
                name = item.activityName;
                goods = item.goodsName;
                // For example, a goodsPrice of 12.50 becomes "12.5" after the fixed prefix. 100.00
                // becomes "100", because stripTrailingZeros gives 1E+2 and toPlainString writes it
                // out in full.
                price = item.goodsPrice == null ? null : "原价：￥" + item.goodsPrice.stripTrailingZeros().toPlainString();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivityName, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goods);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice, price);
        }
    }

    public static ItemGroupBookingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_group_booking, root, attachToRoot);
    }

    public static ItemGroupBookingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Data-binding inflation sets this root tag, so any other view fails here rather than
        // being cast to the wrong views later.
        if (!"layout/item_group_booking_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupBookingBinding(bindingComponent, view);
    }
}
