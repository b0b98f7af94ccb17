/*
 * Holds the views of one picture in a negotiation step and binds no data. The constructor maps the
 * frame root by its layout tag and the image by id, clears the root tag and calls invalidateAll.
 * The resulting pass only clears the single dirty bit, so the list loads the image into ivImage
 * directly.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * One picture of a negotiation step (item_negotiation_history_child_img). No variables.
 */
public class ItemNegotiationImgBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image takes slot 1 by id; the root takes slot 0 through its tag.
        sViewsWithIds.put(R.id.iv_image, 1);
    }

    // views
    public final android.widget.ImageView ivImage;
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemNegotiationImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, 0 and 1. Only the root's tag is cleared, because the image is found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivImage = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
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
            // With nothing to evaluate, a pass only clears the mask and ends the pending state.
            mDirtyFlags = 0;
        }
    }

    public static ItemNegotiationImgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Data-binding inflation sets the root tag that bind checks.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_negotiation_history_child_img, root, attachToRoot);
    }

    public static ItemNegotiationImgBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout throws here before it is cast.
        if (!"layout/item_negotiation_history_child_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNegotiationImgBinding(bindingComponent, view);
    }
}
