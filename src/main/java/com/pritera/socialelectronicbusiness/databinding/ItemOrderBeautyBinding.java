/*
 * Binds one booking order row: the root and five text views are found by their layout tags and
 * filled from the BeautyOrders passed to setOrder or setVariable, while fourteen more views
 * (images, prices, badges, buttons, the action bar) are only looked up by id for the list to
 * drive. setOrder or invalidateAll sets a dirty bit and requests a rebind; the runtime then calls
 * executeBindings, which builds display strings from the order's code, status, package, technician
 * and buyer fields. Fields changed inside the order object are not observed, so the row updates
 * only when setOrder or invalidateAll is called again. inflate and bind are the two ways to obtain
 * an instance.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * One booking order of the booking lists (item_order_beauty): order code, state, package,
 * technician and buyer from the order; prices, times, badges and buttons are set by the list.
 * Dirty bits: 0x1L order, 0x2L everything.
 */
public class ItemOrderBeautyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots run from 6 to 19, right after the tag-bound slots 0 to 5, and must stay below
        // the count of 20 given to mapBindings.
        sViewsWithIds.put(R.id.index_text, 6);
        sViewsWithIds.put(R.id.package_image, 7);
        sViewsWithIds.put(R.id.appointment_image, 8);
        sViewsWithIds.put(R.id.type_text, 9);
        sViewsWithIds.put(R.id.price_text, 10);
        sViewsWithIds.put(R.id.card_price_text, 11);
        sViewsWithIds.put(R.id.cancel_text, 12);
        sViewsWithIds.put(R.id.call_button, 13);
        sViewsWithIds.put(R.id.time_text, 14);
        sViewsWithIds.put(R.id.total_label, 15);
        sViewsWithIds.put(R.id.total_text, 16);
        sViewsWithIds.put(R.id.action_layout, 17);
        sViewsWithIds.put(R.id.evaluate_button, 18);
        sViewsWithIds.put(R.id.pick_code_button, 19);
    }

    // views
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.ImageView appointmentImage;
    public final android.widget.TextView buyerText;
    public final android.widget.ImageButton callButton;
    public final android.widget.TextView cancelText;
    public final android.widget.TextView cardPriceText;
    public final android.widget.Button evaluateButton;
    public final android.widget.TextView indexText;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView orderCodeText;
    public final android.widget.ImageView packageImage;
    public final android.widget.TextView packageNameText;
    public final android.widget.Button pickCodeButton;
    public final android.widget.TextView priceText;
    public final android.widget.TextView serverText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView totalLabel;
    public final android.widget.TextView totalText;
    public final android.widget.TextView typeText;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.BeautyOrders mOrder;
    /**
     * Starts as -1, with every bit set, so the binding reads as pending before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderBeautyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree fills 20 slots: slot 0 is the root, 1 to 5 are the bound text
        // views found by tag, and 6 to 19 are found by the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.actionLayout = (android.widget.LinearLayout) bindings[17];
        this.appointmentImage = (android.widget.ImageView) bindings[8];
        this.buyerText = (android.widget.TextView) bindings[5];
        this.buyerText.setTag(null);
        this.callButton = (android.widget.ImageButton) bindings[13];
        this.cancelText = (android.widget.TextView) bindings[12];
        this.cardPriceText = (android.widget.TextView) bindings[11];
        this.evaluateButton = (android.widget.Button) bindings[18];
        this.indexText = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag-bound view has its binding tag cleared after lookup, so the tag is free for the
        // app; views found by id keep whatever tag they had.
        this.mboundView0.setTag(null);
        this.orderCodeText = (android.widget.TextView) bindings[1];
        this.orderCodeText.setTag(null);
        this.packageImage = (android.widget.ImageView) bindings[7];
        this.packageNameText = (android.widget.TextView) bindings[3];
        this.packageNameText.setTag(null);
        this.pickCodeButton = (android.widget.Button) bindings[19];
        this.priceText = (android.widget.TextView) bindings[10];
        this.serverText = (android.widget.TextView) bindings[4];
        this.serverText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[14];
        this.totalLabel = (android.widget.TextView) bindings[15];
        this.totalText = (android.widget.TextView) bindings[16];
        this.typeText = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment wipes a pending 0x1, which is harmless because executeBindings treats
            // either bit the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, whether 0x1, 0x2 or the initial all-ones value, means
            // executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.order == variableId) {
            setOrder((com.pritera.socialelectronicbusiness.data.model.BeautyOrders) variable);
            return true;
        }
        return false;
    }

    public void setOrder(com.pritera.socialelectronicbusiness.data.model.BeautyOrders Order) {
        this.mOrder = Order;
        synchronized (this) {
            // ORing keeps a pending 0x2; requestRebind only schedules the pass, so several
            // setOrder calls before the next frame produce one executeBindings.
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
        // No observable fields are registered (0 is passed to super), so this returns false and
        // schedules nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared atomically; a setOrder that lands mid-pass leaves a new
            // bit behind and triggers another pass.
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.data.model.BeautyOrders order = mOrder;
        // Both bits fall inside 0x3, so a new order and a full invalidate each refresh all five
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
            String code = null;
            String status = null;
            String pkg = null;
            String server = null;
            String buyer = null;
            if (order != null) {
                // A null orderCode becomes an empty string, so the view shows the fixed label on
                // its own instead of the word null.
                code = "订单号：" + (order.orderCode == null ? "" : order.orderCode);
                status = order.orderStatusText;
                pkg = order.packageName;
                // Null or empty serverName gives an empty text with no label; otherwise the fixed
                // label is placed before the name.
                server = android.text.TextUtils.isEmpty(order.serverName) ? "" : "技师：" + order.serverName;
                // Name and phone are joined by two spaces, with null parts turned into empty
                // strings; with both null the text is just the two spaces, and with only a name,
                // for example "Li", it is "Li" followed by two spaces.
                buyer = (order.buyerName == null ? "" : order.buyerName) + "  " + (order.buyerPhone == null ? "" : order.buyerPhone);
            }
            // With order null every string is still null here, which clears the five views so a
            // reused row shows no stale order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCodeText, code);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, status);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.packageNameText, pkg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serverText, server);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyerText, buyer);
        }
    }

    public static ItemOrderBeautyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates item_order_beauty through DataBindingUtil, which builds this binding class for
        // that layout; with attachToRoot false the root is only used for layout parameters.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_order_beauty, root, attachToRoot);
    }

    public static ItemOrderBeautyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view that was not inflated from item_order_beauty, by checking
        // the root tag the layout carries.
        if (!"layout/item_order_beauty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBeautyBinding(bindingComponent, view);
    }
}
