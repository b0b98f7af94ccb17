/*
 * Exposes the download management layout: a refresh wrapper as the root, and one list inside it.
 * The constructor fills a two-slot array, with the list found by id, and stores the binding on the
 * root. No variables exist, so invalidateAll and executeBindings only set and clear one bit.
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
 * Binds activity_download_manage: the courses with downloads. No variables.
 */
public class ActivityDownloadManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list's id maps to slot 1; the root takes slot 0.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    // views
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public ActivityDownloadManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The root itself is the SwipeRefreshLayout and is exposed as a field.
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.swipeRefreshLayout.setTag(null);
        // The list is found by id, so its tag is left alone.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero until the pass scheduled by requestRebind has run.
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
            // The flags are reset under the lock; no view depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityDownloadManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates activity_download_manage into the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_download_manage, root, attachToRoot);
    }

    public static ActivityDownloadManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check runs before any cast, so a wrong view fails here with its tag in the
        // message.
        if (!"layout/activity_download_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadManageBinding(bindingComponent, view);
    }
}
