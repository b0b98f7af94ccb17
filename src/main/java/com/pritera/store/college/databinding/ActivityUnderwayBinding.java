/*
 * Gives typed access to the views of activity_underway, a frame holding a pull-to-refresh
 * container, a recycler list and a state view, while carrying no bound values. inflate or bind
 * produces an instance; the constructor fills the view fields from the mapped array, swaps the
 * root's layout tag for the binding tag and requests a first rebind. executeBindings takes and
 * resets the dirty flags and has nothing to write to the views.
 */
package com.pritera.store.college.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.college.R;

/**
 * Binds activity_underway: the courses being studied and the empty view. No variables.
 */
public class ActivityUnderwayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the views that have ids: 1 to 3 in layout order, with slot 0 kept for the
     * root frame.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.pritera.common.widget.StateView emptyView;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public ActivityUnderwayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for an array of 4 entries, the root and the three id-mapped views, then casts each
        // slot to its view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removing the layout tag means a second bind call on this root fails the tag check in
        // bind.
        this.mboundView0.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.emptyView = (com.pritera.common.widget.StateView) bindings[3];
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
            // Because mDirtyFlags starts at -1L, this is true even before invalidateAll has run,
            // and it turns false once executeBindings clears the flags.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock used by invalidateAll keeps a concurrent invalidation
            // from being lost between read and reset.
            mDirtyFlags = 0;
        }
    }

    public static ActivityUnderwayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_underway, root, attachToRoot);
    }

    public static ActivityUnderwayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this exact layout carries this tag; any other or null tag ends
        // in a RuntimeException.
        if (!"layout/activity_underway_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnderwayBinding(bindingComponent, view);
    }
}
