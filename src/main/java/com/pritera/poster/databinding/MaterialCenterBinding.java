/*
 * Exposes the material centre screen's back button, category RecyclerView and template ViewPager
 * as typed fields. The binding sets no adapters, listeners or values. After the constructor maps
 * the tree and flags a full refresh, rebinds only clear the flags, and all wiring is left to the
 * holder.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.poster.R;

/**
 * Binding for activity_material_center: the back button, the product category strip and the pager
 * of product template pages.
 */
public class MaterialCenterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 follow the order of these puts; with the root at 0, mapBindings needs 4
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.categoryList, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    // views
    private final LinearLayout mboundView0;
    public final ImageView backButton;
    public final RecyclerView categoryList;
    public final ViewPager viewPager;
    // others
    private long mDirtyFlags = -1L;

    public MaterialCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (ImageView) bindings[1];
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        this.categoryList = (RecyclerView) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Starts with a full refresh pending, so the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, and it stands for a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still owed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MaterialCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from activity_material_center and reports its tag.
        if (!"layout/activity_material_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MaterialCenterBinding(bindingComponent, view);
    }
}
