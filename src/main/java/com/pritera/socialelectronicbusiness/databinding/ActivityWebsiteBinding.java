/*
 * Exposes the root and the RecyclerView of the website menu for the activity to fill. The layout
 * declares no variables, so executeBindings only clears the dirty flags and the views get nothing
 * from here. bind checks the root's layout tag before building the binding.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the company website menu (activity_website): the grid of its entries.
 */
public class ActivityWebsiteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The RecyclerView has no binding tag and is mapped by id to slot 1; the root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    /**
     * All bits stay set until invalidateAll in the constructor narrows them to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebsiteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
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
        // No variable ids are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind, and it makes hasPendingBindings return false
        // afterwards.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityWebsiteBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout throws here.
        if (!"layout/activity_website_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebsiteBinding(bindingComponent, view);
    }
}
