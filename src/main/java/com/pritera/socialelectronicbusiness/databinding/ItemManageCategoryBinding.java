/*
 * Binds one row of the category-management list to a Category model and a
 * ManageCategoryActivity.ItemPresenter. The category name goes into a text view, and the edit,
 * delete and new-child buttons forward taps to presenter methods through reusable listener
 * objects. Setters mark dirty bits (0x1 category, 0x2 presenter, 0x4 everything) and request a
 * rebind. executeBindings takes and clears the mask under the object's lock, then updates the text
 * for mask 0x5 and the listeners for mask 0x6. The nested RecyclerView and its container are
 * looked up by id and left for callers to fill.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ItemManageCategoryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are found by view id; slots 0 to 4 are the root and the four views this
     * binding updates.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llt_showChild, 5);

        sViewsWithIds.put(R.id.item_recyclerView, 6);
    }
    // views
    public final RecyclerView itemRecyclerView;
    public final LinearLayout lltShowChild;
    private final LinearLayout rootLayout;

    private final TextView categoryNameText;

    private final ImageButton editButton;

    private final ImageButton deleteButton;

    private final Button newChildButton;

    // variables
    private Category mCategory;
    private ManageCategoryActivity.ItemPresenter mItemPresenter;

    // listeners
    private OnClickListenerImpl mItemPresenterEditCategoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mItemPresenterDeleteCategoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mItemPresenterClickNewChildCategoryAndroidViewViewOnClickListener;

    // status bit map id
    private long mDirtyFlags = -1;

    public ItemManageCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count for indices 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemRecyclerView = (RecyclerView) bindings[6];
        this.lltShowChild = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryNameText = (TextView) bindings[1];
        this.categoryNameText.setTag(null);
        this.editButton = (ImageButton) bindings[2];
        this.editButton.setTag(null);
        this.deleteButton = (ImageButton) bindings[3];
        this.deleteButton.setTag(null);
        this.newChildButton = (Button) bindings[4];
        this.newChildButton.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the name and buttons are set even if no variable is
        // ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone already selects both update groups.
                mDirtyFlags = 0x4L;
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

    /**
     * Recognizes only the category and itemPresenter ids; any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.category == variableId) {
            setCategory((Category) variable);
        }
        else if (BR.itemPresenter == variableId) {
            setItemPresenter((ManageCategoryActivity.ItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 refreshes only the name text; a null category leaves the name value null.
     */
    public void setCategory(Category category) {
        this.mCategory = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only rewires the three buttons; the listener objects stay the same and are
     * retargeted to the new presenter.
     */
    public void setItemPresenter(ManageCategoryActivity.ItemPresenter itemPresenter) {
        this.mItemPresenter = itemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change inside a Category is observed; a renamed category
        // reaches the screen only through setCategory or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means a setter called during this pass starts a new
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryCategoryName = null;
        android.view.View.OnClickListener itemPresenterEditCategoryAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener itemPresenterDeleteCategoryAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.data.model.Category category = mCategory;
        com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity.ItemPresenter itemPresenter = mItemPresenter;
        android.view.View.OnClickListener itemPresenterClickNewChildCategoryAndroidViewViewOnClickListener = null;

        // Example: after setCategory alone the mask is 0x1, so this block and the text update run,
        // while both listener blocks (mask 0x6) are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (category != null) {
                // read category.categoryName
                categoryCategoryName = category.categoryName;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null presenter leaves all three listeners null, so the buttons are cleared of
            // listeners below.
            if (itemPresenter != null) {
                // read itemPresenter::editCategory
                itemPresenterEditCategoryAndroidViewViewOnClickListener = (((mItemPresenterEditCategoryAndroidViewViewOnClickListener == null) ? (mItemPresenterEditCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemPresenterEditCategoryAndroidViewViewOnClickListener).setValue(itemPresenter));
                // read itemPresenter::deleteCategory
                itemPresenterDeleteCategoryAndroidViewViewOnClickListener = (((mItemPresenterDeleteCategoryAndroidViewViewOnClickListener == null) ? (mItemPresenterDeleteCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mItemPresenterDeleteCategoryAndroidViewViewOnClickListener).setValue(itemPresenter));
                // read itemPresenter::clickNewChildCategory
                itemPresenterClickNewChildCategoryAndroidViewViewOnClickListener = (((mItemPresenterClickNewChildCategoryAndroidViewViewOnClickListener == null) ? (mItemPresenterClickNewChildCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mItemPresenterClickNewChildCategoryAndroidViewViewOnClickListener).setValue(itemPresenter));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.categoryNameText, categoryCategoryName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.editButton.setOnClickListener(itemPresenterEditCategoryAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(itemPresenterDeleteCategoryAndroidViewViewOnClickListener);
            this.newChildButton.setOnClickListener(itemPresenterClickNewChildCategoryAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ManageCategoryActivity.ItemPresenter value;
        /**
         * Returns null for a null presenter, so the caller can hand the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(ManageCategoryActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to editCategory on the presenter stored by the last
            // setValue.
            this.value.editCategory(arg0); 
        }
    }

    /**
     * Same shape as OnClickListenerImpl, forwarding taps to deleteCategory.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ManageCategoryActivity.ItemPresenter value;
        public OnClickListenerImpl1 setValue(ManageCategoryActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteCategory(arg0); 
        }
    }

    /**
     * Same shape as OnClickListenerImpl, forwarding taps to clickNewChildCategory.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ManageCategoryActivity.ItemPresenter value;
        public OnClickListenerImpl2 setValue(ManageCategoryActivity.ItemPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickNewChildCategory(arg0); 
        }
    }

    public static ItemManageCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged with this layout's name is accepted; any other tag, or none,
        // throws before the binding is built.
        if (!"layout/item_manage_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemManageCategoryBinding(bindingComponent, view);
    }
}
