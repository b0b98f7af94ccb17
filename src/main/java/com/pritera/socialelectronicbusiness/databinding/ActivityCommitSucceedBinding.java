/*
 * Wraps a layout tagged "layout/activity_commit_succeed_0" whose root is a RelativeLayout and
 * which holds no variables, so the binding stores no data. setVariable rejects every id, and
 * executeBindings does nothing but clear the dirty flag that construction and invalidateAll set.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class ActivityCommitSucceedBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view ids are mapped, so mapBindings is asked for one slot, the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    public ActivityCommitSucceedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true from construction until the
            // first executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityCommitSucceedBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag makes bind throw a RuntimeException naming the tag it
        // found.
        if ("layout/activity_commit_succeed_0".equals(view.getTag())) {
            return new ActivityCommitSucceedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
