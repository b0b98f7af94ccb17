/*
 * Shows a QuestinonCategory's name in the single TextView of a LinearLayout row. setCategory
 * stores the model, sets a dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the instance lock and then copies the name into the view.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import com.pritera.socialelectronicbusiness.BR;

public class ItemQuestionCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Every view here is found by its binding tag, so no id map is needed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.QuestinonCategory mCategory;
    /**
     * Bit 0x1 means the category changed and 0x2 asks for a full rebind. The constructor's
     * invalidateAll replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public ItemQuestionCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root layout and 1 for the name TextView. Clearing their tags
        // afterwards frees the tag for other uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemQuestionCategoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Rejects a view whose tag isn't this layout's name, including an untagged one.
        if (!"layout/item_question_category_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemQuestionCategoryBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-rebind bit, which the 0x3 mask in
                // executeBindings also matches.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the category id is handled. Every other id returns false so the caller knows it was
        // ignored.
        if (BR.category == variableId) {
            setCategory((com.pritera.socialelectronicbusiness.data.model.QuestinonCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(com.pritera.socialelectronicbusiness.data.model.QuestinonCategory Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the category object itself are
        // not picked up.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a concurrent setCategory from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryName = null;
        com.pritera.socialelectronicbusiness.data.model.QuestinonCategory category = mCategory;

        // Example: a full rebind leaves 0x2, and 0x2 & 0x3 is non-zero. A null category leaves
        // categoryName null, so the TextView is given null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (category != null) {
                    // read category.name
                    categoryName = category.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryName);
        }
    }
    // flag mapping
        //         flag 0 (0x1L): category
        //         flag 1 (0x2L): null
}
