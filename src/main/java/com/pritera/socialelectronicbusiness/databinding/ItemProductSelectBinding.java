/*
 * Binds one Goods record to the item_product_select row with the same texts and formatting as the
 * product row: name, sales and stock counts, and a price built from MoneyUtils.getMoney and the
 * rmb_s resource. It exposes only the two images and the line view by id, in slots 5 to 7, so
 * mapBindings takes a count of 8. setGoods stores the record and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock and then writes the four texts.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;

public class ItemProductSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Bound texts use slots 1 to 4 and the root slot 0. The id-only views start at 5, and no
        // slot may reach the count of 8.
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.image_select, 5);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.image_icon, 6);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.line, 7);
    }

    public final android.widget.ImageView imageIcon;
    public final android.widget.ImageView imageSelect;
    public final android.view.View line;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView stock;
    public final android.widget.TextView tvGoodsName;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvSales;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Goods mGoods;

    public ItemProductSelectBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 8 is one above slot 7, the line view. Adding a view by id means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageIcon = (android.widget.ImageView) bindings[6];
        // Id-only views keep their tags; the tag clearing below applies to the root and the bound
        // texts alone.
        this.imageSelect = (android.widget.ImageView) bindings[5];
        this.line = (android.view.View) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stock = (android.widget.TextView) bindings[2];
        this.stock.setTag(null);
        this.tvGoodsName = (android.widget.TextView) bindings[1];
        this.tvGoodsName.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[4];
        this.tvPrice.setTag(null);
        this.tvSales = (android.widget.TextView) bindings[3];
        this.tvSales.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending 0x1 with 0x2, which the 0x3 mask still treats as a full
                // rebind.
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
        // Id 17 is the only variable, the same one setGoods notifies. Other ids return false with
        // no effect.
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
            // ORing keeps any earlier invalidation pending alongside this change.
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
            // Cleared inside the lock, so a concurrent setGoods raises a new bit that requests
            // another pass.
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



                // For a null goods the name stays null and the counts 0, so the row shows 月销0 and
                // 库存0 and a price formatted from 0.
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
        // Runs whenever either bit was set, which is exactly when the strings above were built.
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.stock, goodsStockText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsGoodsName);
                // Resolved through tvPrice's Resources, with getMoney's string filling the rmb_s
                // format.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tvPriceText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, goodsSalenumText);
            }
    }

    public static ItemProductSelectBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Requires the root tag layout/item_product_select_0; a mismatch throws RuntimeException
        // with the tag found.
        if (!"layout/item_product_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductSelectBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): null
    flag mapping end*/
}
