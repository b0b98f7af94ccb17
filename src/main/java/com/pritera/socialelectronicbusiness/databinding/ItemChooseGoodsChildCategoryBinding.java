/*
 * Binds a child-category row, a RelativeLayout holding one TextView, to a Category supplied
 * through setChildCategory. The setter stores the value, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 for a full pass. executeBindings snapshots and clears the flags under
 * the lock and writes the category name, colored by whether it is checked.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ItemChooseGoodsChildCategoryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Category mChildCategory;

    public ItemChooseGoodsChildCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two tagged views fill slots 0 and 1; their tags are cleared before the root is tagged
        // and a full rebind is queued.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind; hasPendingBindings stays true until
                // executeBindings zeroes the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Only BR.childCategory is accepted; any other id returns false without side effects.
        if (BR.childCategory == variableId) {
            setChildCategory((com.pritera.socialelectronicbusiness.data.model.Category) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChildCategory(com.pritera.socialelectronicbusiness.data.model.Category ChildCategory) {
        // The category is stored before bit 0x1 is set, so the rebind requested here reads the new
        // value.
        this.mChildCategory = ChildCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean childCategoryIsCheck = false;
        int mboundView1AndroidColorColor3290E1Mboundview1AndroidColorColor333333 = 0;
        java.lang.String childCategoryCategoryName = null;
        com.pritera.socialelectronicbusiness.data.model.Category childCategory = mChildCategory;

        synchronized(this) {
            // Zeroing the flags under the same lock that read them keeps bits marked during the
            // update for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // With no child category, the name stays null and isCheck false, so the text is
                // cleared and drawn in color_333333.
                if (childCategory != null) {
                    // read childCategory.isCheck
                    childCategoryIsCheck = childCategory.isCheck;
                    // read childCategory.categoryName
                    childCategoryCategoryName = childCategory.categoryName;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(childCategoryIsCheck) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read childCategory.isCheck ? @color/color_3290E1 : @color/color_333333
                mboundView1AndroidColorColor3290E1Mboundview1AndroidColorColor333333 = ((childCategoryIsCheck) ? (getColorFromResource(mboundView1, R.color.color_3290E1)) : (getColorFromResource(mboundView1, R.color.color_333333)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a checked child category shows its name in color_3290E1, while an
            // unchecked one shows it in color_333333.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, childCategoryCategoryName);
            this.mboundView1.setTextColor(mboundView1AndroidColorColor3290E1Mboundview1AndroidColorColor333333);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemChooseGoodsChildCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag unless the view is tagged with this
        // layout's marker.
        if (!"layout/item_choose_goods_child_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseGoodsChildCategoryBinding(bindingComponent, view);
    }
}
