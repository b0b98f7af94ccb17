/*
 * Fills one batch-screen row from a Goods. setGoods stores the object and marks bit 0x1, and
 * executeBindings later turns it into the name, the formatted price and the stock texts. The three
 * text views are found by their binding tags, while the three image views come through
 * sViewsWithIds and are left to the caller. Dirty flags are copied and cleared under a lock, so a
 * setter that runs during a pass triggers another pass.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Goods;

/**
 * Binds one row of the batch screen (item_activity_batch): name, price and stock from one Goods;
 * the selection mark, the picture and the drag handle are found by id and set by the screen.
 * Dirty bits: 0x1 goods, 0x2 everything.
 */
public class GoodsItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the image views need ids; slots 1 to 3 go to the text views found by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select, 4);
        sViewsWithIds.put(R.id.iv_goods, 5);
        sViewsWithIds.put(R.id.iv_drag, 6);
    }

    public final ImageView ivDrag;
    public final ImageView ivGoods;
    public final ImageView ivSelect;
    private final LinearLayout mboundView0;
    public final TextView tvGoodsName;
    public final TextView tvPrice;
    public final TextView tvStock;
    // variables
    private Goods mGoods;
    /**
     * Starts with every bit set, so a pass counts as pending before invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public GoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, three tagged text views and three id-mapped images.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivDrag = (ImageView) bindings[6];
        this.ivGoods = (ImageView) bindings[5];
        this.ivSelect = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName = (TextView) bindings[1];
        // Binding tags are cleared once the views are mapped; the id-mapped images keep their
        // tags.
        this.tvGoodsName.setTag(null);
        this.tvPrice = (TextView) bindings[2];
        this.tvPrice.setTag(null);
        this.tvStock = (TextView) bindings[3];
        this.tvStock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit; executeBindings tests it together with the goods bit
            // through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value that is not a Goods throws ClassCastException in the
        // cast.
        if (BR.goods == variableId) {
            setGoods((Goods) variable);
            return true;
        }
        return false;
    }

    public void setGoods(Goods Goods) {
        // Null is accepted; the next pass then clears all three texts.
        this.mGoods = Goods;
        synchronized (this) {
            // ORed so that a pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that goods changed.
        notifyPropertyChanged(BR.goods);
        super.requestRebind();
    }

    public Goods getGoods() {
        return mGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and reset under the lock, so a setGoods arriving mid-pass queues a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods goods = mGoods;
        String goodsName = null;
        String priceText = null;
        String stockText = null;
        // Example: after setGoods alone the flags are 0x1, and 0x1 & 0x3 is nonzero; after
        // invalidateAll they are 0x2, also nonzero. Either way all three texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null goods the three strings stay null, and the setText calls below clear the
            // row.
            if (goods != null) {
                // read goods.goodsName
                goodsName = goods.goodsName;
                // read @string/rmb_s formatted with MoneyUtils.getMoney(goods.price)
                priceText = this.tvPrice.getResources().getString(R.string.rmb_s,
                        com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(goods.price));
                // read ("库存") + (goods.goodsStock)
                stockText = "库存" + goods.goodsStock;
            }
            TextViewBindingAdapter.setText(this.tvGoodsName, goodsName);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvStock, stockText);
        }
    }

    public static GoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a root not inflated from item_activity_batch, or one whose tag an earlier
        // bind already cleared.
        if (!"layout/item_activity_batch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsItemBinding(bindingComponent, view);
    }
}
