/*
 * Wraps the inflated coupon list layout and exposes its RecyclerView and StateView as typed fields
 * for the screen to drive. bind checks the root's layout tag; the constructor then maps the views,
 * clears the root's tag and schedules a rebind. Having no variables, each binding pass only clears
 * the dirty flag and leaves the views as the screen set them.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.common.widget.StateView;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the coupon list content (activity_coupon_list): the list, inside the frame's refresh layout,
 * and its empty view. No variables.
 */
public class CouponListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        // Both exposed views come from ids, so the array needs three slots: the root plus these
        // two.
        sViewsWithIds.put(R.id.stateView, 2);
    }

    // views
    private final FrameLayout mboundView0;
    public final RecyclerView recyclerView;
    public final StateView stateView;
    /**
     * All bits are set at the start, which keeps hasPendingBindings true until executeBindings
     * zeroes the flag.
     */
    private long mDirtyFlags = -1L;

    public CouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1, 2 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.stateView = (StateView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so the flag stays
        // 0x1 until that pass.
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

    public static CouponListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root not inflated from activity_coupon_list, including one whose tag is
        // null.
        if (!"layout/activity_coupon_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponListBinding(bindingComponent, view);
    }
}
