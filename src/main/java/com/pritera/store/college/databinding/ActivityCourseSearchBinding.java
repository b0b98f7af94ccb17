/*
 * Gives the course search screen typed access to its back button, its input field and two lists,
 * each with a refresh wrapper and an empty state. The constructor builds a nine-slot array, eight
 * slots of it by id, and stores the binding on the root. No variables exist, so each bind pass
 * only clears the single full-rebind bit. Screen code drives the refresh layouts, the lists and
 * the empty views through the public fields.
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
 * Binds activity_course_search: back, the search field, the results and the suggestions, each
 * with its empty view. No variables.
 */
public class ActivityCourseSearchBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view besides the root is found through this id-to-slot table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 run in field order; each cast in the constructor trusts this mapping.
        sViewsWithIds.put(R.id.backView, 1);
        sViewsWithIds.put(R.id.searchEditText, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyView, 5);
        sViewsWithIds.put(R.id.searchSwipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.searchRecyclerView, 7);
        sViewsWithIds.put(R.id.searchEmptyView, 8);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView backView;
    public final android.widget.EditText searchEditText;
    /**
     * Paired with recyclerView at slot 4 and emptyView at slot 5.
     */
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * StateView is cast directly, so the layout must use that class at this id, or the constructor
     * throws ClassCastException.
     */
    public final com.pritera.common.widget.StateView emptyView;
    /**
     * The second set, slots 6 to 8, mirrors the first.
     */
    public final android.support.v4.widget.SwipeRefreshLayout searchSwipeRefreshLayout;
    public final android.support.v7.widget.RecyclerView searchRecyclerView;
    public final com.pritera.common.widget.StateView searchEmptyView;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root from activity_course_search; bind checks this.
     */
    public ActivityCourseSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root plus eight views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping; views found by id are left as they are.
        this.mboundView0.setTag(null);
        this.backView = (android.widget.ImageView) bindings[1];
        // Cast to EditText, so a plain TextView at this id would fail here.
        this.searchEditText = (android.widget.EditText) bindings[2];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.emptyView = (com.pritera.common.widget.StateView) bindings[5];
        this.searchSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.searchRecyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.searchEmptyView = (com.pritera.common.widget.StateView) bindings[8];
        // Stores the binding on the root for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for everything, because nothing is bound by variable.
            mDirtyFlags = 0x1L;
        }
        // Asks for the pass that clears the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero only before the first pass has run, or after invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    /**
     * No id is accepted, so this always returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the super call, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Resetting under the lock keeps hasPendingBindings consistent with this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCourseSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates activity_course_search; with attachToRoot true the root is added to the parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_search, root, attachToRoot);
    }

    public static ActivityCourseSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly the first variant of this layout's name.
        if (!"layout/activity_course_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseSearchBinding(bindingComponent, view);
    }
}
