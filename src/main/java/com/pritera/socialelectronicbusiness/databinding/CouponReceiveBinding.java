/*
 * Wraps the inflated coupon receipts layout and exposes the content layout, list and state view as
 * typed fields. bind checks the root's layout tag, and the constructor maps the three id-table
 * views plus the tagged root. invalidateAll then schedules a pass. The layout binds no variables,
 * so passes only clear the dirty flag; showing the content or the empty state is left to whoever
 * holds the fields.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritera.common.widget.StateView;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the coupon receipts content (activity_coupon_receive): the column heads and the list, shown
 * once receipts arrive, and the empty view. No variables.
 */
public class CouponReceiveBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        // These slot numbers must match the casts in the constructor: 1 is the LinearLayout, 2 the
        // RecyclerView and 3 the StateView.
        sViewsWithIds.put(R.id.stateView, 3);
    }

    // views
    public final LinearLayout contentLayout;
    private final FrameLayout mboundView0;
    public final RecyclerView recyclerView;
    public final StateView stateView;
    /**
     * -1L leaves every bit set until the first pass, so hasPendingBindings is true right after
     * construction.
     */
    private long mDirtyFlags = -1L;

    public CouponReceiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1, 2, 3 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the root's binding tag frees the view's tag for other use once its slot is
        // filled.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.stateView = (StateView) bindings[3];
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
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
    }

    public static CouponReceiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws before the constructor casts any view.
        if (!"layout/activity_coupon_receive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponReceiveBinding(bindingComponent, view);
    }
}
