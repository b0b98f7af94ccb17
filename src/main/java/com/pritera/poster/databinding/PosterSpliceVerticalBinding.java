/*
 * Wraps the inflated views of a vertically scrolling layout: a ScrollView root and a LinearLayout,
 * exposed as spliceLayout, into which pictures can be added. There are no variables or observed
 * fields. bind verifies the root's tag, and the constructor then maps the views, swaps the root
 * tag for the binding and calls invalidateAll. invalidateAll sets the single dirty bit and
 * requests a rebind; executeBindings later reads and clears that bit.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pritera.poster.R;

/**
 * Binding for view_poster_splice_vertical: the pictures one under the other, scrolling.
 */
public class PosterSpliceVerticalBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Registers spliceLayout's id so that mapBindings puts the view into slot 1.
        sViewsWithIds.put(R.id.spliceLayout, 1);
    }

    // views
    private final ScrollView mboundView0;
    public final LinearLayout spliceLayout;
    // others
    private long mDirtyFlags = -1L;

    public PosterSpliceVerticalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot count 2 covers the ScrollView root at index 0 and spliceLayout at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.spliceLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing the flag under the lock pairs with executeBindings, which reads and clears
            // it under the same lock. An invalidation arriving after a clear therefore stays
            // visible to hasPendingBindings.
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
        // With no variables declared, every variable id is refused with false.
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

    public static PosterSpliceVerticalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag equals the vertical layout's tag string; a null tag also
        // throws.
        if (!"layout/view_poster_splice_vertical_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PosterSpliceVerticalBinding(bindingComponent, view);
    }
}
