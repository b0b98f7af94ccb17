/*
 * Shows one receipt of a coupon in a list row. setDetail stores the detail, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then writes the receiver's mobile, the receive time, the
 * status text and an order line into four tagged text views. The divider is found by id and
 * exposed, not bound. The detail is not observed, so edits to its fields appear only after
 * setDetail or invalidateAll runs again.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.CouponReceiveDetail;

/**
 * One receipt of a coupon (item_coupon_receive): who received it and when, its state, the order it
 * was used for, and the divider under the row. Dirty bits: 0x1 detail, 0x2 everything.
 */
public class CouponReceiveItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider comes from the id table. Slots 0 to 4 are the root and the four tagged
        // texts, so mapBindings needs six slots.
        sViewsWithIds.put(R.id.divider, 5);
    }

    // views
    public final View divider;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    // variables
    private CouponReceiveDetail mDetail;
    /**
     * Every bit is set at first, so hasPendingBindings is true until a pass clears it.
     * invalidateAll narrows the flag to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CouponReceiveItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0, 1, 2, 3, 4 are tagged; 5 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.detail is accepted. The cast throws ClassCastException if the object is not a
        // CouponReceiveDetail.
        if (BR.detail == variableId) {
            setDetail((CouponReceiveDetail) variable);
            return true;
        }
        return false;
    }

    /**
     * The flag is raised under the lock before requestRebind, so the scheduled pass sees bit 0x1.
     */
    public void setDetail(CouponReceiveDetail Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }

    public CouponReceiveDetail getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponReceiveDetail detail = mDetail;
        // Bits 0x1 and 0x2 both lead to a full write of all four views. A null detail leaves each
        // text null.
        if ((dirtyFlags & 0x3L) != 0) {
            String mobile = null;
            String receivedTime = null;
            String state = null;
            String usage = null;
            if (detail != null) {
                mobile = detail.receivedMobile;
                receivedTime = detail.getReceivedTimeStr();
                state = detail.statusStr;
                // the order line is shown only for a coupon that was used
                usage = detail.orderCode == null || detail.orderCode.isEmpty() ? ""
                        : "订单 " + detail.orderCode + "  " + detail.getUserTimeStr();
            }
            // An order code of A1 makes the fourth text 订单 A1, two spaces, then the use time. A
            // null or empty code makes it an empty string rather than null, so the view is cleared
            // either way.
            TextViewBindingAdapter.setText(this.mboundView1, mobile);
            TextViewBindingAdapter.setText(this.mboundView2, receivedTime);
            TextViewBindingAdapter.setText(this.mboundView3, state);
            TextViewBindingAdapter.setText(this.mboundView4, usage);
        }
    }

    public static CouponReceiveItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root not inflated from item_coupon_receive, or one without a tag.
        if (!"layout/item_coupon_receive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponReceiveItemBinding(bindingComponent, view);
    }
}
