/*
 * Binds the verify_beauty_order card. Its one variable, a BeautyOrders order, fills the package
 * name and technician text views, and thirteen other views are exposed as fields for the screen to
 * fill itself. setOrder stores the order, sets bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, and either bit rewrites
 * both texts, so a full refresh and an order change give the same pass. A null order leaves both
 * texts null.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * The booking order card of the verify screen (verify_beauty_order): package and technician from
 * the order; the rest is set by the screen.
 * Dirty bits: 0x1L order, 0x2L everything.
 */
public class VerifyBeautyOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot the constructor reads. Slots 1 and 2 are absent here because
        // those two bound views are found by tag, as the root at slot 0 is.
        sViewsWithIds.put(R.id.iv_package, 3);
        sViewsWithIds.put(R.id.iv_appointment, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_total_label, 10);
        sViewsWithIds.put(R.id.tv_total, 11);
        sViewsWithIds.put(R.id.layout_buttons, 12);
        sViewsWithIds.put(R.id.btn_call, 13);
        sViewsWithIds.put(R.id.btn_evaluate, 14);
        sViewsWithIds.put(R.id.btn_verify, 15);
    }

    // views
    public final android.widget.Button btnCall;
    public final android.widget.Button btnEvaluate;
    public final android.widget.Button btnVerify;
    public final android.widget.ImageView ivAppointment;
    public final android.widget.ImageView ivPackage;
    public final android.widget.LinearLayout layoutButtons;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvPackageName;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvServer;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTotal;
    public final android.widget.TextView tvTotalLabel;
    public final android.widget.TextView tvType;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.BeautyOrders mOrder;
    /**
     * All bits are set at first, so the binding counts as pending until the constructor's
     * invalidateAll replaces the flag with 0x2.
     */
    private long mDirtyFlags = -1L;

    public VerifyBeautyOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 16 slots: index 0 is the root, 1 and 2 are the bound text views, and 3 to 15
        // are the id table entries above.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnCall = (android.widget.Button) bindings[13];
        this.btnEvaluate = (android.widget.Button) bindings[14];
        this.btnVerify = (android.widget.Button) bindings[15];
        this.ivAppointment = (android.widget.ImageView) bindings[4];
        this.ivPackage = (android.widget.ImageView) bindings[3];
        this.layoutButtons = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the two bound text views carry tags that let mapBindings find them, and
        // each tag is cleared once its view is stored.
        this.mboundView0.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[7];
        this.tvCount = (android.widget.TextView) bindings[8];
        this.tvPackageName = (android.widget.TextView) bindings[1];
        this.tvPackageName.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[6];
        this.tvServer = (android.widget.TextView) bindings[2];
        this.tvServer.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[9];
        this.tvTotal = (android.widget.TextView) bindings[11];
        this.tvTotalLabel = (android.widget.TextView) bindings[10];
        this.tvType = (android.widget.TextView) bindings[5];
        // Stores the binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the "everything" bit, and executeBindings tests it together with the order
            // bit through the mask 0x3.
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
        // Only the order variable is accepted; for any other id nothing is stored and false is
        // returned.
        if (BR.order == variableId) {
            setOrder((com.pritera.socialelectronicbusiness.data.model.BeautyOrders) variable);
            return true;
        }
        return false;
    }

    public void setOrder(com.pritera.socialelectronicbusiness.data.model.BeautyOrders Order) {
        // The field is written outside the lock. The dirty bit set next is what tells the coming
        // pass to read it again.
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that the order property changed before the rebind is
        // scheduled.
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
            // The flags are copied and cleared under the lock, so a setOrder that arrives during
            // the pass sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.data.model.BeautyOrders order = mOrder;
        // Example: after setOrder alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts
        // are rewritten. With the flags at 0, the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            String pkg = null;
            String server = null;
            if (order != null) {
                pkg = order.packageName;
                // A null or empty serverName shows an empty string. Otherwise a fixed label goes
                // before the name, so a serverName of A shows the label followed by A.
                server = android.text.TextUtils.isEmpty(order.serverName) ? "" : "技师：" + order.serverName;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPackageName, pkg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvServer, server);
        }
    }

    public static VerifyBeautyOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through DataBindingUtil, and root and attachToRoot are passed on
        // with their usual LayoutInflater meaning.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.verify_beauty_order, root, attachToRoot);
    }

    public static VerifyBeautyOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose tag is not this layout's, so the constructor's casts never run on
        // another layout's views.
        if (!"layout/verify_beauty_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerifyBeautyOrderBinding(bindingComponent, view);
    }
}
