/*
 * Holds the picture editor's views: a confirm text, a crop container with the CutPhotoView and a
 * StickerView overlay, a crop panel with its preview image, a reset-or-undo text, a RecyclerView
 * list and a tools row. It binds no variables or expressions, so the editor works on the public
 * fields directly. Each rebind pass only clears mDirtyFlags.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.poster.R;
import com.pritera.poster.ui.widget.CutPhotoView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;

/**
 * Binding for activity_edit_picture, the picture editor: the confirm button, the photo with its
 * sticker overlay and the crop preview panel, the reset/undo button, the filter/sticker list and
 * the tool bar.
 */
public class EditPictureBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Nine ids map to slots 1 to 9 in the order listed; slot 0 is the root, so mapBindings is
        // asked for ten slots.
        sViewsWithIds.put(R.id.confirmButton, 1);
        sViewsWithIds.put(R.id.cropContainer, 2);
        sViewsWithIds.put(R.id.cutPhotoView, 3);
        sViewsWithIds.put(R.id.chartletView, 4);
        sViewsWithIds.put(R.id.cropPanel, 5);
        sViewsWithIds.put(R.id.cropPreview, 6);
        sViewsWithIds.put(R.id.resetOrUndoButton, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.toolsLayout, 9);
    }

    // views
    private final LinearLayout mboundView0;
    public final TextView confirmButton;
    public final FrameLayout cropContainer;
    public final CutPhotoView cutPhotoView;
    public final StickerView chartletView;
    public final FrameLayout cropPanel;
    public final ImageView cropPreview;
    public final TextView resetOrUndoButton;
    public final RecyclerView recyclerView;
    public final LinearLayout toolsLayout;
    // others
    private long mDirtyFlags = -1L;

    public EditPictureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // here, while the binding is being built.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.confirmButton = (TextView) bindings[1];
        this.cropContainer = (FrameLayout) bindings[2];
        this.cutPhotoView = (CutPhotoView) bindings[3];
        this.chartletView = (StickerView) bindings[4];
        this.cropPanel = (FrameLayout) bindings[5];
        this.cropPreview = (ImageView) bindings[6];
        this.resetOrUndoButton = (TextView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[8];
        this.toolsLayout = (LinearLayout) bindings[9];
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks a full rebind, which changes no view here.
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
        // No variables are declared, so every id is refused.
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
            // Read and reset in one lock, so an invalidate during the pass raises the bit again
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static EditPictureBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with that tag in the message.
        if (!"layout/activity_edit_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditPictureBinding(bindingComponent, view);
    }
}
