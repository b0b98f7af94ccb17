/*
 * Shows a goods item's name in a layout whose other views (an image, an SKU text view and a stock
 * EditText) are exposed for callers to fill themselves. setGoods stores the Goods and sets bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings copies goodsName into the text view at slot
 * 1 when either bit is set. The name is read as a plain field and not observed, so changing it on
 * the same Goods object appears only after setGoods or invalidateAll runs again.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.BR;

public class ActivityQcStorageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_qc_pic, 2);
        sViewsWithIds.put(R.id.sku, 3);
        sViewsWithIds.put(R.id.et_stock, 4);
    }
    // views
    public final android.widget.EditText etStock;
    public final android.widget.ImageView ivQcPic;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final android.widget.TextView sku;
    // variables
    private Goods mGoods;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityQcStorageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable-field slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Five slots, indices 0–4; the views at 2–4 are found through sViewsWithIds, while 0 and 1
        // are the views whose tags are cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etStock = (android.widget.EditText) bindings[4];
        this.ivQcPic = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.sku = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind; it falls inside the 0x3 mask, so the name is shown
                // even when no Goods was ever set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Returns false for any id other than BR.goods so the caller can tell the variable does
        // not belong to this layout.
        if (BR.goods == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(Goods Goods) {
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            mDirtyFlags = 0;
        }
        // variable commands
        java.lang.String goodsGoodsName = null;
        com.pritera.socialelectronicbusiness.data.model.Goods goods = mGoods;

        // Mask 0x3 covers both a new Goods (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {





                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsName = goods.goodsName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null Goods leaves the name null, so the text view is cleared rather than keeping
            // an earlier item's name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, goodsGoodsName);
        }
    }
    public static ActivityQcStorageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag, otherwise binding fails with a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_qc_storage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQcStorageBinding(bindingComponent, view);
    }
}
