/*
 * Gives typed access to the back button and root of the include_toolbar_poster bar. Nothing is
 * bound, so the click behaviour must be set by the code that owns the binding. The rebind cycle
 * only sets and clears one dirty bit.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritera.poster.R;

/**
 * Binding for include_toolbar_poster, the title bar of the feedback screen: its back button.
 */
public class IncludeToolbarPosterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The back button is the only id-mapped view, in slot 1. The root is slot 0.
        sViewsWithIds.put(R.id.backButton, 1);
    }

    // views
    private final RelativeLayout mboundView0;
    public final ImageView backButton;
    // others
    private long mDirtyFlags = -1L;

    public IncludeToolbarPosterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the back button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's binding tag is not needed after mapping and is cleared.
        this.mboundView0.setTag(null);
        this.backButton = (ImageView) bindings[1];
        setRootTag(root);
        // Replaces the -1L start value with 0x1 and queues a rebind that updates no view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and zeroed under the lock. This pass only clears the pending
            // state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static IncludeToolbarPosterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is placed on the root when include_toolbar_poster is inflated. A view without it
        // throws.
        if (!"layout/include_toolbar_poster_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeToolbarPosterBinding(bindingComponent, view);
    }
}
