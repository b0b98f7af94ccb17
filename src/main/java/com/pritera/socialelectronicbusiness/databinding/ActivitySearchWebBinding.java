/*
 * Holds direct references to the website search screen's views, found by id once when the binding
 * is built, so the activity can switch between the four result lists and drive them itself. Only
 * the root carries a binding tag. Every other view comes from the id table, which fills slots 1 to
 * 14 of a fifteen-slot array. There are no variables or expressions, so a rebind only resets the
 * dirty flag. The constructor ends with invalidateAll, and bind checks the root tag before
 * building an instance.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.pritera.common.widget.StateView;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the website search screen (activity_search_web): back button and search field, then one
 * list (refresh layout, list, empty view) for each of news, jobs, products and messages; the screen
 * shows only the one it searches.
 */
public class ActivitySearchWebBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each group of three ids (container, list and empty view) takes consecutive slots: news 3 to
     * 5, jobs 6 to 8, products 9 to 11 and messages 12 to 14. Adding a view means adding a new
     * slot here and a larger array size in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.newsContainer, 3);
        sViewsWithIds.put(R.id.newsRecycler, 4);
        sViewsWithIds.put(R.id.newsEmptyView, 5);
        sViewsWithIds.put(R.id.jobContainer, 6);
        sViewsWithIds.put(R.id.jobRecycler, 7);
        sViewsWithIds.put(R.id.jobEmptyView, 8);
        sViewsWithIds.put(R.id.productContainer, 9);
        sViewsWithIds.put(R.id.productRecycler, 10);
        sViewsWithIds.put(R.id.productEmptyView, 11);
        sViewsWithIds.put(R.id.messageContainer, 12);
        sViewsWithIds.put(R.id.messageRecycler, 13);
        sViewsWithIds.put(R.id.messageEmptyView, 14);
    }

    public final EditText etSearch;
    public final ImageView ivBack;
    public final SwipeRefreshLayout jobContainer;
    public final StateView jobEmptyView;
    public final RecyclerView jobRecycler;
    private final LinearLayout mboundView0;
    public final SwipeRefreshLayout messageContainer;
    public final StateView messageEmptyView;
    public final RecyclerView messageRecycler;
    public final SwipeRefreshLayout newsContainer;
    public final StateView newsEmptyView;
    public final RecyclerView newsRecycler;
    public final SwipeRefreshLayout productContainer;
    public final StateView productEmptyView;
    public final RecyclerView productRecycler;
    /**
     * -1L marks every bit dirty until invalidateAll in the constructor replaces it with the single
     * full-rebind bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchWebBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 15 is one past the highest slot, 14, so every slot named in the id table fits
        // in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Dropping the root's layout tag makes any later bind on the same root fail its tag check.
        this.mboundView0.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.etSearch = (EditText) bindings[2];
        this.newsContainer = (SwipeRefreshLayout) bindings[3];
        this.newsRecycler = (RecyclerView) bindings[4];
        this.newsEmptyView = (StateView) bindings[5];
        this.jobContainer = (SwipeRefreshLayout) bindings[6];
        this.jobRecycler = (RecyclerView) bindings[7];
        this.jobEmptyView = (StateView) bindings[8];
        this.productContainer = (SwipeRefreshLayout) bindings[9];
        this.productRecycler = (RecyclerView) bindings[10];
        this.productEmptyView = (StateView) bindings[11];
        this.messageContainer = (SwipeRefreshLayout) bindings[12];
        this.messageRecycler = (RecyclerView) bindings[13];
        this.messageEmptyView = (StateView) bindings[14];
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
            // Returns true from construction until the first executeBindings, since the
            // constructor always leaves 0x1 set.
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

    public static ActivitySearchWebBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_search_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchWebBinding(bindingComponent, view);
    }
}
