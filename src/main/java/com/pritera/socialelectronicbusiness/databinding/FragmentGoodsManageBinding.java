package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.gturedi.views.StatefulLayout;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.view.CategoryExpandableListView;
import com.pritera.socialelectronicbusiness.view.CategorySwipeRefreshLayout;

/**
 * Goods list page: the category tree on the left and the paged goods list on the right, both under
 * one refresh layout. No variables are bound; the views are exposed for the screen to use
 * directly.
 */
public class FragmentGoodsManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 1 to 4; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.expandableListView, 2);
        sViewsWithIds.put(R.id.stateful, 3);
        sViewsWithIds.put(R.id.recycler_product, 4);
    }
    // views
    public final CategoryExpandableListView expandableListView;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerProduct;
    public final StatefulLayout stateful;
    public final CategorySwipeRefreshLayout swipeRefreshLayout;
    /**
     * There is nothing to bind, so a pass only clears the flag.
     */
    private long mDirtyFlags = -1L;

    public FragmentGoodsManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (CategorySwipeRefreshLayout) bindings[1];
        this.expandableListView = (CategoryExpandableListView) bindings[2];
        this.stateful = (StatefulLayout) bindings[3];
        this.recyclerProduct = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentGoodsManageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_goods_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsManageBinding(bindingComponent, view);
    }
}
