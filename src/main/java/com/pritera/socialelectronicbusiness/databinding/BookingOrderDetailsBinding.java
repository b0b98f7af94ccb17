/*
 * Fills the booking-order detail screen from one order object. setOrder stores the order and marks
 * bit 0x1. executeBindings, run on the next rebind, builds each text as a fixed label plus a field
 * of the order and writes six text views in one pass. The three views found by id, in slots 7 to
 * 9, are never written here and keep whatever the screen puts in them. With no order set, each of
 * the six views gets null and so shows no text.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * One booking order (activity_booking_order_details): package, code, state, buyer, time and
 * payment from the order; the picture and amounts are set by the screen.
 * Dirty bits: 0x1L order, 0x2L everything.
 */
public class BookingOrderDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids take slots 7 to 9, after the root in 0 and the six tagged text views in 1 to 6,
        // which is why mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.package_image, 7);
        sViewsWithIds.put(R.id.package_price, 8);
        sViewsWithIds.put(R.id.total_money, 9);
    }

    // views
    public final android.widget.TextView buyer;
    public final android.widget.TextView createDt;
    private final android.widget.ScrollView mboundView0;
    public final android.widget.TextView orderCode;
    public final android.widget.TextView orderStatus;
    public final android.widget.ImageView packageImage;
    public final android.widget.TextView packageName;
    public final android.widget.TextView packagePrice;
    public final android.widget.TextView payType;
    public final android.widget.TextView totalMoney;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.BeautyOrders mOrder;
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x2, so the first pass
     * writes every view even before an order is set.
     */
    private long mDirtyFlags = -1L;

    public BookingOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buyer = (android.widget.TextView) bindings[4];
        this.buyer.setTag(null);
        this.createDt = (android.widget.TextView) bindings[5];
        this.createDt.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderCode = (android.widget.TextView) bindings[2];
        this.orderCode.setTag(null);
        this.orderStatus = (android.widget.TextView) bindings[3];
        this.orderStatus.setTag(null);
        // The views found by id skip setTag(null), because only the tagged views have a layout tag
        // to clear.
        this.packageImage = (android.widget.ImageView) bindings[7];
        this.packageName = (android.widget.TextView) bindings[1];
        this.packageName.setTag(null);
        this.packagePrice = (android.widget.TextView) bindings[8];
        this.payType = (android.widget.TextView) bindings[6];
        this.payType.setTag(null);
        this.totalMoney = (android.widget.TextView) bindings[9];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.order == variableId) {
            // A value of another type passed under BR.order fails this cast with
            // ClassCastException; any other id is refused with false.
            setOrder((com.pritera.socialelectronicbusiness.data.model.BeautyOrders) variable);
            return true;
        }
        return false;
    }

    public void setOrder(com.pritera.socialelectronicbusiness.data.model.BeautyOrders Order) {
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.data.model.BeautyOrders getOrder() {
        return mOrder;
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
        com.pritera.socialelectronicbusiness.data.model.BeautyOrders order = mOrder;
        // The pass runs on either bit, so setOrder(null) still clears all six texts.
        if ((dirtyFlags & 0x3L) != 0) {
            String pkg = null;
            String code = null;
            String status = null;
            String buyer = null;
            String created = null;
            String pay = null;
            if (order != null) {
                // packageName goes in as it is, with no label, so a null name leaves that view
                // empty.
                pkg = order.packageName;
                // Each null field becomes an empty string so the label still shows: an order whose
                // orderCode is null shows the label alone.
                code = "订单号：" + (order.orderCode == null ? "" : order.orderCode);
                status = "订单状态：" + (order.orderStatusText == null ? "" : order.orderStatusText);
                // Name and phone are joined with two spaces, and each is blank when null;
                // buyerName X with buyerPhone null gives the label, then X and two trailing
                // spaces.
                buyer = "顾客：" + (order.buyerName == null ? "" : order.buyerName) + "  " + (order.buyerPhone == null ? "" : order.buyerPhone);
                created = "下单时间：" + (order.createDt == null ? "" : order.createDt);
                pay = "支付方式：" + (order.payTypeText == null ? "" : order.payTypeText);
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageName, pkg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCode, code);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, status);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyer, buyer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDt, created);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payType, pay);
        }
    }

    public static BookingOrderDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates activity_booking_order_details and returns this binding for the
        // new root; attachToRoot decides whether the tree is added to root.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_booking_order_details, root, attachToRoot);
    }

    public static BookingOrderDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root that was not inflated from this layout, including one with a null tag.
        if (!"layout/activity_booking_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BookingOrderDetailsBinding(bindingComponent, view);
    }
}
