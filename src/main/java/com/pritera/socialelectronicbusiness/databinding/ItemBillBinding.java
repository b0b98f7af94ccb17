/*
 * Shows one Bill as a row of four text views: buyer name, creation time, formatted total and pay
 * type. setBill stores the bill, marks bit 0x1 and requests a rebind; invalidateAll marks 0x2, and
 * executeBindings treats either bit the same way by recomputing and setting all four texts. The
 * bill is held without change registration, so edits to a bound Bill appear only after setBill or
 * invalidateAll is called again.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.data.model.Bill;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.BR;

public class ItemBillBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // No view is looked up by id; all five slots are the tagged views that the constructor
        // clears.
        sViewsWithIds = null;
    }

    private Bill mBill;
    private long mDirtyFlags = -1L;
    private final TextView buyerNameView;
    private final TextView createDtView;
    private final LinearLayout rootLayout;
    private final TextView totalMoneyView;
    private final TextView payTypeView;

    public ItemBillBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: the bill is kept as a plain reference and never registered for
        // change notices.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.buyerNameView = (TextView)bindings[1];
        this.buyerNameView.setTag(null);
        this.createDtView = (TextView)bindings[2];
        this.createDtView.setTag(null);
        this.totalMoneyView = (TextView)bindings[3];
        this.totalMoneyView.setTag(null);
        this.payTypeView = (TextView)bindings[4];
        this.payTypeView.setTag(null);
        setRootTag(root);
        // Marks the initial pass so all four texts are set on first bind, even before any bill is
        // supplied.
        invalidateAll();
    }

    public void invalidateAll() {

        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.bill == variableId) {
            setBill((Bill) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBill(Bill Bill) {
        // The field is set before the dirty bit, so the pass that requestRebind schedules reads
        // the new bill.
        this.mBill = Bill;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can ever trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null bill these defaults are kept: three texts become null while totalMoney stays
        // 0.0, so the total view still shows MoneyUtils.getMoney(0.0) rather than going blank.
        double totalMoney = 0.000000;
        java.lang.String totalMoneyString = null;
        java.lang.String createDt = null;
        java.lang.String payTypeStr = null;
        java.lang.String buyerName = null;
        Bill Bill = mBill;

        // Bit 0x1 (new bill) and bit 0x2 (invalidate) both recompute every value, including the
        // formatted total.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Bill != null) {
                    // read Bill.totalMoney
                    totalMoney = Bill.totalMoney;
                    // read Bill.createDt
                    createDt = Bill.createDt;
                    // read Bill.payTypeStr
                    payTypeStr = Bill.payTypeStr;
                    // read Bill.buyerName
                    buyerName = Bill.buyerName;
                }


                // read MoneyUtils.getMoney(Bill.totalMoney)
                totalMoneyString = MoneyUtils.getMoney(totalMoney);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.buyerNameView, buyerName);
            TextViewBindingAdapter.setText(this.createDtView, createDt);
            TextViewBindingAdapter.setText(this.totalMoneyView, totalMoneyString);
            TextViewBindingAdapter.setText(this.payTypeView, payTypeStr);
        }
    }
    public static ItemBillBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/item_bill_0"; any other or missing tag throws, and
        // String.valueOf keeps a null tag printable in the message.
        if (!"layout/item_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + String.valueOf(view.getTag()));
        }
        return new ItemBillBinding(bindingComponent, view);
    }
}
