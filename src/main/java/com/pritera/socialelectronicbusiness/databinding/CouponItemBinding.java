/*
 * Shows one coupon in a list row. setCoupon stores the coupon, sets dirty bit 0x1 and asks for a
 * rebind. The next executeBindings pass turns the coupon's fields into display strings and writes
 * them into the tagged text views. The stop button's visibility follows from the coupon's status
 * and validity. The coupon is not observed, so changes to its fields after setCoupon show only
 * when setCoupon or invalidateAll runs again.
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
import com.pritera.socialelectronicbusiness.data.model.CouponDetail;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;

/**
 * One coupon in the coupon list (item_coupon): name, amount and threshold, validity, stock, receive and
 * use rates, state, and the stop and QR code buttons; stop shows only while the coupon is handed out.
 * Dirty bits: 0x1 coupon, 0x2 everything.
 */
public class CouponItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the QR code view is found by id. Slots 0 to 9 are views the layout tags because
        // their content is bound, which is why mapBindings needs eleven slots.
        sViewsWithIds.put(R.id.tvQrcode, 10);
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    public final TextView tvQrcode;
    public final TextView tvStop;
    // variables
    private CouponDetail mCoupon;
    /**
     * -1L sets every bit, so hasPendingBindings is true before the constructor's invalidateAll
     * narrows the flag to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 are tagged; 10 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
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
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        // tvQrcode keeps its tag because it was found by id and not by binding tag. tvStop is
        // tagged and cleared because its visibility is bound.
        this.tvQrcode = (TextView) bindings[10];
        this.tvStop = (TextView) bindings[9];
        this.tvStop.setTag(null);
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
        // Any other id returns false and leaves the binding unchanged. A non-CouponDetail object
        // for BR.coupon throws ClassCastException at the cast.
        if (BR.coupon == variableId) {
            setCoupon((CouponDetail) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 0x1, which the 0x3 mask in executeBindings picks up. notifyPropertyChanged
     * reports the change to observers of this binding before the rebind is requested.
     */
    public void setCoupon(CouponDetail Coupon) {
        this.mCoupon = Coupon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    public CouponDetail getCoupon() {
        return mCoupon;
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
        CouponDetail coupon = mCoupon;
        // Either bit triggers the full update and every view is written each time. A null coupon
        // therefore blanks all texts and hides the stop button.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String amount = null;
            String threshold = null;
            String validity = null;
            String stock = null;
            String received = null;
            String used = null;
            String state = null;
            int stopVisibility = View.GONE;
            if (coupon != null) {
                name = coupon.name;
                amount = "¥" + MoneyUtils.format(coupon.cutMoney);
                // For example, fullMoney 100 gives 满, then the formatted 100, then 元可用. A
                // fullMoney of 0 or below gives 无门槛.
                threshold = coupon.fullMoney > 0 ? "满" + MoneyUtils.format(coupon.fullMoney) + "元可用" : "无门槛";
                validity = coupon.getStartAndEndDtStr();
                // For example, remainStock 30 and stock 100 give 剩余30张 / 共100张.
                stock = "剩余" + coupon.remainStock + "张 / 共" + coupon.stock + "张";
                received = "领取率 " + coupon.getReceivePercentStr();
                used = "使用率 " + coupon.getUserPercentStr();
                // status 1: stopped by the shop; isValid 0: its fixed validity is over
                boolean handedOut = coupon.status != 1 && coupon.isValid != 0;
                // status 1 takes precedence over isValid, so status 1 with isValid 0 still shows
                // 已停止. status 0 with isValid 0 shows 已过期, and any other pair shows 发放中.
                state = coupon.status == 1 ? "已停止" : coupon.isValid == 0 ? "已过期" : "发放中";
                // The stop button is VISIBLE only in the 发放中 case, for example status 0 with
                // isValid 1. It is GONE in every other case.
                stopVisibility = handedOut ? View.VISIBLE : View.GONE;
            }
            TextViewBindingAdapter.setText(this.mboundView1, name);
            TextViewBindingAdapter.setText(this.mboundView2, amount);
            TextViewBindingAdapter.setText(this.mboundView3, threshold);
            TextViewBindingAdapter.setText(this.mboundView4, validity);
            TextViewBindingAdapter.setText(this.mboundView5, stock);
            TextViewBindingAdapter.setText(this.mboundView6, received);
            TextViewBindingAdapter.setText(this.mboundView7, used);
            TextViewBindingAdapter.setText(this.mboundView8, state);
            this.tvStop.setVisibility(stopVisibility);
        }
    }

    public static CouponItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponItemBinding(bindingComponent, view);
    }
}
