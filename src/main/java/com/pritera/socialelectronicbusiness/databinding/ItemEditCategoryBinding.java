package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.ui.manage.EditCategoryActivity;

/**
 * Binds one top-level category row: the category name, the goods count text, a click on the row
 * that goes to the item presenter, and the nested list that EditCategoryActivity fills with the
 * child categories.
 */
public class ItemEditCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_recycler_view, 4);
    }

    // views
    public final RecyclerView itemRecyclerView;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final TextView mboundView2;
    public final TextView tvGoodsNum;
    // variables
    private Category mCategory;
    private EditCategoryActivity.ItemPresenter mItemPresenter;
    /**
     * Dirty bits are 0x1 for the category, 0x2 for the item presenter and 0x4 for everything. The
     * field starts with all bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    private OnClickListenerImpl mItemPresenterCategoryListDetailsAndroidViewViewOnClickListener;

    public ItemEditCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, the clickable row 1, the name 2 and the goods count 3 are tagged;
        // the child list 4 is found by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemRecyclerView = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvGoodsNum = (TextView) bindings[3];
        this.tvGoodsNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so a full pass refreshes the texts and
            // the listener alike.
            mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.category == variableId) {
            setCategory((Category) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((EditCategoryActivity.ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(Category Category) {
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    public void setItemPresenter(EditCategoryActivity.ItemPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter that runs during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String categoryGoodsSize = null;
        int categoryGoodsSizeInt = 0;
        String categoryCategoryName = null;
        View.OnClickListener itemPresenterCategoryListDetailsAndroidViewViewOnClickListener = null;
        Category category = mCategory;
        EditCategoryActivity.ItemPresenter itemPresenter = mItemPresenter;

        if ((dirtyFlags & 0x5L) != 0) {
                if (category != null) {
                    // read category.goodsSize
                    categoryGoodsSizeInt = category.goodsSize;
                    // read category.categoryName
                    categoryCategoryName = category.categoryName;
                }
            // A goodsSize of 3 gives "3件商品"; a null category gives "0件商品".
            categoryGoodsSize = (String.valueOf(categoryGoodsSizeInt)) + ("件商品");
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (itemPresenter != null) {
                    // read itemPresenter::categoryListDetails
                    if (mItemPresenterCategoryListDetailsAndroidViewViewOnClickListener == null) {
                        mItemPresenterCategoryListDetailsAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemPresenterCategoryListDetailsAndroidViewViewOnClickListener = mItemPresenterCategoryListDetailsAndroidViewViewOnClickListener.setValue(itemPresenter);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null presenter leaves the local null, which clears the row's click listener.
            this.mboundView1.setOnClickListener(itemPresenterCategoryListDetailsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, categoryCategoryName);
            TextViewBindingAdapter.setText(this.tvGoodsNum, categoryGoodsSize);
        }
    }

    public static ItemEditCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag, so any other view fails here at
        // once.
        if (!"layout/item_edit_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditCategoryBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EditCategoryActivity.ItemPresenter value;

        public OnClickListenerImpl setValue(EditCategoryActivity.ItemPresenter value) {
            this.value = value;
            // A null presenter yields a null listener, so onClick never runs with a null value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.categoryListDetails(arg0);
        }
    }
}
