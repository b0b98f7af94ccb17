/*
 * Gives typed access to the root frame, the shape container and the poster picture view of one
 * inflated poster_view_image layout. There are no variables to bind, so the rebind cycle only sets
 * and clears a single dirty bit. Callers construct the binding directly or go through bind, which
 * rejects views without the layout's root tag.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.poster.R;
import com.pritera.poster.ui.widget.poster.PosterImageView;
import com.pritera.poster.ui.widget.poster.ShapeLayout;

/**
 * Binding for poster_view_image, one picture of a poster: the shape (rectangle or circle, with its
 * border) and the picture in it.
 */
public class ImageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the shape container and the picture are looked up by id, into slots 1 and 2. The
        // root fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shapeLayout, 1);
        sViewsWithIds.put(R.id.imageView, 2);
    }

    // views
    private final FrameLayout mboundView0;
    public final ShapeLayout shapeLayout;
    public final PosterImageView imageView;
    // others
    private long mDirtyFlags = -1L;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 3 slots cover the root plus the two id-mapped views. A smaller count would leave no
        // room for slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the binding tag read from the root during mapping.
        this.mboundView0.setTag(null);
        this.shapeLayout = (ShapeLayout) bindings[1];
        this.imageView = (PosterImageView) bindings[2];
        // Registers this binding on the root view so the library can recover it later.
        setRootTag(root);
        // Turns the all-bits -1L start value into 0x1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, and it stands for a full rebind.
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
            // Takes and resets the flags inside the lock. No view is updated, because nothing is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is set on the root of poster_view_image when it is inflated. A view from another
        // layout throws with its actual tag in the message.
        if (!"layout/poster_view_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageItemBinding(bindingComponent, view);
    }
}
