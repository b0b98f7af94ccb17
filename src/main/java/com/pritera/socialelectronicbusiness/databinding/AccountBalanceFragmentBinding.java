/*
 * Holds references to the views of the wallet income tab so the screen can drive them itself.
 * There are no variables and no observed fields, so a binding pass does nothing but clear the
 * dirty flag.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.common.widget.StateView;
import com.pritera.socialelectronicbusiness.R;

/**
 * The income tab of the wallet (fragment_account_balance): the list in its refresh layout and the
 * empty view over it. No variables.
 */
public class AccountBalanceFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding tag are found by id, and each number is the slot that view gets
        // in the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }

    private final FrameLayout mboundView0;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final StateView emptyView;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to the single 0x1
     * bit, and executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public AccountBalanceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 says this binding observes no fields, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0);
        // Four slots: slot 0 is the root, found by its tag, and slots 1 to 3 come from the id
        // table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, which leaves the view's tag free.
        this.mboundView0.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyView = (StateView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Every id gives false because the layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static AccountBalanceFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's first variant; a view with no tag or any
        // other tag gets a RuntimeException.
        if (!"layout/fragment_account_balance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountBalanceFragmentBinding(bindingComponent, view);
    }
}
