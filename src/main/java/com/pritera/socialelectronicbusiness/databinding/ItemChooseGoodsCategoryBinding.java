/*
 * Binds a goods-category row, a LinearLayout with a name TextView and a nested RecyclerView, to a
 * Category supplied through setCategory. The setter stores the category, sets bit 0x1 and requests
 * a rebind. executeBindings then snapshots and clears mDirtyFlags under the lock and writes the
 * name, colored by the category's checked state.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ItemChooseGoodsCategoryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The nested list is found by its R.id into slot 2, not by a binding tag, so the
        // constructor leaves its tag alone.
        sViewsWithIds.put(R.id.item_recyclerView, 2);
    }
    // views
    public final android.support.v7.widget.RecyclerView itemRecyclerView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCategory;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Category mCategory;

    public ItemChooseGoodsCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 and 1 are tagged views whose tags are cleared; slot 2 is the id-mapped list.
        // invalidateAll then queues the first full rebind.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory = (android.widget.TextView) bindings[1];
        this.tvCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; any nonzero flags make hasPendingBindings
                // return true.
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
        // Only BR.category is handled; other ids return false with nothing changed.
        if (BR.category == variableId) {
            setCategory((com.pritera.socialelectronicbusiness.data.model.Category) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(com.pritera.socialelectronicbusiness.data.model.Category Category) {
        // The field is written before the dirty bit is set, so the rebind triggered here sees the
        // new category.
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean categoryIsCheck = false;
        com.pritera.socialelectronicbusiness.data.model.Category category = mCategory;
        int tvCategoryAndroidColorColor3290E1TvCategoryAndroidColorColor333333 = 0;
        java.lang.String categoryCategoryName = null;

        synchronized(this) {
            // Flags are read and zeroed in one locked step so bits marked during the update
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // A null category leaves the name null and isCheck false, giving empty text in
                // color_333333.
                if (category != null) {
                    // read category.isCheck
                    categoryIsCheck = category.isCheck;
                    // read category.categoryName
                    categoryCategoryName = category.categoryName;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryIsCheck) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read category.isCheck ? @color/color_3290E1 : @color/color_333333
                tvCategoryAndroidColorColor3290E1TvCategoryAndroidColorColor333333 = ((categoryIsCheck) ? (getColorFromResource(tvCategory, R.color.color_3290E1)) : (getColorFromResource(tvCategory, R.color.color_333333)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a checked category shows its name in color_3290E1, and an unchecked one
            // in color_333333; the name and color are always written together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, categoryCategoryName);
            this.tvCategory.setTextColor(tvCategoryAndroidColorColor3290E1TvCategoryAndroidColorColor333333);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemChooseGoodsCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag unless the view carries this layout's marker.
        if (!"layout/item_choose_goods_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseGoodsCategoryBinding(bindingComponent, view);
    }
}
