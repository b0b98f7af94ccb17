/*
 * Exposes a border colour cell's two plain Views, the swatch and its selection mark, as typed
 * fields. The layout binds no variables, so the binding itself never touches them. The colour and
 * the mark's visibility are set by whoever holds the binding, and a rebind only clears the dirty
 * flag.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.poster.R;

/**
 * Binding for item_splice_border_color, one border colour swatch with its selection mark.
 */
public class ItemSpliceBorderColorBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // color takes slot 1 and selectedMark slot 2 after the root at 0, which matches the size
        // of 3 passed to mapBindings. Adding a view means changing the map, the size and the casts
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color, 1);
        sViewsWithIds.put(R.id.selectedMark, 2);
    }

    // views
    private final FrameLayout mboundView0;
    public final View color;
    public final View selectedMark;
    // others
    private long mDirtyFlags = -1L;

    public ItemSpliceBorderColorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cast only to View, so any view type in the layout fits these fields.
        this.color = (View) bindings[1];
        this.selectedMark = (View) bindings[2];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, since the layout declares no variables.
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

    public static ItemSpliceBorderColorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views inflated from item_splice_border_color pass; any other view throws with its
        // tag.
        if (!"layout/item_splice_border_color_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSpliceBorderColorBinding(bindingComponent, view);
    }
}
