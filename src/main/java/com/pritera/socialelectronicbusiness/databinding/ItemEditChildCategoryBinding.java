/*
 * Binds one child-category row: it shows the category's name and goods count and sends clicks on
 * the goods-list area to a presenter. Each of the two variables is stored by its setter, which
 * raises its own dirty bit and requests a rebind. executeBindings later takes and clears those
 * bits under the lock. It then pushes only the affected values into the views. Clicks pass through
 * a cached OnClickListenerImpl that calls the presenter's categoryListDetails.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.ui.manage.EditCategoryActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ItemEditChildCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout lltShowGoodsList;
    private final RelativeLayout rootLayout;
    private final TextView categoryNameView;
    private final TextView goodsSizeView;
    private Category mChildCategory;
    private EditCategoryActivity.ItemPresenter mItemPresenter;
    /**
     * Dirty bits: 0x1 means the child category changed, 0x2 the presenter, 0x4 a full rebind. The
     * starting value -1 has every bit set until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1;
    /**
     * Created on the first pass that has a presenter and kept afterwards; later passes only change
     * which presenter it forwards to.
     */
    private OnClickListenerImpl mItemPresenterCategoryListDetailsAndroidViewViewOnClickListener;

    public ItemEditChildCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills slots 0 to 3 with the layout's tagged views; both static tables are null, so no
        // views are found by id and no included layouts exist.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lltShowGoodsList = (LinearLayout) bindings[2];
        this.lltShowGoodsList.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryNameView = (TextView) bindings[1];
        this.categoryNameView.setTag(null);
        this.goodsSizeView = (TextView) bindings[3];
        this.goodsSizeView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because both masks in executeBindings contain 0x4, so a
            // full rebind already covers the per-variable bits.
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

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the value was
     * ignored; a matching id with a value of the wrong type fails in the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.childCategory == variableId) {
            setChildCategory((Category) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((EditCategoryActivity.ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChildCategory(Category ChildCategory) {
        this.mChildCategory = ChildCategory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners under this variable's fixed id before scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setItemPresenter(EditCategoryActivity.ItemPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the bits in one locked step means a setter running during this
        // pass leaves its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String childCategoryGoodsSize = null;
        int childCategoryGoodsSizeInt = 0;
        String childCategoryCategoryName = null;
        View.OnClickListener itemPresenterCategoryListDetailsAndroidViewViewOnClickListener = null;
        Category childCategory = mChildCategory;
        EditCategoryActivity.ItemPresenter itemPresenter = mItemPresenter;

        // 0x5 is the category bit plus the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null category the count stays 0 and the name null, so the row shows no
                // name and a zero count instead of failing.
                if (childCategory != null) {
                    // read childCategory.goodsSize
                    childCategoryGoodsSizeInt = childCategory.goodsSize;
                    // read childCategory.categoryName
                    childCategoryCategoryName = childCategory.categoryName;
                }
            // Example: goodsSize 12 becomes the text "12" followed by the fixed suffix.
            childCategoryGoodsSize = (String.valueOf(childCategoryGoodsSizeInt)) + ("件商品");
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // A null presenter leaves the local listener null, so the click handler is removed
                // below.
                if (itemPresenter != null) {
                    // read itemPresenter::categoryListDetails
                    if (mItemPresenterCategoryListDetailsAndroidViewViewOnClickListener == null) {
                        mItemPresenterCategoryListDetailsAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemPresenterCategoryListDetailsAndroidViewViewOnClickListener = mItemPresenterCategoryListDetailsAndroidViewViewOnClickListener.setValue(itemPresenter);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Uses the same 0x6 mask that computed the listener, so the handler is only replaced
            // on passes where it was recomputed.
            this.lltShowGoodsList.setOnClickListener(itemPresenterCategoryListDetailsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.categoryNameView, childCategoryCategoryName);
            TextViewBindingAdapter.setText(this.goodsSizeView, childCategoryGoodsSize);
        }
    }

    public static ItemEditChildCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; any other tag, or none, throws
        // before a binding is built.
        if (!"layout/item_edit_child_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditChildCategoryBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EditCategoryActivity.ItemPresenter value;

        public OnClickListenerImpl setValue(EditCategoryActivity.ItemPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the handler instead of
            // attaching a listener with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.categoryListDetails(arg0);
        }
    }
}
