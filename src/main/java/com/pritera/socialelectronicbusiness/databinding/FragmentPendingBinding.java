/*
 * Gives the order page typed access to its views and meets the data-binding contract for a layout
 * that binds no variables. bind checks the root's layout tag and then builds the instance. The
 * constructor reads each view from the slot that sViewsWithIds assigns to its id, then flags and
 * schedules a full rebind. Since nothing is bound from data, every later binding pass only clears
 * mDirtyFlags.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * The order page: a top bar with the scan button and order tabs above the refreshable order list.
 * ivScan, ivSearch and viewPager serve ProcessedFragment, which shows the orders in pages. No
 * variables.
 */
public class FragmentPendingBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts carry bindings of their own, so none are mapped.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; the constructor
        // casts those same slot numbers, so a slot changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.f_pending_ib_vertical, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.iv_scan, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.stateful, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    public final android.widget.ImageButton fPendingIbVertical;
    public final android.widget.ImageView ivScan;
    public final android.widget.ImageView ivSearch;
    /**
     * The root, in slot 0; it is kept only so its layout tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.gturedi.views.StatefulLayout stateful;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.support.design.widget.TabLayout tabLayout;
    public final com.pritera.socialelectronicbusiness.view.HackyViewPager viewPager;
    /**
     * One bit per variable in declaration order, then 0x1 for a full rebind. Starting at -1L
     * marks every bit, so hasPendingBindings is true before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentPendingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 9 is one more than the highest slot used here.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fPendingIbVertical = (android.widget.ImageButton) bindings[1];
        this.ivScan = (android.widget.ImageView) bindings[3];
        this.ivSearch = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on this same view fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.stateful = (com.gturedi.views.StatefulLayout) bindings[7];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        this.viewPager = (com.pritera.socialelectronicbusiness.view.HackyViewPager) bindings[5];
        // Stores this binding on the root so a later lookup of the view's binding finds it.
        setRootTag(root);
        // Marks a full pass and schedules it; here that pass has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting rather than ORing is enough because the full-rebind bit already covers
                // every binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Always returns false, whatever the id, telling the caller this layout took no variable.
        boolean variableSet = true;
        // This layout declares no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a flag set during a pass schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentPendingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_pending carries this root tag; any other tag, null
        // included, throws.
        if (!"layout/fragment_pending_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPendingBinding(bindingComponent, view);
    }
}
