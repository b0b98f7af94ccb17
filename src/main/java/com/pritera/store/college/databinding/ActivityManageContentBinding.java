/*
 * Exposes the manage-content layout: a tab strip, three sort labels and a pager under a
 * LinearLayout root. The constructor fills six slots, five of them by id, and stores the binding
 * on the root. No variables exist, so the bind cycle only sets and clears one bit. Screen code
 * attaches the pager, the tabs and the sort clicks through the public fields.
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
 * Binds activity_manage_content: the category tabs, the sort row and the pages. No variables.
 */
public class ActivityManageContentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow the field order; the root is at slot 0.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.firstSortView, 2);
        sViewsWithIds.put(R.id.secondSortView, 3);
        sViewsWithIds.put(R.id.thirdSortView, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cast to the design-library TabLayout, so the layout must use that class.
     */
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.widget.TextView firstSortView;
    public final android.widget.TextView secondSortView;
    public final android.widget.TextView thirdSortView;
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root from activity_manage_content; bind checks the tag.
     */
    public ActivityManageContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag, and this clears it.
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.firstSortView = (android.widget.TextView) bindings[2];
        this.secondSortView = (android.widget.TextView) bindings[3];
        this.thirdSortView = (android.widget.TextView) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        // Stores the binding on the root, so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a full rebind; there is nothing else to mark dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports whether the bit is still waiting for a pass.
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables are declared, so any id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is cleared under the lock, and no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityManageContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates activity_manage_content.
        return DataBindingUtil.inflate(inflater, R.layout.activity_manage_content, root, attachToRoot);
    }

    public static ActivityManageContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, is refused before any cast.
        if (!"layout/activity_manage_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityManageContentBinding(bindingComponent, view);
    }
}
