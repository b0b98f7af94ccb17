/*
 * Holds one template row's views plus its list position, and turns the position into vertical
 * padding. setPosition, or setVariable with the position id, stores the value, sets bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and rewrites
 * the root's padding.
 */
package com.pritera.poster.databinding;

import com.pritera.socialelectronicbusiness.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.pritera.poster.R;

/**
 * Binding for item_poster_list, one template row: the preview image (its ratio is set by the
 * fragment). The first row gets the spacing above it that the others get from the row before.
 * Dirty bits: 0x1 position, 0x2 everything.
 */
public class ItemPosterListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_image, 1);
    }

    // views
    private final ConstraintLayout mboundView0;
    public final ImageView itemImage;
    // variables
    private int mPosition;
    // others
    private long mDirtyFlags = -1L;

    public ItemPosterListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemImage = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops bit 0x1; that is harmless because 0x2 alone
            // already runs every update.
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
            // The value is unboxed, so null throws NullPointerException and a non-Integer throws
            // ClassCastException; any other id returns false.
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
        // Runs when either the position bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // The bottom padding comes from the layout and is written back unchanged, so it stays
            // the row gap across rebinds. With 16 px at the bottom, position 0 gets top 16 and
            // bottom 16, and position 3 gets top 0 and bottom 16, which gives the first row a gap
            // above it. Any top padding from the layout is replaced.
            int spacing = this.mboundView0.getPaddingBottom();
            this.mboundView0.setPadding(this.mboundView0.getPaddingLeft(), position == 0 ? spacing : 0,
                    this.mboundView0.getPaddingRight(), spacing);
        }
    }

    public static ItemPosterListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/item_poster_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPosterListBinding(bindingComponent, view);
    }
}
