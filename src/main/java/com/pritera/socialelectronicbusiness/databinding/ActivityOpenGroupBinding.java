/*
 * Gives the open-group screen typed access to a SwipeRefreshLayout, a StatefulLayout and a
 * RecyclerView under a LinearLayout root. The static id table tells mapBindings which slot each
 * view fills. The constructor casts those slots and then calls invalidateAll. The resulting
 * binding pass only clears the dirty flag, because the layout has no variables. Refreshing, state
 * switching and list content are driven by the screen.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * Refreshable list of the groups opened for one group-buying activity. No variables.
 */
public class ActivityOpenGroupBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 follow the layout's view ids, not the order the fields are declared in.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.stateful, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.gturedi.views.StatefulLayout stateful;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One bit per variable in declaration order, then 0x1 for a full rebind. Starting at -1L
     * marks every bit, so hasPendingBindings is true before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityOpenGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is one more than the highest slot used here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The fields are assigned out of slot order, but each cast still reads the slot that its
        // id was registered under above.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.stateful = (com.gturedi.views.StatefulLayout) bindings[2];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with the single full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work pending until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Always returns false, so callers setting any variable id learn that it was not accepted.
        boolean variableSet = true;
        // This layout declares no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock ends the pending state; there is nothing further to apply.
            mDirtyFlags = 0;
        }
    }

    public static ActivityOpenGroupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag is "layout/activity_open_group_0" is accepted. Any other view
        // throws a RuntimeException.
        if (!"layout/activity_open_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenGroupBinding(bindingComponent, view);
    }
}
