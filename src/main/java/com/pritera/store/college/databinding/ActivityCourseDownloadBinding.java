/*
 * Gives the course download screen typed access to its views and binds no data to them. The
 * constructor takes eleven views from the layout, ten of them by id, stores itself on the root and
 * marks one full rebind. With no variables, the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears one bit and changes no view. Screen
 * code reads the public fields and sets text, images and listeners itself.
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
 * Binds activity_course_download: the course, its lessons, the storage figures, start/pause all
 * and the edit bar. No variables.
 */
public class ActivityCourseDownloadBinding extends ViewDataBinding {
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id below sits at the slot given next to it; slot 0 is taken by the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 10 follow the order of the fields; the constructor's casts rely on this
        // mapping.
        sViewsWithIds.put(R.id.ivCourseImage, 1);
        sViewsWithIds.put(R.id.tvCourseName, 2);
        sViewsWithIds.put(R.id.tvCourseInfo, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tvDownloadedSize, 5);
        sViewsWithIds.put(R.id.tvAvailableSpace, 6);
        sViewsWithIds.put(R.id.tvToggleAll, 7);
        sViewsWithIds.put(R.id.layoutEdit, 8);
        sViewsWithIds.put(R.id.tvSelectAll, 9);
        sViewsWithIds.put(R.id.tvDelete, 10);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each public field is final and set once in the constructor, so code that holds the binding
     * can read the field without a null check once construction has finished.
     */
    public final android.widget.ImageView ivCourseImage;
    public final android.widget.TextView tvCourseName;
    public final android.widget.TextView tvCourseInfo;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvDownloadedSize;
    public final android.widget.TextView tvAvailableSpace;
    public final android.widget.TextView tvToggleAll;
    public final android.widget.LinearLayout layoutEdit;
    public final android.widget.TextView tvSelectAll;
    public final android.widget.TextView tvDelete;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root inflated from activity_course_download, which is checked in bind.
     */
    public ActivityCourseDownloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root plus the ten views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; views found by id keep their own tags.
        this.mboundView0.setTag(null);
        this.ivCourseImage = (android.widget.ImageView) bindings[1];
        this.tvCourseName = (android.widget.TextView) bindings[2];
        this.tvCourseInfo = (android.widget.TextView) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvDownloadedSize = (android.widget.TextView) bindings[5];
        this.tvAvailableSpace = (android.widget.TextView) bindings[6];
        this.tvToggleAll = (android.widget.TextView) bindings[7];
        this.layoutEdit = (android.widget.LinearLayout) bindings[8];
        this.tvSelectAll = (android.widget.TextView) bindings[9];
        this.tvDelete = (android.widget.TextView) bindings[10];
        // Stores the binding on the root, so it can be looked up again from that view.
        setRootTag(root);
        // Leaves flag 0x1 set until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever was set before; with one bit there is nothing to merge.
            mDirtyFlags = 0x1L;
        }
        // Schedules the bind pass; that pass only resets the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings, and false afterwards.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so callers setting values through the generic path see that
     * nothing was taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed zero local fields, so no observed field can ever change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is read and reset under the lock; the copy is not used further, since no
            // view depends on it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCourseDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses activity_course_download; with attachToRoot false the parent supplies only layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_download, root, attachToRoot);
    }

    public static ActivityCourseDownloadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one with no tag, fails here before any cast is
        // tried.
        if (!"layout/activity_course_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseDownloadBinding(bindingComponent, view);
    }
}
