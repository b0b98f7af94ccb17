/*
 * Gives code direct handles to every view of a lesson download row, the selection mark, index,
 * type icon, name, size, status, progress bar, delete button and divider, since the layout binds
 * nothing from data. The constructor resolves the eleven views through mapBindings and marks a
 * full rebind; executeBindings only takes and clears that mark. Instances come from inflate, or
 * from bind after the root tag check.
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
 * Binds item_course_download: a lesson's download row. No variables.
 */
public class ItemCourseDownloadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry fixes a view's slot; slot 0 is the root, so the ten ids run from 1 to 10 and the
     * constructor casts must use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutItem, 1);
        sViewsWithIds.put(R.id.ivSelect, 2);
        sViewsWithIds.put(R.id.tvIndex, 3);
        sViewsWithIds.put(R.id.ivType, 4);
        sViewsWithIds.put(R.id.tvTimeName, 5);
        sViewsWithIds.put(R.id.tvSize, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.btnDelete, 9);
        sViewsWithIds.put(R.id.vDivider, 10);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout layoutItem;
    public final android.widget.ImageView ivSelect;
    public final android.widget.TextView tvIndex;
    public final android.widget.ImageView ivType;
    public final android.widget.TextView tvTimeName;
    public final android.widget.TextView tvSize;
    public final android.widget.TextView tvStatus;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView btnDelete;
    public final android.view.View vDivider;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseDownloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 and the ten views with ids at 1 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutItem = (android.widget.LinearLayout) bindings[1];
        this.ivSelect = (android.widget.ImageView) bindings[2];
        this.tvIndex = (android.widget.TextView) bindings[3];
        this.ivType = (android.widget.ImageView) bindings[4];
        this.tvTimeName = (android.widget.TextView) bindings[5];
        this.tvSize = (android.widget.TextView) bindings[6];
        this.tvStatus = (android.widget.TextView) bindings[7];
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.btnDelete = (android.widget.ImageView) bindings[9];
        this.vDivider = (android.view.View) bindings[10];
        setRootTag(root);
        // Starts with a pending full rebind, so hasPendingBindings is true until the first
        // executeBindings.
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is the whole pass here; it makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemCourseDownloadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_course_download, root, attachToRoot);
    }

    public static ItemCourseDownloadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag written for item_course_download; any other view, or
        // one with no tag, throws instead of being bound with the wrong casts.
        if (!"layout/item_course_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseDownloadBinding(bindingComponent, view);
    }
}
