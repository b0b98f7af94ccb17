/*
 * Shows one refund from a single Chargeback model. The views are found in one pass: slots 0 to 15
 * hold the root and the views that receive bound text or visibility, and slots 16 to 25 are looked
 * up by id and left to the screen. setChargeback stores the model, raises bit 0x1 and asks for a
 * rebind. executeBindings then copies every text field and decides the action bar and the agree
 * label in one pass. A null chargeback empties every bound text and hides the action bar.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * One refund (activity_reimburse). From the chargeback: state and time left, goods, the refund
 * details and the buyer; the agree / refuse bar shows only while the shop has to act (status 1
 * waiting for the shop, 4 returned goods waiting to be received), and the agree button says what
 * it does. Pictures and the evidence area are set by the screen.
 * Dirty bits: 0x1L chargeback, 0x2L everything.
 */
public class ActivityReimburseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids reach slots 16 to 25, above the bound views' slots 0 to 15. They are views
        // with no expression, exposed only so the screen can fill or handle them.
        sViewsWithIds.put(R.id.leave_time_layout, 16);
        sViewsWithIds.put(R.id.goods_image, 17);
        sViewsWithIds.put(R.id.evidence_title, 18);
        sViewsWithIds.put(R.id.evidence_layout, 19);
        sViewsWithIds.put(R.id.evidence_image1, 20);
        sViewsWithIds.put(R.id.evidence_image2, 21);
        sViewsWithIds.put(R.id.evidence_image3, 22);
        sViewsWithIds.put(R.id.call_buyer, 23);
        sViewsWithIds.put(R.id.negotiation_history, 24);
        sViewsWithIds.put(R.id.refuse_button, 25);
    }

    // views
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.Button agreeButton;
    public final android.widget.TextView buyer;
    public final android.widget.TextView callBuyer;
    public final android.widget.TextView createDt;
    public final android.widget.ImageView evidenceImage1;
    public final android.widget.ImageView evidenceImage2;
    public final android.widget.ImageView evidenceImage3;
    public final android.widget.LinearLayout evidenceLayout;
    public final android.widget.TextView evidenceTitle;
    public final android.widget.ImageView goodsImage;
    public final android.widget.TextView goodsName;
    public final android.widget.TextView goodsPrice;
    public final android.widget.TextView leaveTime;
    public final android.widget.LinearLayout leaveTimeLayout;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView negotiationHistory;
    public final android.widget.TextView orderCode;
    public final android.widget.TextView refundAmount;
    public final android.widget.TextView refundOrderCode;
    public final android.widget.TextView refundReason;
    public final android.widget.TextView refundRemark;
    public final android.widget.TextView refundStatus;
    public final android.widget.TextView refundType;
    public final android.widget.Button refuseButton;
    public final android.widget.TextView skuValue;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Chargeback mChargeback;
    private long mDirtyFlags = -1L;

    public ActivityReimburseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 26 is one more than the highest slot (25), so indexes 0 to 25 are valid.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.actionLayout = (android.widget.LinearLayout) bindings[14];
        // Only views that carry a bound value, plus the root, have their mapping marker cleared.
        // Views found by id, such as callBuyer, keep their tag.
        this.actionLayout.setTag(null);
        this.agreeButton = (android.widget.Button) bindings[15];
        this.agreeButton.setTag(null);
        this.buyer = (android.widget.TextView) bindings[13];
        this.buyer.setTag(null);
        this.callBuyer = (android.widget.TextView) bindings[23];
        this.createDt = (android.widget.TextView) bindings[8];
        this.createDt.setTag(null);
        this.evidenceImage1 = (android.widget.ImageView) bindings[20];
        this.evidenceImage2 = (android.widget.ImageView) bindings[21];
        this.evidenceImage3 = (android.widget.ImageView) bindings[22];
        this.evidenceLayout = (android.widget.LinearLayout) bindings[19];
        this.evidenceTitle = (android.widget.TextView) bindings[18];
        this.goodsImage = (android.widget.ImageView) bindings[17];
        this.goodsName = (android.widget.TextView) bindings[3];
        this.goodsName.setTag(null);
        this.goodsPrice = (android.widget.TextView) bindings[5];
        this.goodsPrice.setTag(null);
        this.leaveTime = (android.widget.TextView) bindings[2];
        this.leaveTime.setTag(null);
        this.leaveTimeLayout = (android.widget.LinearLayout) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negotiationHistory = (android.widget.TextView) bindings[24];
        this.orderCode = (android.widget.TextView) bindings[7];
        this.orderCode.setTag(null);
        this.refundAmount = (android.widget.TextView) bindings[11];
        this.refundAmount.setTag(null);
        this.refundOrderCode = (android.widget.TextView) bindings[6];
        this.refundOrderCode.setTag(null);
        this.refundReason = (android.widget.TextView) bindings[10];
        this.refundReason.setTag(null);
        this.refundRemark = (android.widget.TextView) bindings[12];
        this.refundRemark.setTag(null);
        this.refundStatus = (android.widget.TextView) bindings[1];
        this.refundStatus.setTag(null);
        this.refundType = (android.widget.TextView) bindings[9];
        this.refundType.setTag(null);
        this.refuseButton = (android.widget.Button) bindings[25];
        this.skuValue = (android.widget.TextView) bindings[4];
        this.skuValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the full-rebind bit. executeBindings tests the mask 0x3L, so this bit alone
            // rebinds every view even when no chargeback was set.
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
        // Only BR.chargeback is accepted. A value of another type under that id fails the cast
        // with ClassCastException; a null is stored and binds as empty.
        if (BR.chargeback == variableId) {
            setChargeback((com.pritera.socialelectronicbusiness.data.model.Chargeback) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the model before raising the flag, so the rebind that follows reads the new value.
     * The pass is applied later, not inside this call.
     */
    public void setChargeback(com.pritera.socialelectronicbusiness.data.model.Chargeback Chargeback) {
        this.mChargeback = Chargeback;
        synchronized (this) {
            // ORed in, so a pending full-rebind bit 0x2L is kept.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's chargeback property know that it changed.
        notifyPropertyChanged(BR.chargeback);
        super.requestRebind();
    }

    /**
     * Returns the last value given to setChargeback, or null before the first call.
     */
    public com.pritera.socialelectronicbusiness.data.model.Chargeback getChargeback() {
        return mChargeback;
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
        com.pritera.socialelectronicbusiness.data.model.Chargeback chargeback = mChargeback;
        // Either bit triggers the same work: a change of chargeback (0x1) and a full rebind (0x2)
        // both refresh all bound views.
        if ((dirtyFlags & 0x3L) != 0) {
            String status = null;
            String leave = null;
            String goodsName = null;
            String sku = null;
            String price = null;
            String refundCode = null;
            String orderCode = null;
            String created = null;
            String type = null;
            String reason = null;
            String amount = null;
            String remark = null;
            String buyer = null;
            // These defaults are what a null chargeback produces: every text null and the action
            // bar GONE.
            int actionVisible = android.view.View.GONE;
            String agree = null;
            if (chargeback != null) {
                status = chargeback.refundStatusStr;
                leave = chargeback.leaveTimeMsg;
                goodsName = chargeback.goodsName;
                sku = chargeback.skuValue;
                // A null price shows as empty. For example, price "12.50" with goodsNum 2 gives
                // "￥12.50 ×2", and price null with goodsNum 3 gives "￥ ×3".
                price = "￥" + (chargeback.price == null ? "" : chargeback.price) + " ×" + chargeback.goodsNum;
                refundCode = chargeback.refundOrderCode;
                orderCode = chargeback.orderCode;
                created = chargeback.createDt;
                type = chargeback.refundTypeStr;
                reason = chargeback.refundReasonStr;
                amount = chargeback.applyRefundAmount;
                remark = chargeback.refundRemark;
                // Name and phone are joined by two spaces, each replaced by "" when null. Name "A"
                // with a null phone gives "A  ".
                buyer = (chargeback.buyerName == null ? "" : chargeback.buyerName) + "  " + (chargeback.buyerPhone == null ? "" : chargeback.buyerPhone);
                // The bar shows only for refundStatus 1 or 4. Status 2, for example, sets GONE,
                // although the agree label below is still computed.
                actionVisible = chargeback.refundStatus == 1 || chargeback.refundStatus == 4 ? android.view.View.VISIBLE : android.view.View.GONE;
                // Status 4 always wins and gives "确认收货" (confirm receipt), whatever the refund
                // type. Otherwise refundType 2 gives "同意退货" (agree to return), and any other type
                // gives "同意退款" (agree to refund). For example, status 1 with type 2 gives "同意退货",
                // and status 4 with type 2 gives "确认收货".
                agree = chargeback.refundStatus == 4 ? "确认收货" : chargeback.refundType == 2 ? "同意退货" : "同意退款";
            }
            // Each setText runs on every pass, so a field that became null clears its view instead
            // of keeping the old text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundStatus, status);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leaveTime, leave);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, goodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.skuValue, sku);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPrice, price);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundOrderCode, refundCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCode, orderCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDt, created);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundType, type);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundReason, reason);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundAmount, amount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.refundRemark, remark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyer, buyer);
            // Applied on every pass, so a chargeback that leaves status 1 or 4 hides a bar that
            // was shown before.
            this.actionLayout.setVisibility(actionVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.agreeButton, agree);
        }
    }

    public static ActivityReimburseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_reimburse through DataBindingUtil and returns this binding
        // type.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_reimburse, root, attachToRoot);
    }

    public static ActivityReimburseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_reimburse is accepted. Any other view throws a
        // RuntimeException naming its tag.
        if (!"layout/activity_reimburse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReimburseBinding(bindingComponent, view);
    }
}
