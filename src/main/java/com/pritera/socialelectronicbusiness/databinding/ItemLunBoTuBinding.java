/*
 * Holds the two image views of one carousel entry and binds no data. invalidateAll sets the one
 * dirty bit and requests a pass. executeBindings only clears that bit, so hasPendingBindings turns
 * false after the first pass and the list sets the images itself.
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
 * One carousel image of the list (item_lunbotu_manage): the picture and the mask over it while it is
 * selected. No variables.
 */
public class ItemLunBoTuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image and the mask take slots 1 and 2 by id; the root takes slot 0 through its
        // layout tag.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.selectedMask, 2);
    }

    // views
    public final ImageView image;
    private final FrameLayout mboundView0;
    public final ImageView selectedMask;
    private long mDirtyFlags = -1L;

    public ItemLunBoTuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1, 2 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedMask = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is one bit because there is no variable.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // It is true from construction (-1L) until the first pass clears the mask.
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
        // There are no expressions, so clearing the mask is all a pass does.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemLunBoTuBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check rejects a view not inflated from this layout before its children are cast.
        if (!"layout/item_lunbotu_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLunBoTuBinding(bindingComponent, view);
    }
}
