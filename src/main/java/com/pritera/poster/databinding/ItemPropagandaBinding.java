/*
 * Holds one publicity cell's views and its grid position, and derives the cell's padding from that
 * position. setPosition stores the value, sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock and recomputes all four paddings in one call.
 */
package com.pritera.poster.databinding;

import com.pritera.socialelectronicbusiness.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.poster.R;

/**
 * Binding for item_propaganda, one publicity poster of a two-column grid: the preview image. The
 * position puts the wider outer gap on the left of the left column and on the right of the right
 * one. Dirty bits: 0x1 position, 0x2 everything.
 */
public class ItemPropagandaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewImage, 1);
    }

    // views
    private final LinearLayout mboundView0;
    public final ImageView previewImage;
    // variables
    private int mPosition;
    // others
    private long mDirtyFlags = -1L;

    public ItemPropagandaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewImage = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and it alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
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
        if (BR.position == variableId) {
            // Unboxing makes null throw NullPointerException; a non-Integer throws
            // ClassCastException.
            setPosition((Integer) variable);
            return true;
        }
        return false;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public int getPosition() {
        return mPosition;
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
        int position = mPosition;
        if ((dirtyFlags & 0x3L) != 0) {
            // The top padding from the layout is the outer gap. It is written back unchanged each
            // time, so reading it again on every rebind gives the same value.
            int outer = this.mboundView0.getPaddingTop();
            // Integer division: an outer gap of 15 gives an inner gap of 7.
            int inner = outer / 2;
            // Even positions are the left column. Java's % keeps the sign, so -1 counts as the
            // right column.
            boolean left = position % 2 == 0;
            // With an outer gap of 20, position 0 gets left 20, top 20, right 10, and position 1
            // gets left 10, top 20, right 20, so two inner halves meet in the middle. Bottom is
            // always 0, which leaves the gaps between rows to the top padding alone.
            this.mboundView0.setPadding(left ? outer : inner, outer, left ? inner : outer, 0);
        }
    }

    public static ItemPropagandaBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views inflated from item_propaganda pass; any other tag, null included, throws.
        if (!"layout/item_propaganda_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPropagandaBinding(bindingComponent, view);
    }
}
