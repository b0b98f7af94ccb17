/*
 * Shows a Goods record's goodsStatusText in the single text view of the item_product_status row.
 * The layout has only two slots, the root and that text view, both located by binding tag, so no
 * id table is needed. setGoods stores the record and requests a rebind. executeBindings writes the
 * text once it has taken and cleared the dirty bits under the lock.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;

public class ItemProductStatusBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is looked up by id, so mapBindings relies on binding
     * tags alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // variables
    private com.pritera.socialelectronicbusiness.data.model.Goods mGoods;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public ItemProductStatusBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 2 covers slot 0, the root, and slot 1, the status text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside the 0x3 mask, so the status text is rewritten on the next pass.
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
        boolean variableSet = true;
        // Only id 17 is handled, matching the notification in setGoods. Other ids return false.
        if (17 == variableId) {
            setGoods((com.pritera.socialelectronicbusiness.data.model.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGoods(com.pritera.socialelectronicbusiness.data.model.Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            // OR keeps a pending invalidation set as well.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a concurrent setGoods from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String goodsGoodsStatusText = null;
        com.pritera.socialelectronicbusiness.data.model.Goods goods = mGoods;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null goods leaves the text null, and that null is passed to the view as is.
                if (goods != null) {
                    // read goods.goodsStatusText
                    goodsGoodsStatusText = goods.goodsStatusText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read goods.goodsStatusText
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, goodsGoodsStatusText);
            }
    }

    public static ItemProductStatusBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_product_status_0 is accepted; other tags throw
        // RuntimeException.
        if (!"layout/item_product_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductStatusBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
