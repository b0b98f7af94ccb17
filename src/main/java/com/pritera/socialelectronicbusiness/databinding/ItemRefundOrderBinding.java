/*
 * Binds one refund row: the root and seven text views are found by their layout tags and filled
 * from the RefundOrderInfo passed to setItem or setVariable, while seven other views (the index,
 * goods area, total, contact button, action bar and the reject and agree buttons) are only looked
 * up by id for the list to manage. setItem or invalidateAll sets a dirty bit and requests a
 * rebind, and executeBindings later builds labelled strings for code, type, reason and amount and
 * copies time and status as they are. Changes inside the item object are not observed, so the row
 * refreshes only on a new setItem or invalidateAll.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * One refund of the refund lists (item_order_refund): refund code, time, state, type, reason,
 * buyer and amount from the item; the number, goods line, total and buttons are set by the list.
 * Dirty bits: 0x1L item, 0x2L everything.
 */
public class ItemRefundOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots 8 to 14 follow the tag-bound slots 0 to 7 and must fit in the count of 15 given
        // to mapBindings.
        sViewsWithIds.put(R.id.order_index, 8);
        sViewsWithIds.put(R.id.goods_layout, 9);
        sViewsWithIds.put(R.id.total_price, 10);
        sViewsWithIds.put(R.id.contact_button, 11);
        sViewsWithIds.put(R.id.action_layout, 12);
        sViewsWithIds.put(R.id.reject_button, 13);
        sViewsWithIds.put(R.id.agree_button, 14);
    }

    // views
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.Button agreeButton;
    public final android.widget.TextView buyer;
    public final android.widget.ImageButton contactButton;
    public final android.widget.LinearLayout goodsLayout;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView orderIndex;
    public final android.widget.TextView refundAmount;
    public final android.widget.TextView refundCode;
    public final android.widget.TextView refundReason;
    public final android.widget.TextView refundStatus;
    public final android.widget.TextView refundTime;
    public final android.widget.TextView refundType;
    public final android.widget.Button rejectButton;
    public final android.widget.TextView totalPrice;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.RefundOrderInfo mItem;
    /**
     * Begins as -1, with every bit set, so the binding reports pending work before the constructor
     * narrows it.
     */
    private long mDirtyFlags = -1L;

    public ItemRefundOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single walk fills 15 slots: 0 is the root, 1 to 7 are the bound texts found by tag,
        // and 8 to 14 are found by the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.actionLayout = (android.widget.LinearLayout) bindings[12];
        this.agreeButton = (android.widget.Button) bindings[14];
        this.buyer = (android.widget.TextView) bindings[6];
        this.buyer.setTag(null);
        this.contactButton = (android.widget.ImageButton) bindings[11];
        this.goodsLayout = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are cleared on every tag-found view so the app can use view tags freely;
        // id-found views are left alone.
        this.mboundView0.setTag(null);
        this.orderIndex = (android.widget.TextView) bindings[8];
        this.refundAmount = (android.widget.TextView) bindings[7];
        this.refundAmount.setTag(null);
        this.refundCode = (android.widget.TextView) bindings[1];
        this.refundCode.setTag(null);
        this.refundReason = (android.widget.TextView) bindings[5];
        this.refundReason.setTag(null);
        this.refundStatus = (android.widget.TextView) bindings[3];
        this.refundStatus.setTag(null);
        this.refundTime = (android.widget.TextView) bindings[2];
        this.refundTime.setTag(null);
        this.refundType = (android.widget.TextView) bindings[4];
        this.refundType.setTag(null);
        this.rejectButton = (android.widget.Button) bindings[13];
        this.totalPrice = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment discards a pending 0x1, which is harmless because 0x2 also passes the 0x3
            // test below.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit means executeBindings has not yet consumed the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((com.pritera.socialelectronicbusiness.data.model.RefundOrderInfo) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.pritera.socialelectronicbusiness.data.model.RefundOrderInfo Item) {
        this.mItem = Item;
        synchronized (this) {
            // The bit is ORed so a waiting full refresh is not lost; requestRebind defers the
            // actual work to executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.data.model.RefundOrderInfo getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so this has nothing to handle and returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the lock; a setItem during the pass leaves its own
            // bit and leads to another pass.
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.data.model.RefundOrderInfo item = mItem;
        // Either bit triggers a full rewrite of all seven texts.
        if ((dirtyFlags & 0x3L) != 0) {
            String code = null;
            String time = null;
            String status = null;
            String type = null;
            String reason = null;
            String buyer = null;
            String amount = null;
            if (item != null) {
                // Null code, type and reason each become an empty string after their fixed label,
                // so the view shows the label alone instead of the word null.
                code = "退款编号：" + (item.refundOrderCode == null ? "" : item.refundOrderCode);
                // The creation time and the status text are used unchanged and unlabelled; a null
                // value simply clears that view.
                time = item.createDt;
                status = item.refundStatusStr;
                type = "退款方式：" + (item.refundTypeStr == null ? "" : item.refundTypeStr);
                reason = "退款原因：" + (item.refundReasonStr == null ? "" : item.refundReasonStr);
                // Buyer name and phone are joined by two spaces, with nulls as empty strings; with
                // both missing the text is just the two spaces.
                buyer = (item.buyerName == null ? "" : item.buyerName) + "  " + (item.buyerPhone == null ? "" : item.buyerPhone);
                // The amount goes through MoneyFormat.format and is prefixed with a fixed label
                // and currency sign.
                amount = "退款：￥" + com.pritera.common.util.MoneyFormat.format(item.applyRefundAmount);
            }
            // With item null all seven strings are still null here, which clears the views of a
            // reused row.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundCode, code);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundTime, time);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundStatus, status);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundType, type);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundReason, reason);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyer, buyer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundAmount, amount);
        }
    }

    public static ItemRefundOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The layout file is item_order_refund even though the class name reverses the words;
        // DataBindingUtil returns this binding for that layout.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_order_refund, root, attachToRoot);
    }

    public static ItemRefundOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only roots inflated from item_order_refund carry this tag, so a view from any other
        // layout throws here.
        if (!"layout/item_order_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRefundOrderBinding(bindingComponent, view);
    }
}
