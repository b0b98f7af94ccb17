/*
 * Binds a layout whose only captured view is its root LinearLayout. It accepts no variables and
 * writes no view values. The dirty-flag steps still run: the constructor calls invalidateAll,
 * which sets bit 0x1 and queues a rebind. executeBindings then only clears the flags, after which
 * hasPendingBindings returns false.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

public class ActivityOperationAnalysisBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ActivityOperationAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot and no id table: the root is the only view captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value declared below. Field initializers run
                // before the constructor body, so this assignment wins.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is rejected, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing is the whole pass. Nothing is written to the view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityOperationAnalysisBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must match this string exactly. Otherwise a RuntimeException is thrown.
        if (!"layout/activity_operation_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOperationAnalysisBinding(bindingComponent, view);
    }
}
