/*
 * Holds the poster list screen's root, its category RecyclerView, the ViewPager of category pages
 * and a ProgressBar for loading. Callers drive these views directly through the public fields,
 * because no variables or expressions are bound. The constructor maps four slots and requests a
 * first pass, which clears mDirtyFlags and changes nothing else.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.pritera.poster.R;

/**
 * Binding for activity_poster_list: the category strip, the pager of category pages and the
 * loading view over it.
 */
public class ActivityPosterListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow this order; slot 0, the root, needs no id.
        sViewsWithIds.put(R.id.categoryRecycler, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
    }

    // views
    private final LinearLayout mboundView0;
    public final RecyclerView categoryRecycler;
    public final ViewPager viewPager;
    public final ProgressBar loadingView;
    // others
    private long mDirtyFlags = -1L;

    public ActivityPosterListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it is mapped; setRootTag then stores this binding
        // on it.
        this.mboundView0.setTag(null);
        this.categoryRecycler = (RecyclerView) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since there is nothing finer to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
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

    public static ActivityPosterListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws with that tag in the message.
        if (!"layout/activity_poster_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPosterListBinding(bindingComponent, view);
    }
}
