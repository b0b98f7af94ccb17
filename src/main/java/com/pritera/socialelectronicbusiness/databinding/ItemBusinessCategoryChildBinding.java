/*
 * Binds a BusinessCategory to a single CheckedTextView that is both the root and the only view:
 * its text is set to the category name and its checked state to isCheck. setCategory stores the
 * category, marks bit 0x1 and requests a rebind; invalidateAll marks 0x2, and either bit makes
 * executeBindings refresh the text and the checked state together. The category is held without
 * change registration, so toggling isCheck on an object that is already bound shows only after
 * another setCategory or invalidateAll.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import com.pritera.socialelectronicbusiness.data.model.BusinessCategory;
import com.pritera.socialelectronicbusiness.BR;

public class ItemBusinessCategoryChildBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // No view is looked up by id; the only slot is the tagged root.
        sViewsWithIds = null;
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;
    private BusinessCategory mCategory;
    public final CheckedTextView tvItemCategory;

    public ItemBusinessCategoryChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root CheckedTextView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvItemCategory = (CheckedTextView)bindings[0];
        this.tvItemCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {

        synchronized(this) {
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
        if (BR.category == variableId) {
            setCategory((BusinessCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(BusinessCategory Category) {
        // The field is set before the dirty bit, so the scheduled pass reads the new category.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryCategoryName = null;
        boolean categoryIsCheckBooleanTrueBooleanFalse = false;
        // A null category leaves isCheck false, so the view shows unchecked with null text.
        boolean categoryIsCheck = false;
        BusinessCategory Category = mCategory;

        if ((dirtyFlags & 0x3L) != 0) {

                if (Category != null) {
                    // read Category.categoryName
                    categoryCategoryName = Category.categoryName;
                    // read Category.isCheck
                    categoryIsCheck = Category.isCheck;
                }
            // Bits 0x4 and 0x8 only record the branch taken; the update below tests 0x3 alone.
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryIsCheck) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Category.isCheck ? true : false
                categoryIsCheckBooleanTrueBooleanFalse = ((categoryIsCheck) ? (true) : (false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Checked state and text are both applied on every pass that bit 0x1 or 0x2 triggers,
            // so they never drift apart.
            this.tvItemCategory.setChecked(categoryIsCheckBooleanTrueBooleanFalse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCategory, categoryCategoryName);
        }
    }
    public static ItemBusinessCategoryChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/item_business_category_child_0"; any other or missing
        // tag throws.
        if (!"layout/item_business_category_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + String.valueOf(view.getTag()));
        }
        return new ItemBusinessCategoryChildBinding(bindingComponent, view);
    }
}
