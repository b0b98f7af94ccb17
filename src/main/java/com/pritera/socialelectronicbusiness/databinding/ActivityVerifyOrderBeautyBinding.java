/*
 * Shows one BeautyOrders as five labelled text lines and passes the same order to an included
 * verify_beauty_order layout, whose own binding draws the order card. setOrder marks bit 0x1 and
 * requests a rebind. executeBindings builds each line from a fixed prefix plus the field, then
 * hands the order to orderItem and runs orderItem's pending bindings. invalidateAll and
 * hasPendingBindings both reach into orderItem, so the card is rebound and reported together with
 * this layout.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * The verify screen of a booking order (activity_verify_order_beauty): the order card (orderItem,
 * which gets the same order) and the order code, state, buyer, time and remark.
 * Dirty bits: 0x1L order, 0x2L everything.
 */
public class ActivityVerifyOrderBeautyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all: the include inside root slot 0 takes slot 6, and its tag name and
        // layout id let mapBindings create its binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"verify_beauty_order"},
                new int[]{6},
                new int[]{R.layout.verify_beauty_order});
        sViewsWithIds = new SparseIntArray();
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the included card's binding; the card's views belong to it, not to this class.
     */
    public final VerifyBeautyOrderBinding orderItem;
    public final android.widget.TextView tvBuyer;
    public final android.widget.TextView tvCreateDt;
    public final android.widget.TextView tvOrderCode;
    public final android.widget.TextView tvOrderStatus;
    public final android.widget.TextView tvRemark;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.BeautyOrders mOrder;
    private long mDirtyFlags = -1L;

    public ActivityVerifyOrderBeautyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderItem = (VerifyBeautyOrderBinding) bindings[6];
        this.tvBuyer = (android.widget.TextView) bindings[3];
        this.tvBuyer.setTag(null);
        this.tvCreateDt = (android.widget.TextView) bindings[4];
        this.tvCreateDt.setTag(null);
        this.tvOrderCode = (android.widget.TextView) bindings[1];
        this.tvOrderCode.setTag(null);
        this.tvOrderStatus = (android.widget.TextView) bindings[2];
        this.tvOrderStatus.setTag(null);
        this.tvRemark = (android.widget.TextView) bindings[5];
        this.tvRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind redraws the card even when its
        // order has not changed.
        orderItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as pending here, because that work is run from this
        // binding's executeBindings.
        if (orderItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the order id is accepted; other ids return false.
        if (BR.order == variableId) {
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
        if ((dirtyFlags & 0x3L) != 0) {
            String code = null;
            String status = null;
            String buyer = null;
            String created = null;
            String remark = null;
            // With no order every line stays null and shows empty, and orderItem receives null.
            if (order != null) {
                // Each null field becomes an empty string after its prefix; for example, orderCode
                // null gives the prefix alone, while "A1" gives the prefix followed by A1.
                code = "订单号：" + (order.orderCode == null ? "" : order.orderCode);
                status = "订单状态：" + (order.orderStatusText == null ? "" : order.orderStatusText);
                // Name and phone are joined by two spaces, so when both are null the line is the
                // prefix followed by two spaces.
                buyer = "顾客：" + (order.buyerName == null ? "" : order.buyerName) + "  " + (order.buyerPhone == null ? "" : order.buyerPhone);
                created = "下单时间：" + (order.createDt == null ? "" : order.createDt);
                remark = "备注：" + (order.remark == null ? "" : order.remark);
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderCode, code);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, status);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyer, buyer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateDt, created);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, remark);
            // The card gets the order only when this binding's own bits changed, so a pass caused
            // only by the card's pending work does not reset the card's order.
            this.orderItem.setOrder(order);
        }
        // Runs the card's pending bindings on every pass, after its order was set above, so the
        // card is drawn in the same pass as these lines.
        executeBindingsOn(orderItem);
    }

    public static ActivityVerifyOrderBeautyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns this binding, including the included
        // card's binding.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_verify_order_beauty, root, attachToRoot);
    }

    public static ActivityVerifyOrderBeautyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check rejects roots from any other layout before the casts in the constructor.
        if (!"layout/activity_verify_order_beauty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyOrderBeautyBinding(bindingComponent, view);
    }
}
