/*
 * Exposes the picture action popup's five TextView buttons as typed fields, so the holder can
 * attach click handling. Nothing is bound from variables. The constructor maps the tree into six
 * slots and flags a full refresh, and each rebind only clears the flags.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.poster.R;

/**
 * Binding for pop_poster_details, the actions offered for a tapped picture: replace, rotate, edit,
 * zoom in and zoom out.
 */
public class PopupEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The buttons fill slots 1 to 5 in the order they are put here, after the root at 0. A
        // sixth button would need a new entry, a size of 7 for mapBindings and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.replaceButton, 1);
        sViewsWithIds.put(R.id.rotateButton, 2);
        sViewsWithIds.put(R.id.editButton, 3);
        sViewsWithIds.put(R.id.zoomInButton, 4);
        sViewsWithIds.put(R.id.zoomOutButton, 5);
    }

    // views
    private final LinearLayout mboundView0;
    public final TextView replaceButton;
    public final TextView rotateButton;
    public final TextView editButton;
    public final TextView zoomInButton;
    public final TextView zoomOutButton;
    // others
    private long mDirtyFlags = -1L;

    public PopupEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each cast assumes the layout declares a TextView at that slot.
        this.replaceButton = (TextView) bindings[1];
        this.rotateButton = (TextView) bindings[2];
        this.editButton = (TextView) bindings[3];
        this.zoomInButton = (TextView) bindings[4];
        this.zoomOutButton = (TextView) bindings[5];
        setRootTag(root);
        // Sets the full-refresh bit and requests the first rebind.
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
            // Taking and clearing the flags together makes hasPendingBindings return false after
            // this runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged as pop_poster_details passes; a missing or different tag throws
        // before any cast.
        if (!"layout/pop_poster_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupEditBinding(bindingComponent, view);
    }
}
