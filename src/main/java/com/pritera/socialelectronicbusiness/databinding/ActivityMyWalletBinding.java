/*
 * Wraps activity_my_wallet and wires its two click targets to a
 * MyWalletActivity.WalletClickHandler. Setting the handler through setClickHandler or setVariable
 * stores it, marks bit 0x1 dirty and schedules a rebind; executeBindings then reads the handler
 * once and, if either the handler bit or the full-rebind bit 0x2 is set, replaces the click
 * listeners on the view in slot 1 and on monthText. The amount and income texts, the tabs and the
 * pager are only exposed as fields; nothing here writes to them.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.MyWalletActivity;

/**
 * The wallet screen (activity_my_wallet): the withdrawable amount and the platform income, the 提现
 * button and the month label (both go to the clickHandler), and the income / withdrawal tabs.
 * Dirty bits: 0x1 clickHandler, 0x2 everything.
 */
public class ActivityMyWalletBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 6 come from ids; slots 1 and 2 are found by their binding tags, which is
        // why the constructor clears those tags.
        sViewsWithIds.put(R.id.withdrawAmountText, 3);
        sViewsWithIds.put(R.id.platformIncomeText, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final TextView monthText;
    public final TextView withdrawAmountText;
    public final TextView platformIncomeText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    // variables
    private MyWalletActivity.WalletClickHandler mClickHandler;
    private long mDirtyFlags = -1L;

    public ActivityMyWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: tagged views 0 to 2 plus ids 3 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.monthText = (TextView) bindings[2];
        this.monthText.setTag(null);
        this.withdrawAmountText = (TextView) bindings[3];
        this.platformIncomeText = (TextView) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, so the first pass sets the listeners even if no handler
            // was ever set; they are then cleared to null.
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
        if (BR.clickHandler == variableId) {
            setClickHandler((MyWalletActivity.WalletClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setClickHandler(MyWalletActivity.WalletClickHandler ClickHandler) {
        // The field is written before the dirty bit, so the pass that sees the bit reads this
        // handler. Example: a fresh binding holds 0x2; this call makes it 0x3, and one pass covers
        // both.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that clickHandler changed, then schedules the pass.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    public MyWalletActivity.WalletClickHandler getClickHandler() {
        return mClickHandler;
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
        final MyWalletActivity.WalletClickHandler clickHandler = mClickHandler;
        // 0x3 masks both bits, so either a new handler or a full rebind reaches this block; with
        // neither, the listeners are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener closes over the handler read above, so a later setClickHandler takes
            // effect only once the next pass replaces it; a null handler leaves no listener.
            this.mboundView1.setOnClickListener(clickHandler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHandler.onWithdrawClick(v);
                }
            });
            this.monthText.setOnClickListener(clickHandler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHandler.onDateClick(v);
                }
            });
        }
    }

    public static ActivityMyWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, or untagged, before the casts can fail.
        if (!"layout/activity_my_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyWalletBinding(bindingComponent, view);
    }
}
