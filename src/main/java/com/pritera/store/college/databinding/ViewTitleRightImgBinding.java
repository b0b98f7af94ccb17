/*
 * Holds the ImageView that is the root of view_title_right_img. With no variables, the only state
 * is the dirty flag: invalidateAll sets it and executeBindings clears it, so hasPendingBindings is
 * true between the two calls. inflate builds the layout, and bind wraps a view already tagged with
 * it.
 */
package com.pritera.store.college.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.college.R;

/**
 * Binds view_title_right_img: the search button. No variables.
 */
public class ViewTitleRightImgBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.ImageView rightImage;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public ViewTitleRightImgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one slot is mapped, the root itself at index 0, since no view is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rightImage = (android.widget.ImageView) bindings[0];
        this.rightImage.setTag(null);
        setRootTag(root);
        // Requests the first full rebind at once, replacing the all-bits -1 the field starts with.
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

    /**
     * Returns false for any id, since nothing here accepts a variable.
     */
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
            // Clearing the flag is the whole rebind, because no view depends on any value.
            mDirtyFlags = 0;
        }
    }

    public static ViewTitleRightImgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_title_right_img, root, attachToRoot);
    }

    public static ViewTitleRightImgBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's, null included, is refused with a
        // RuntimeException naming the tag it found.
        if (!"layout/view_title_right_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewTitleRightImgBinding(bindingComponent, view);
    }
}
