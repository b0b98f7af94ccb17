/*
 * Wraps a layout whose root is a single RecyclerView and exposes it as the public recyclerView
 * field. The layout declares no variables or observed fields, so setVariable and onFieldChange
 * always return false and executeBindings only clears the dirty flag. Adapters and layout managers
 * are set by callers through the field.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class ViewWirePopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RecyclerView recyclerView;
    // others
    private long mDirtyFlags = -1L;

    public ViewWirePopBinding(DataBindingComponent bindingComponent, View root) {

        // No observable slots are reserved. mapBindings collects one view, the root RecyclerView
        // at index 0.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With one dirty bit, invalidating only marks the binding pending until
            // executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }


    public static ViewWirePopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view lacking this layout's tag makes bind throw a RuntimeException instead of
        // returning a binding.
        if (!"layout/view_wire_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewWirePopBinding(bindingComponent, view);
    }
}
