/*
 * Wraps an inflated activity_yingye_time tree, exposing the timeContainer layout and the
 * addTimeButton text view as fields and keeping the LinearLayout root private. No variables are
 * bound. The dirty flag is set to 0x1 by invalidateAll, which the constructor calls, and
 * executeBindings clears it without touching the views, so filling timeContainer with rows is the
 * screen's job.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the business hours editor (activity_yingye_time): the rows of time ranges and the add button.
 * No variables.
 */
public class YingYeTimeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timeContainer, 1);
        // These numbers are the slots the constructor reads: 1 for timeContainer and 2 for
        // addTimeButton.
        sViewsWithIds.put(R.id.addTimeButton, 2);
    }

    // views
    public final TextView addTimeButton;
    private final LinearLayout mboundView0;
    public final LinearLayout timeContainer;
    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public YingYeTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1, 2 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.addTimeButton = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root was found through its tag, which is cleared once the view is stored.
        this.mboundView0.setTag(null);
        this.timeContainer = (LinearLayout) bindings[1];
        // Stores this binding on the root so it can later be looked up from that view.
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
            // The flag is cleared under the same lock hasPendingBindings uses, so it reports no
            // pending work after a pass.
            mDirtyFlags = 0;
        }
    }

    public static YingYeTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, before the constructor casts its
        // children.
        if (!"layout/activity_yingye_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YingYeTimeBinding(bindingComponent, view);
    }
}
