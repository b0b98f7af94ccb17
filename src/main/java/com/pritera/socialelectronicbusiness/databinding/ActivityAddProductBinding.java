/*
 * Looks up the views of the product form once and exposes them as public fields for the screen to
 * fill and read. With no variables and no observed fields, each binding pass only clears the dirty
 * flags and sets nothing on the views. All eight views are found by id, so the root is the only
 * view whose binding tag is consumed.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the product form (activity_add_product): name, sort index, the linked goods, the product
 * picture and the detail header picture (each with its delete badge), and the description; the
 * screen fills and reads the views itself.
 */
public class ActivityAddProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array from mapBindings; slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etTitle, 1);
        sViewsWithIds.put(R.id.etSortIndex, 2);
        sViewsWithIds.put(R.id.tvGoods, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.ivDelete, 5);
        sViewsWithIds.put(R.id.ivTopImage, 6);
        sViewsWithIds.put(R.id.ivTopDelete, 7);
        sViewsWithIds.put(R.id.etDetail, 8);
    }

    public final EditText etDetail;
    public final EditText etSortIndex;
    public final EditText etTitle;
    public final ImageView ivDelete;
    public final ImageView ivImage;
    public final ImageView ivTopDelete;
    public final ImageView ivTopImage;
    private final ScrollView mboundView0;
    public final TextView tvGoods;
    /**
     * All bits are set at first, until the constructor's invalidateAll sets just 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddProductBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight views from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        // Frees the root's tag once mapBindings has used it to locate the root.
        this.mboundView0.setTag(null);
        this.etTitle = (EditText) bindings[1];
        this.etSortIndex = (EditText) bindings[2];
        this.tvGoods = (TextView) bindings[3];
        this.ivImage = (ImageView) bindings[4];
        this.ivDelete = (ImageView) bindings[5];
        this.ivTopImage = (ImageView) bindings[6];
        this.ivTopDelete = (ImageView) bindings[7];
        this.etDetail = (EditText) bindings[8];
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
        // This layout knows no variable ids, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing the flags under the lock ends the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAddProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view lacking this layout's first-variant tag, including one with no tag at all, gets
        // a RuntimeException.
        if (!"layout/activity_add_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddProductBinding(bindingComponent, view);
    }
}
