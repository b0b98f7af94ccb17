/*
 * Shows one withdrawal row by copying three fields of a WithdrawApply into three text views, while
 * reasonText is only looked up by id for the screen to drive. setItem or setVariable stores the
 * item, marks it dirty and requests a rebind; executeBindings later reads the item once and writes
 * all three texts. The flags are read and cleared under the instance lock, so a set that lands
 * during a pass marks a new pass instead of being lost.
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
import com.pritera.socialelectronicbusiness.data.model.WithdrawApply;

/**
 * One withdrawal (item_withdraw): the amount, its time (createDtText), the status text and the
 * 查看原因 link the fragment shows for some statuses. Dirty bits: 0x1 item, 0x2 everything.
 */
public class ItemWithdrawBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // reasonText has no binding expression, so it is reached through this id map and takes the
        // last slot, 4, after the root and the three bound views.
        sViewsWithIds.put(R.id.reasonText, 4);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    public final TextView statusText;
    public final TextView reasonText;
    // variables
    private WithdrawApply mItem;
    private long mDirtyFlags = -1L;

    public ItemWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags on views that carry expressions; reasonText, found only by id,
        // keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.reasonText = (TextView) bindings[4];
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

    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((WithdrawApply) variable);
            return true;
        }
        return false;
    }

    public void setItem(WithdrawApply Item) {
        this.mItem = Item;
        synchronized (this) {
            // ORs rather than assigns, so a pending full rebind survives: after the constructor
            // and one setItem the flags are 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public WithdrawApply getItem() {
        return mItem;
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
        final WithdrawApply item = mItem;
        // Mask 0x3 covers both bits, so either a new item or a full invalidation rewrites all
        // three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without an item every text is set to null, emptying the row; otherwise the amount is
            // joined to a fixed leading sign by string concatenation, so an amount of 12.5 shows
            // as that sign followed by 12.5.
            TextViewBindingAdapter.setText(this.mboundView1, item == null ? null : "\u00a5" + item.amount);
            TextViewBindingAdapter.setText(this.mboundView2, item == null ? null : item.createDtText);
            TextViewBindingAdapter.setText(this.statusText, item == null ? null : item.statusDesc);
        }
    }

    public static ItemWithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWithdrawBinding(bindingComponent, view);
    }
}
