/*
 * Holds typed references to a header row's views: an image, four text views and two divider views
 * inside a ConstraintLayout. It has no variables and no expressions, so callers fill these views
 * directly through the public fields. The dirty-flag cycle still runs: invalidateAll sets the
 * single bit 0x1 and requests a rebind, and executeBindings only clears it, leaving the views as
 * they are.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;

public class ItemSpellGroupHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // All seven child views are found by id into slots 1 to 7, because none carries a binding
        // expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemHeader_iv, 1);
        sViewsWithIds.put(R.id.itemHeader_tv, 2);
        sViewsWithIds.put(R.id.itemHeader_line_view, 3);
        sViewsWithIds.put(R.id.itemHeader_tv_time, 4);
        sViewsWithIds.put(R.id.itemHeader_line1_view, 5);
        sViewsWithIds.put(R.id.itemHeader_tv_personNo, 6);
        sViewsWithIds.put(R.id.item_tv_goodsInfo, 7);
    }

    // views
    public final android.widget.ImageView itemHeaderIv;
    public final android.view.View itemHeaderLine1View;
    public final android.view.View itemHeaderLineView;
    public final android.widget.TextView itemHeaderTv;
    public final android.widget.TextView itemHeaderTvPersonNo;
    public final android.widget.TextView itemHeaderTvTime;
    public final android.widget.TextView itemTvGoodsInfo;
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Only bit 0x1, the full-rebind bit, is ever set. The constructor's invalidateAll replaces the
     * all-ones start value with it.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public ItemSpellGroupHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root in 0 and the seven id-mapped views in 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemHeaderIv = (android.widget.ImageView) bindings[1];
        this.itemHeaderLine1View = (android.view.View) bindings[5];
        this.itemHeaderLineView = (android.view.View) bindings[3];
        this.itemHeaderTv = (android.widget.TextView) bindings[2];
        this.itemHeaderTvPersonNo = (android.widget.TextView) bindings[6];
        this.itemHeaderTvTime = (android.widget.TextView) bindings[4];
        this.itemTvGoodsInfo = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root is the only view found by its binding tag, so it is the only one whose lookup
        // tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemSpellGroupHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Accepts only a root tagged with this header layout's name; anything else throws.
        if (!"layout/item_spell_group_header_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemSpellGroupHeaderBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit so hasPendingBindings reports true until the next pass
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here, so every id is rejected and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the pending bit. Nothing is written to the views, which keep whatever
        // callers put in them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // flag mapping
        //         flag 0 (0x1L): null
}
