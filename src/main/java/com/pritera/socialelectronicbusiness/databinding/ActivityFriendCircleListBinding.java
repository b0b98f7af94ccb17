/*
 * Gives typed access to a LinearLayout root holding a TabLayout and a ViewPager, both found by id
 * through mapBindings. The constructor maps the three views, tags the root with this binding and
 * calls invalidateAll, which schedules a pass of executeBindings. That pass only clears the dirty
 * flags, since no view in this layout takes a bound value. Callers get an instance from inflate or
 * bind.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds activity_friend_circle_list: the tab row (on the shelf, off the shelf) over the pager of
 * FriendFragment pages. No variables.
 */
public class ActivityFriendCircleListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public ActivityFriendCircleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its layout tag, and slots 1 and 2 come from the id table,
        // so the array size 3 must stay one past the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find the root leaves the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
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
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under the lock, so a flag that another thread sets after this
        // point survives into the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityFriendCircleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_friend_circle_list, root, attachToRoot);
    }

    public static ActivityFriendCircleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one with a null tag, is refused with a
        // RuntimeException naming the tag it had.
        if (!"layout/activity_friend_circle_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFriendCircleListBinding(bindingComponent, view);
    }
}
