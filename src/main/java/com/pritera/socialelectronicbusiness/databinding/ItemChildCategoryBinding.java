/*
 * Binds a child-category row, a RelativeLayout holding one TextView, to a held Category, showing
 * its name and coloring the text by its checked state. The constructor queues a full rebind
 * through invalidateAll, and executeBindings snapshots and clears mDirtyFlags under the lock
 * before reading the category and updating the text.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;

public class ItemChildCategoryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Category mCategory;

    public ItemChildCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings finds two tagged views in slots 0 and 1, whose tags are then cleared before
        // the root is tagged and the first rebind is queued.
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
                // Setting bit 0x2 marks a full rebind; hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Returns false for every id, so no variable is accepted here.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps any bits marked during the update for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.data.model.Category category = mCategory;
        java.lang.String categoryCategoryName = null;
        boolean categoryIsCheck = false;
        int mboundView1AndroidColorText_color3290e1Mboundview1AndroidColorText_color999999 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null category leaves the name null and isCheck false, so the text is cleared
                // and drawn in text_color_999999.
                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.categoryName;
                    // read category.isCheck
                    categoryIsCheck = category.isCheck;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryIsCheck) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read category.isCheck ? @color/text_color_3290E1 : @color/text_color_999999
                mboundView1AndroidColorText_color3290e1Mboundview1AndroidColorText_color999999 = ((categoryIsCheck) ? (getColorFromResource(mboundView1, R.color.text_color_3290E1)) : (getColorFromResource(mboundView1, R.color.text_color_999999)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and color always change together under the same 0x3 mask; for example, a
            // checked category shows its name in text_color_3290E1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, categoryCategoryName);
            this.mboundView1.setTextColor(mboundView1AndroidColorText_color3290e1Mboundview1AndroidColorText_color999999);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemChildCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag unless the view carries this layout's
        // marker.
        if (!"layout/item_child_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChildCategoryBinding(bindingComponent, view);
    }
}
