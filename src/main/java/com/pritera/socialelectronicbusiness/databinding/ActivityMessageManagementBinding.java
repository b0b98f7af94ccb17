/*
 * Wraps activity_message_management: the constructor has mapBindings collect the root
 * LinearLayout, the two tab TextViews, the SwipeRefreshLayout, the RecyclerView and the StateView
 * into fields in one walk of the view tree. No variables are declared, so setVariable refuses
 * every id and executeBindings only clears the dirty flags that invalidateAll set;
 * hasPendingBindings stays true until that pass runs. bind checks the root tag before building the
 * binding.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pritera.common.widget.StateView;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the visitor message list (activity_message_management): the time and type filter tabs, the
 * list, its refresh layout and empty view.
 */
public class ActivityMessageManagementBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the bindings array; the constructor casts slot 1 to
        // timeTab through slot 5 to emptyView, so changing a number here means changing the
        // matching cast.
        sViewsWithIds.put(R.id.timeTab, 1);
        sViewsWithIds.put(R.id.typeTab, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
    }

    public final StateView emptyView;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView timeTab;
    public final TextView typeTab;
    private long mDirtyFlags = -1L;

    public ActivityMessageManagementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.timeTab = (TextView) bindings[1];
        this.typeTab = (TextView) bindings[2];
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.emptyView = (StateView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first pass has cleared it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller the variable was not taken.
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
            // Read and cleared under the lock; with nothing bound, this is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMessageManagementBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's, including one with no tag, throws.
        if (!"layout/activity_message_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageManagementBinding(bindingComponent, view);
    }
}
