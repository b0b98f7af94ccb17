/*
 * Binds one product row: the root plus three text views are found by their layout tags and filled
 * from the Product passed to setProduct or setVariable, while the picture and the top, edit and
 * delete controls are only looked up by id for the screen. Setting the product or calling
 * invalidateAll records a dirty bit and requests a rebind; executeBindings later copies title,
 * goodsName and updateDtText into the texts. Fields changed inside the Product after it is set are
 * not observed, so the screen must set it again or invalidate.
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
import com.pritera.socialelectronicbusiness.data.model.Product;

/**
 * Binds one product row (item_product_dis): title, linked goods and update date from a Product;
 * the picture and the edit bar (top, edit, delete) are found by id and set by the screen.
 * Dirty bits: 0x1 product, 0x2 everything.
 */
public class ItemProductDisBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id slots 4 to 8 come after the tag-bound slots 0 to 3 and must fit within the count of 9
        // passed to mapBindings.
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.operationLayout, 5);
        sViewsWithIds.put(R.id.tvTop, 6);
        sViewsWithIds.put(R.id.tvDelete, 7);
        sViewsWithIds.put(R.id.tvEdit, 8);
    }

    public final ImageView ivImage;
    private final LinearLayout mboundView0;
    public final LinearLayout operationLayout;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvGoodsName;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvTop;
    // variables
    private Product mProduct;
    /**
     * Starts as -1, with every bit set, so hasPendingBindings is true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ItemProductDisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 9 slots: 0 to 3 by the layout's binding tags and 4 to 8 by the ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tag is removed once the view is found, leaving the tag available to app
        // code.
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvGoodsName = (TextView) bindings[2];
        this.tvGoodsName.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.ivImage = (ImageView) bindings[4];
        this.operationLayout = (LinearLayout) bindings[5];
        this.tvTop = (TextView) bindings[6];
        this.tvDelete = (TextView) bindings[7];
        this.tvEdit = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing; a pending 0x1 lost this way needs no keeping, since 0x2
            // already makes executeBindings rewrite everything.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.product == variableId) {
            setProduct((Product) variable);
            return true;
        }
        return false;
    }

    public void setProduct(Product Product) {
        this.mProduct = Product;
        synchronized (this) {
            // ORed so that a pending 0x2 is kept; requestRebind schedules the pass instead of
            // running it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    public Product getProduct() {
        return mProduct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock before binding lets a concurrent setProduct leave
            // a fresh bit, which causes a further pass.
            mDirtyFlags = 0;
        }
        Product product = mProduct;
        String tvTitleText = null;
        String tvGoodsNameText = null;
        String tvTimeText = null;
        // Mask 0x3 accepts either bit, so a new product and invalidateAll both rewrite all three
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null product leaves all three strings null, which clears the views of a reused
            // row.
            if (product != null) {
                tvTitleText = product.title;
                tvGoodsNameText = product.goodsName;
                tvTimeText = product.updateDtText;
            }
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
            TextViewBindingAdapter.setText(this.tvGoodsName, tvGoodsNameText);
            TextViewBindingAdapter.setText(this.tvTime, tvTimeText);
        }
    }

    public static ItemProductDisBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_product_dis carries this tag; anything else throws, with
        // the tag it actually had in the message.
        if (!"layout/item_product_dis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProductDisBinding(bindingComponent, view);
    }
}
