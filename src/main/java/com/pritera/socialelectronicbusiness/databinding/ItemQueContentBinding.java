package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds item_que_content: one block of a question's answer, shown either as text or as an image.
 * No variables.
 */
public class ItemQueContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final ImageView contentImg;
    public final TextView contentText;
    private final FrameLayout mboundView0;
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views looked up only by id take slots 1 to 2, after the root.
        sViewsWithIds.put(R.id.contentText, 1);
        sViewsWithIds.put(R.id.contentImg, 2);
    }

    public ItemQueContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentImg = (ImageView) bindings[2];
        this.contentText = (TextView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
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

    public static ItemQueContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_que_content carries this tag.
        if (!"layout/item_que_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQueContentBinding(bindingComponent, view);
    }
}
