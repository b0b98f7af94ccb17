/*
 * Binds one child category row: a presenter supplies the click handlers for the up, edit and
 * delete buttons, and a Category supplies the name and goods-count texts. Each setter stores its
 * value, sets a dirty bit under the object's lock and asks for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose inputs changed. Each nested
 * listener class holds the presenter and forwards a click to one of its methods, and one instance
 * of each is kept and reused across rebinds.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ItemManageChildCategoryBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id alone;
     * all six views come from tagged slots of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageButton imbUp;
    private final RelativeLayout rootLayout;
    private final TextView tvName;
    private final TextView tvGoodsSize;
    private final ImageButton btnEdit;
    private final ImageButton btnDelete;
    private ManageCategoryActivity.ChildItemPresenter mChildItemPresenter;
    /**
     * Listener objects are created on the first pass with a non-null presenter and re-pointed
     * through setValue on later passes, so a rebind does not allocate new listeners.
     */
    private ItemManageChildCategoryBinding.OnClickListenerImpl mDeleteChildCategoryListener;
    private ItemManageChildCategoryBinding.OnClickListenerImpl1 mEditChildCategoryListener;
    private ItemManageChildCategoryBinding.OnClickListenerImpl2 mUpCategoryListener;
    private Category mChildCategory;
    // bit 0: childItemPresenter, bit 1: childCategory, bit 2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Pulls the six tagged views out of the inflated root by slot index and clears each tag once
     * the view is captured. It then marks everything dirty so the first executeBindings fills
     * every view.
     */
    public ItemManageChildCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imbUp = (ImageButton) bindings[3];
        this.imbUp.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvGoodsSize = (TextView) bindings[2];
        this.tvGoodsSize.setTag(null);
        this.btnEdit = (ImageButton) bindings[4];
        this.btnEdit.setTag(null);
        this.btnDelete = (ImageButton) bindings[5];
        this.btnDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with the full-rebind bit 0x4. That bit passes both the 0x5 and the 0x6
     * masks in executeBindings, so listeners and texts are all refreshed even when no variable was
     * ever set.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is between a setter or invalidateAll and the next
     * executeBindings, which clears them.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id and returns false for an id this layout does not use, so the
     * caller can tell the value was ignored. A value of the wrong type for a known id fails the
     * cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.childItemPresenter == variableId) {
            setChildItemPresenter((ManageCategoryActivity.ChildItemPresenter) variable);
        }
        else if (BR.childCategory == variableId) {
            setChildCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the presenter before raising bit 0x1, so the rebind it requests reads the new value.
     * A null presenter is accepted, and the next pass then leaves all three buttons without a
     * click listener.
     */
    public void setChildItemPresenter(ManageCategoryActivity.ChildItemPresenter ChildItemPresenter) {
        this.mChildItemPresenter = ChildItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2. A null category leaves the name unset and produces a goods count
     * of 0.
     */
    public void setChildCategory(Category ChildCategory) {
        this.mChildCategory = ChildCategory;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Returns false because no observable field is registered, since the constructor passes 0 to
     * super, so field changes never trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // during binding sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String childCategoryCategoryName = null;
        android.view.View.OnClickListener btnDeleteandroidViewViewOnClickListener = null;
        android.view.View.OnClickListener imbUpandroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity.ChildItemPresenter childItemPresenter = mChildItemPresenter;
        android.view.View.OnClickListener btnEditandroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.data.model.Category childCategory = mChildCategory;
        int childCategoryGoodsSize = 0;
        java.lang.String tvGoodsSizeJavaLangStringChildCategoryGoodsSizecomSibuSocialelectronicbusinessRStringItemUnitComercialProduct = null;

        // Mask 0x5 is the presenter bit 0x1 or the full-rebind bit 0x4. With a null presenter the
        // three listener variables stay null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (childItemPresenter != null) {
                    // read ChildItemPresenter::deleteChildCategory
                    btnDeleteandroidViewViewOnClickListener = (((mDeleteChildCategoryListener == null) ? (mDeleteChildCategoryListener = new ItemManageChildCategoryBinding.OnClickListenerImpl()) : mDeleteChildCategoryListener).setValue(childItemPresenter));
                    // read ChildItemPresenter::upCategory
                    imbUpandroidViewViewOnClickListener = (((mUpCategoryListener == null) ? (mUpCategoryListener = new ItemManageChildCategoryBinding.OnClickListenerImpl2()) : mUpCategoryListener).setValue(childItemPresenter));
                    // read ChildItemPresenter::editChildCategory
                    btnEditandroidViewViewOnClickListener = (((mEditChildCategoryListener == null) ? (mEditChildCategoryListener = new ItemManageChildCategoryBinding.OnClickListenerImpl1()) : mEditChildCategoryListener).setValue(childItemPresenter));
                }
        }
        // Mask 0x6 is the category bit 0x2 or the full-rebind bit 0x4. With a null category the
        // name stays null and the count stays 0, so the count text still gets built, for example
        // "(0" plus the suffix and ")".
        if ((dirtyFlags & 0x6L) != 0) {


                if (childCategory != null) {
                    // read childCategory.categoryName
                    childCategoryCategoryName = childCategory.categoryName;
                    // read childCategory.goodsSize
                    childCategoryGoodsSize = childCategory.goodsSize;
                }


                // read "(" + childCategory.goodsSize + "件商品)"
                tvGoodsSizeJavaLangStringChildCategoryGoodsSizecomSibuSocialelectronicbusinessRStringItemUnitComercialProduct = "(" + childCategoryGoodsSize + "件商品)";
        }

        // Listeners are applied even when null, which removes any handler an earlier pass
        // installed on the button.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imbUp.setOnClickListener(imbUpandroidViewViewOnClickListener);
            this.btnEdit.setOnClickListener(btnEditandroidViewViewOnClickListener);
            this.btnDelete.setOnClickListener(btnDeleteandroidViewViewOnClickListener);
        }
        // Example: a category whose goodsSize is 12 puts "(12" followed by the fixed suffix and
        // ")" into tvGoodsSize, and its categoryName into tvName.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, childCategoryCategoryName);
            TextViewBindingAdapter.setText(this.tvGoodsSize, tvGoodsSizeJavaLangStringChildCategoryGoodsSizecomSibuSocialelectronicbusinessRStringItemUnitComercialProduct);
        }
    }
    /**
     * Accepts only a root whose tag equals this layout's marker string. Any other view, or one
     * with no tag, throws before the binding is built.
     */
    public static ItemManageChildCategoryBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_manage_child_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemManageChildCategoryBinding(bindingComponent, view);
    }
/**
 * setValue returns null for a null presenter, so the binding installs no listener rather than one
 * whose onClick would dereference null.
 */
public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
    private com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity.ChildItemPresenter value;
    public OnClickListenerImpl2 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity.ChildItemPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // Passes the clicked up button to the presenter's upCategory.
        this.value.upCategory(arg0);
    }
}public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
    /**
     * Forwards edit-button clicks to editChildCategory. Its setValue follows the same
     * null-returning rule.
     */
    private com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity.ChildItemPresenter value;
    public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity.ChildItemPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.editChildCategory(arg0);
    }
}public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    /**
     * Forwards delete-button clicks to deleteChildCategory. Its setValue follows the same
     * null-returning rule.
     */
    private com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity.ChildItemPresenter value;
    public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity.ChildItemPresenter value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.deleteChildCategory(arg0);
    }
}}
