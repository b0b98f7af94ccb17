/*
 * Exposes the views of course_download_pop, a vertical layout with a free-space label, a close
 * control, a refreshable lesson list, a select-all check box and manage and confirm controls. No
 * values are bound: the screen that owns the binding reads and writes these views directly. The
 * constructor maps and casts all seven views, tags the root and schedules a first rebind, and
 * executeBindings then only resets the dirty flags.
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
 * Binds course_download_pop: free space, close, the lessons, select all, manage and confirm. No
 * variables.
 */
public class CourseDownloadPopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets its own slot from 1 to 7, in the order the views appear; slot 0 is always the
     * root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.availableSpace, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.selectAllCheckBox, 5);
        sViewsWithIds.put(R.id.manageDownloadsButton, 6);
        sViewsWithIds.put(R.id.confirmDownloadButton, 7);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView availableSpace;
    public final android.widget.TextView closeButton;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.CheckBox selectAllCheckBox;
    public final android.widget.TextView manageDownloadsButton;
    public final android.widget.TextView confirmDownloadButton;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public CourseDownloadPopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 8 covers the root and all seven views registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root so that bind rejects this view if called on it again.
        this.mboundView0.setTag(null);
        this.availableSpace = (android.widget.TextView) bindings[1];
        this.closeButton = (android.widget.TextView) bindings[2];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.selectAllCheckBox = (android.widget.CheckBox) bindings[5];
        this.manageDownloadsButton = (android.widget.TextView) bindings[6];
        this.confirmDownloadButton = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // invalidateAll overwrites the flags with the full-rebind bit rather than adding to them,
        // then schedules the rebind through requestRebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, which tells the caller the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass was told there are 0 observed fields, so no field change
        // can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this reset hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static CourseDownloadPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates course_download_pop through DataBindingUtil, which returns the binding for that
        // layout; attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.course_download_pop, root, attachToRoot);
    }

    public static CourseDownloadPopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout throws, with the found tag in the message.
        if (!"layout/course_download_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseDownloadPopBinding(bindingComponent, view);
    }
}
