/*
 * Exposes the views of the titled screen frame as typed fields. The constructor walks the inflated
 * tree once with mapBindings, which fills an array by the slot numbers in the id table, and casts
 * each slot to its field. The layout has no variables, so a binding pass only clears the dirty
 * flag. inflate and bind both reject a root whose tag names a different layout.
 */
package com.pritera.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritera.common.R;
import com.pritera.common.widget.StateView;

/**
 * Binding for act_base_default: the frame of BaseActivity2 screens. titleContainer holds the
 * title bar; contentLayout holds the refresh layout, whose contentView takes the screen's own
 * content, and the stateView (also named emptyView) over it (views a screen adds to contentLayout float over the
 * content as well). It has no variables.
 */
public class ActBaseDefaultBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, found without an id, so the table starts at 1; the five ids plus the
        // root make the six slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.contentView, 4);
        sViewsWithIds.put(R.id.stateView, 5);
    }

    // views
    private final LinearLayout mboundView0;
    public final FrameLayout titleContainer;
    public final FrameLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout contentView;
    public final StateView stateView;
    /** The same view as stateView, under the name list screens use. */
    public final StateView emptyView;
    // others
    private long mDirtyFlags = -1L;

    public ActBaseDefaultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has already been checked in bind, so it is cleared here before
        // setRootTag ties this binding to the root.
        this.mboundView0.setTag(null);
        this.titleContainer = (FrameLayout) bindings[1];
        this.contentLayout = (FrameLayout) bindings[2];
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.contentView = (FrameLayout) bindings[4];
        this.stateView = (StateView) bindings[5];
        this.emptyView = this.stateView;

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts at -1L, so a new binding reports pending work until executeBindings runs
            // once.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActBaseDefaultBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached; BaseActivity sets it as the content view
        // only when a screen supplies content.
        return bind(inflater.inflate(R.layout.act_base_default, null, false), null);
    }

    public static ActBaseDefaultBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from any other layout, for example one tagged layout/view_base_title_0,
        // fails here with a RuntimeException naming the tag found.
        if (!"layout/act_base_default_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBaseDefaultBinding(bindingComponent, view);
    }
}
