/*
 * Wraps an already inflated title_right_icon_add view tree and exposes its ivAdd image view as a
 * field, keeping the FrameLayout root private. The layout binds no variables, so the dirty flag is
 * the only state it keeps. invalidateAll sets bit 0x1 and schedules a pass, and executeBindings
 * clears the flag without touching any view.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds title_right_icon_add: the add icon placed at the right of a title bar. No variables.
 */
public class TitleRightIconAddBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The number is the slot the constructor reads from the array mapBindings returns, so
        // ivAdd must come back at index 1.
        sViewsWithIds.put(R.id.ivAdd, 1);
    }

    // views
    public final ImageView ivAdd;
    private final FrameLayout mboundView0;
    /**
     * Every bit is set at first, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TitleRightIconAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivAdd = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag let mapBindings find it, and it is cleared once the view is stored.
        this.mboundView0.setTag(null);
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
            // The flag is cleared under the same lock hasPendingBindings takes, so that method
            // reports false once a pass has run.
            mDirtyFlags = 0;
        }
    }

    public static TitleRightIconAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, so the constructor's casts are never
        // applied to views from another layout.
        if (!"layout/title_right_icon_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleRightIconAddBinding(bindingComponent, view);
    }
}
