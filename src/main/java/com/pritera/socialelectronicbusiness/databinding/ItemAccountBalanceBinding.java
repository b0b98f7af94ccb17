/*
 * Shows one IncomeHistory as three texts: its type name, its creation time text and its amount
 * with a leading plus sign. setIncomeHistory stores the record and flags bit 0x1. The scheduled
 * executeBindings then writes all three texts whenever that bit or the full-rebind bit 0x2 is set.
 * No view is looked up by id; each one is reached through its binding tag.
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
import com.pritera.socialelectronicbusiness.data.model.IncomeHistory;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;

/**
 * One income record (item_account_balance): its kind, its time (createDtText) and the amount,
 * shown as "+12.50". Dirty bits: 0x1 incomeHistory, 0x2 everything.
 */
public class ItemAccountBalanceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here carries a binding tag and none needs an id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    // variables
    private IncomeHistory mIncomeHistory;
    private long mDirtyFlags = -1L;

    public ItemAccountBalanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three texts in slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared after mapping, so bind on the same root afterwards fails its tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 alone; the 0x3 mask in executeBindings handles it the same way as a new
            // record.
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

    public boolean setVariable(int variableId, Object variable) {
        // Only incomeHistory is accepted; other ids return false, and a wrong type throws in the
        // cast.
        if (BR.incomeHistory == variableId) {
            setIncomeHistory((IncomeHistory) variable);
            return true;
        }
        return false;
    }

    public void setIncomeHistory(IncomeHistory IncomeHistory) {
        // A null record is allowed and clears all three texts on the next pass.
        this.mIncomeHistory = IncomeHistory;
        synchronized (this) {
            // ORed so that a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that incomeHistory changed.
        notifyPropertyChanged(BR.incomeHistory);
        super.requestRebind();
    }

    public IncomeHistory getIncomeHistory() {
        return mIncomeHistory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and reset under the lock, so a setter arriving during the pass schedules a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final IncomeHistory incomeHistory = mIncomeHistory;
        // Example: flags are 0x1 after a set, 0x2 after invalidateAll and 0x3 after both; each
        // gives a nonzero result, so all three texts are written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, incomeHistory == null ? null : incomeHistory.typeName);
            TextViewBindingAdapter.setText(this.mboundView2, incomeHistory == null ? null : incomeHistory.createDtText);
            // The plus sign is prepended only for a non-null record; the number text itself comes
            // from MoneyUtils.format.
            TextViewBindingAdapter.setText(this.mboundView3, incomeHistory == null ? null : "+" + MoneyUtils.format(incomeHistory.amount));
        }
    }

    public static ItemAccountBalanceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects roots not inflated from item_account_balance, null tags included.
        if (!"layout/item_account_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAccountBalanceBinding(bindingComponent, view);
    }
}
