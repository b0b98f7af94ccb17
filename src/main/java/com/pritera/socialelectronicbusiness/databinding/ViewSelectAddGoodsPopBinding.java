package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * The add-goods menu: add by hand, add from the goods library, or scan a code. No variables are
 * bound; the views are exposed for the screen to use directly.
 */
public class ViewSelectAddGoodsPopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 1 to 3; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addGoods, 1);
        sViewsWithIds.put(R.id.wireAddGoods, 2);
        sViewsWithIds.put(R.id.scanCode, 3);
    }
    // views
    public final TextView addGoods;
    private final LinearLayout mboundView0;
    public final TextView scanCode;
    public final TextView wireAddGoods;
    /**
     * There is nothing to bind, so a pass only clears the flag.
     */
    private long mDirtyFlags = -1L;

    public ViewSelectAddGoodsPopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.addGoods = (TextView) bindings[1];
        this.wireAddGoods = (TextView) bindings[2];
        this.scanCode = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ViewSelectAddGoodsPopBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_select_add_goods_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSelectAddGoodsPopBinding(bindingComponent, view);
    }
}
