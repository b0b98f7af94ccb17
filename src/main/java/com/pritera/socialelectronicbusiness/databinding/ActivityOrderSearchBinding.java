/*
 * Gives the order search screen typed access to its back arrow, keyword field, results container
 * and empty-state view under a LinearLayout root. The constructor fills all five fields from one
 * mapBindings pass, tags the root and queues a binding pass. That pass only resets the dirty flag,
 * since no variables exist. The screen wires the back action, reads the keyword and places the
 * result list inside the container.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * The order search (activity_order_search): back, keyword field, the container of the hosted
 * list and the hint over it. No variables.
 */
public class ActivityOrderSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are registered in layout order from slot 1. The constructor reads slots 1 to 4 by
        // the same numbers.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }

    // views
    public final android.widget.FrameLayout container;
    public final com.pritera.common.widget.StateView emptyView;
    public final android.widget.EditText etSearch;
    public final android.widget.ImageView ivBack;
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityOrderSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is one more than the highest slot (4).
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[3];
        this.emptyView = (com.pritera.common.widget.StateView) bindings[4];
        this.etSearch = (android.widget.EditText) bindings[2];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's mapping marker is dropped once the root is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the queued pass sees a fully built
        // binding.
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
            // The first pass, or any later invalidateAll, makes this true until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Zeroing the flags ends the pending state; no views are updated.
            mDirtyFlags = 0;
        }
    }

    public static ActivityOrderSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.activity_order_search through DataBindingUtil. Attaching to root
        // depends on attachToRoot.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_order_search, root, attachToRoot);
    }

    public static ActivityOrderSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException when the view was not inflated from
        // activity_order_search.
        if (!"layout/activity_order_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSearchBinding(bindingComponent, view);
    }
}
