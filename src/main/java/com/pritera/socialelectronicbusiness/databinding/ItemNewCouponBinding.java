/*
 * Holds the views of one coupon row and binds no data. The constructor maps the root by its layout
 * tag and four child views by id, then calls invalidateAll. The pass only clears the single dirty
 * bit. Reading the amounts and writing the description are left to the screen that owns the row.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * One coupon row of the new coupon form (item_new_coupon): the cut and full amounts, the description
 * built from them and the delete button. The screen also finds the fields by id (itemNc_et1,
 * itemNc_et2, itemNc_tv_name). No variables.
 */
public class ItemNewCouponBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // cutEdit is itemNc_et1 in slot 1, fullEdit is itemNc_et2 in slot 2, and descText is
        // itemNc_tv_name in slot 3.
        sViewsWithIds.put(R.id.itemNc_et1, 1);
        sViewsWithIds.put(R.id.itemNc_et2, 2);
        sViewsWithIds.put(R.id.itemNc_tv_name, 3);
        sViewsWithIds.put(R.id.deleteButton, 4);
    }

    // views
    public final EditText cutEdit;
    public final TextView deleteButton;
    public final TextView descText;
    public final EditText fullEdit;
    private final LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemNewCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1, 2, 3, 4 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cutEdit = (EditText) bindings[1];
        this.deleteButton = (TextView) bindings[4];
        this.descText = (TextView) bindings[3];
        this.fullEdit = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is a single bit because there is no variable.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true only until the first pass clears the mask.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // No expressions exist, so a pass only resets the mask; text typed into the fields is
            // never written back here.
            mDirtyFlags = 0;
        }
    }

    public static ItemNewCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or the call throws.
        if (!"layout/item_new_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewCouponBinding(bindingComponent, view);
    }
}
