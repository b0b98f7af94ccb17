/*
 * Gives typed access to a LinearLayout root holding a RecyclerView, a StateView, an operation bar
 * and the bar's two TextView buttons, all located by id in mapBindings. The constructor maps them,
 * tags the root with this binding and calls invalidateAll to schedule executeBindings, which only
 * clears the dirty flags. bind refuses a root that lacks this layout's tag.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.common.widget.StateView;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the carousel image list (activity_lunbotu_manage): the list, its empty view, and the edit and
 * delete bar shown for the image selected by a long press. No variables.
 */
public class ActivityLunBoTuManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.operationLayout, 3);
        sViewsWithIds.put(R.id.editButton, 4);
        sViewsWithIds.put(R.id.deleteButton, 5);
    }

    // views
    public final TextView deleteButton;
    public final TextView editButton;
    public final StateView emptyView;
    private final LinearLayout mboundView0;
    public final LinearLayout operationLayout;
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass. invalidateAll
     * narrows the flags to 0x1 and executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public ActivityLunBoTuManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1, 2, 3, 4, 5 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.deleteButton = (TextView) bindings[5];
        this.editButton = (TextView) bindings[4];
        this.emptyView = (StateView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the tag that mapBindings matched on the root frees it once the view is held in
        // a field.
        this.mboundView0.setTag(null);
        this.operationLayout = (LinearLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[1];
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
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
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
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and clear happen under the lock, so a bit that invalidateAll sets from another
        // thread during a pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLunBoTuManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws on any view without this exact tag, including one with a null tag.
        if (!"layout/activity_lunbotu_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLunBoTuManageBinding(bindingComponent, view);
    }
}
