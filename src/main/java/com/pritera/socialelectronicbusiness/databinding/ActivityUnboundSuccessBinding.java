/*
 * Finds the result and countdown text views by id once, when the binding is built, and exposes
 * them as fields for the activity to fill. Because there are no variables, binding only clears the
 * dirty flag. The constructor maps three slots, tags the root and schedules one rebind, and bind
 * rejects any view whose tag is not this layout's.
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
 * The result of binding or unbinding a card (activity_unbound_success): the result text and the
 * countdown to closing. No variables.
 */
public class ActivityUnboundSuccessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resultText, 1);
        // Slot 0 is the tagged root and the two ids fill slots 1 and 2, matching the array size of
        // 3.
        sViewsWithIds.put(R.id.countdownText, 2);
    }

    private final LinearLayout mboundView0;
    public final TextView resultText;
    public final TextView countdownText;
    /**
     * -1L keeps every bit pending until invalidateAll narrows it to 0x1, which the first pass then
     * clears.
     */
    private long mDirtyFlags = -1L;

    public ActivityUnboundSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultText = (TextView) bindings[1];
        this.countdownText = (TextView) bindings[2];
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Throws an unchecked RuntimeException when the tag is missing or names another layout, for
     * example on a view inflated from a different layout file.
     */
    public static ActivityUnboundSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_unbound_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnboundSuccessBinding(bindingComponent, view);
    }
}
