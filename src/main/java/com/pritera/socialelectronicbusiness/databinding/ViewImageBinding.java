/*
 * Wraps a layout whose root is a single ImageView and exposes it as the public image field. The
 * layout has no variables and no observed fields, so setVariable and onFieldChange always return
 * false and executeBindings only clears the dirty flag. Callers set the image through the field
 * directly.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class ViewImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView image;
    // others
    private long mDirtyFlags = -1L;

    public ViewImageBinding(DataBindingComponent bindingComponent, View root) {

        // No observable slots are reserved. mapBindings collects one view, the root ImageView at
        // index 0.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[0];
        this.image.setTag(null);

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
            // Only one dirty bit exists. Setting it makes hasPendingBindings true until the next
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


    public static ViewImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted. Any other view throws a
        // RuntimeException.
        if (!"layout/view_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewImageBinding(bindingComponent, view);
    }
}
