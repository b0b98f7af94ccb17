/*
 * Binds one Goods record to the item_product row, showing its name, sales count, stock count and
 * price. The price goes through MoneyUtils.getMoney and the rmb_s string resource. The constructor
 * maps ten slots and marks the row dirty. setGoods stores the record and requests a rebind, and
 * executeBindings takes and clears the dirty bits under the lock before writing the four texts.
 * The two images, the edit and sold-out texts and the line view are only exposed by id for other
 * code to use.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;

public class ItemProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 9 are views found by id only. Slots 1 to 4 are bound texts and slot 0 is the
        // root, so the count passed to mapBindings must stay one above the highest slot.
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.image_select, 5);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.image_icon, 6);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.tv_editGoods, 7);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.tv_soldOut, 8);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.line, 9);
    }

    public final android.widget.ImageView imageIcon;
    public final android.widget.ImageView imageSelect;
    public final android.view.View line;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView stock;
    public final android.widget.TextView tvEditGoods;
    public final android.widget.TextView tvGoodsName;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvSales;
    public final android.widget.TextView tvSoldOut;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Goods mGoods;

    public ItemProductBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 10 is one more than slot 9, the line view.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imageIcon = (android.widget.ImageView) bindings[6];
        this.imageSelect = (android.widget.ImageView) bindings[5];
        this.line = (android.view.View) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stock = (android.widget.TextView) bindings[2];
        this.stock.setTag(null);
        // Views from id-only slots keep their tags; only the root and the four bound texts have
        // theirs cleared.
        this.tvEditGoods = (android.widget.TextView) bindings[7];
        this.tvGoodsName = (android.widget.TextView) bindings[1];
        this.tvGoodsName.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[4];
        this.tvPrice.setTag(null);
        this.tvSales = (android.widget.TextView) bindings[3];
        this.tvSales.setTag(null);
        this.tvSoldOut = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 still meets the 0x3 mask, so the next pass rebuilds every text.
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
        // Only id 17 is accepted, matching the id setGoods notifies. Other ids return false, and a
        // non-Goods value fails the cast.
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
            // OR preserves a pending 0x2, so no earlier invalidation is lost.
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
            // Taking and clearing the bits under the lock lets a setGoods during this pass
            // schedule another one.
            mDirtyFlags = 0;
        }
        java.lang.String goodsStockText = null;
        java.lang.String goodsGoodsName = null;
        double goodsPrice = 0;
        com.pritera.socialelectronicbusiness.data.model.Goods goods = mGoods;
        int goodsGoodsSalenum = 0;
        java.lang.String goodsSalenumText = null;
        java.lang.String tvPriceText = null;
        int goodsGoodsStock = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null goods leaves the name null and the numbers 0. This gives 月销0, 库存0, and a
                // price built from getMoney(0).
                if (goods != null) {
                    // read goods.goodsName
                    goodsGoodsName = goods.goodsName;
                    // read goods.price
                    goodsPrice = goods.price;
                    // read goods.goodsSalenum
                    goodsGoodsSalenum = goods.goodsSalenum;
                    // read goods.goodsStock
                    goodsGoodsStock = goods.goodsStock;
                }


                // read com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(goods.price)
                java.lang.String moneyGetMoneyGoodsPrice = com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(goodsPrice);
                // read ("月销") + (goods.goodsSalenum)
                goodsSalenumText = ("月销") + (goodsGoodsSalenum);
                // read ("库存") + (goods.goodsStock)
                goodsStockText = ("库存") + (goodsGoodsStock);
                // read @string/rmb_s formatted with the price
                tvPriceText = this.tvPrice.getResources().getString(com.pritera.socialelectronicbusiness.R.string.rmb_s, moneyGetMoneyGoodsPrice);
        }
        // Example: goodsSalenum 25 and goodsStock 4 produce 月销25 and 库存4.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.stock, goodsStockText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsGoodsName);
                // The price text is the rmb_s resource with getMoney's result as its format
                // argument. It is read through tvPrice's Resources, so it follows that view's
                // configuration.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, goodsSalenumText);
            }
    }

    public static ItemProductBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/item_product_0 is accepted; anything else throws
        // RuntimeException naming the tag found.
        if (!"layout/item_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
