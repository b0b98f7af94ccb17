package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds bottom_sheet: the take-photo / pick-from-album / cancel sheet shown in a bottom dialog.
 * No variables; the callers set the click listeners.
 */
public class BottomSheetBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final TextView album;
    public final TextView camera;
    public final TextView cancel;
    private final LinearLayout mboundView0;
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views looked up only by id take slots 1 to 3, after the root.
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.album, 2);
        sViewsWithIds.put(R.id.cancel, 3);
    }

    public BottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.album = (TextView) bindings[2];
        this.camera = (TextView) bindings[1];
        this.cancel = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BottomSheetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from bottom_sheet carries this tag.
        if (!"layout/bottom_sheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomSheetBinding(bindingComponent, view);
    }
}
