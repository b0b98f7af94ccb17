/*
 * Holds the image view of one message picture inside a frame root, so an adapter can load pictures
 * into it directly. No variables are declared, so setVariable always refuses and a binding pass
 * only clears the dirty flag.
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
 * Binds one picture of a visitor message (item_msg_details_img).
 */
public class MessageImageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image is found by id and takes slot 1; the root fills slot 0, which matches the
        // array size of 2.
        sViewsWithIds.put(R.id.ivImage, 1);
    }

    public final ImageView ivImage;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MessageImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root had a binding tag to clear; ivImage keeps its own tag.
        this.mboundView0.setTag(null);
        this.ivImage = (ImageView) bindings[1];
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
            // True from construction until the first pass runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MessageImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the root's tag before any mapping and throws a RuntimeException with the found
        // tag when the view came from another layout.
        if (!"layout/item_msg_details_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageImageItemBinding(bindingComponent, view);
    }
}
