/*
 * Renders one business category row whose look follows the category's isCheck flag. A checked row
 * shows the upward arrow, text_size_16 text, the index marker, the child RecyclerView and the top
 * and bottom separators. An unchecked row shows the downward arrow and text_size_14 text, makes
 * the marker INVISIBLE and the list and separators GONE. setCategory stores the category and marks
 * bit 0x1, invalidateAll marks 0x2, and executeBindings derives every dependent value in one pass
 * before applying them together. The category is not observed, so a changed isCheck shows only
 * after setCategory or invalidateAll is called again.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.BusinessCategory;
import com.pritera.socialelectronicbusiness.BR;

public class ItemBusinessCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by id; slots 0 to 7 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.ll_item_parent, 8);
        sViewsWithIds.put(R.id.view_item_line, 9);
    }

    private BusinessCategory mCategory;
    private long mDirtyFlags = -1L;
    public final ImageView businessIcon;
    public final View indexItemView;
    public final RecyclerView itemRecyclerView;
    public final LinearLayout llItemParent;
    private final ImageView arrowIcon;
    private final RelativeLayout rootLayout;
    public final TextView tvItemCategory;
    public final View viewItemBottom;
    public final View viewItemLine;
    public final View viewItemTop;

    public ItemBusinessCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots: eight tagged views plus the two id-mapped views above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.businessIcon = (ImageView)bindings[3];
        this.businessIcon.setTag(null);
        this.indexItemView = (View)bindings[2];
        this.indexItemView.setTag(null);
        this.itemRecyclerView = (RecyclerView)bindings[6];
        this.itemRecyclerView.setTag(null);
        this.llItemParent = (LinearLayout)bindings[8];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.arrowIcon = (ImageView)bindings[5];
        this.arrowIcon.setTag(null);
        this.tvItemCategory = (TextView)bindings[4];
        this.tvItemCategory.setTag(null);
        this.viewItemBottom = (View)bindings[7];
        this.viewItemBottom.setTag(null);
        this.viewItemLine = (View)bindings[9];
        this.viewItemTop = (View)bindings[1];
        this.viewItemTop.setTag(null);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String platformIconUrl = null;
        int categoryViewVISIBLEViewGONE = 0;
        java.lang.String categoryCategoryName = null;
        android.graphics.drawable.Drawable arrowIconAndroidDrawableCGeneralUpwardGrayArrowIconAndroidDrawableCGeneralDownGray = null;
        // These defaults hold when the category is null: isCheck stays false, so the row renders
        // as unchecked with a null name and a null icon URL.
        boolean categoryIsCheck = false;
        float tvItemCategoryAndroidTextSize = 0;
        BusinessCategory Category = mCategory;
        int categoryViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (Category != null) {
                    // read Category.platformIconUrl
                    platformIconUrl = Category.platformIconUrl;
                    // read Category.categoryName
                    categoryCategoryName = Category.categoryName;
                    // read Category.isCheck
                    categoryIsCheck = Category.isCheck;
                }
            // The bits 0x4 to 0x200 only record which branch each conditional took; the view
            // updates below test just 0x3, so these bits change nothing after this point.
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryIsCheck) {
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L;
                }
            }

                // checked categories show the upward arrow, the larger text and their child list
                arrowIconAndroidDrawableCGeneralUpwardGrayArrowIconAndroidDrawableCGeneralDownGray = ((categoryIsCheck) ? (getDrawableFromResource(this.arrowIcon, R.drawable.c_general_upward_gray)) : (getDrawableFromResource(this.arrowIcon, R.drawable.c_general_down_gray)));
                // INVISIBLE keeps the index marker's space in the layout when unchecked, whereas
                // the GONE used for the list and separators collapses them.
                categoryViewVISIBLEViewINVISIBLE = ((categoryIsCheck) ? (View.VISIBLE) : (View.INVISIBLE));
                // getDimension returns each size already converted to pixels, so the text size
                // follows the device density.
                tvItemCategoryAndroidTextSize = ((categoryIsCheck) ? (this.tvItemCategory.getResources().getDimension(R.dimen.text_size_16)) : (this.tvItemCategory.getResources().getDimension(R.dimen.text_size_14)));
                categoryViewVISIBLEViewGONE = ((categoryIsCheck) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is loaded through the app's own showImage adapter, which receives a null
            // URL when the category is null.
            com.pritera.socialelectronicbusiness.AppBindingAdapter.showImage(this.businessIcon, platformIconUrl);
            this.indexItemView.setVisibility(categoryViewVISIBLEViewINVISIBLE);
            this.itemRecyclerView.setVisibility(categoryViewVISIBLEViewGONE);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowIconAndroidDrawableCGeneralUpwardGrayArrowIconAndroidDrawableCGeneralDownGray);
            // Size is applied before the text, and both are reapplied on every pass that bit 0x1
            // or 0x2 triggers.
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvItemCategory, tvItemCategoryAndroidTextSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCategory, categoryCategoryName);
            this.viewItemBottom.setVisibility(categoryViewVISIBLEViewGONE);
            this.viewItemTop.setVisibility(categoryViewVISIBLEViewGONE);
        }
    }
    public static ItemBusinessCategoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/item_business_category_0"; any other or missing tag
        // throws before a binding is built.
        if (!"layout/item_business_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + String.valueOf(view.getTag()));
        }
        return new ItemBusinessCategoryBinding(bindingComponent, view);
    }
}
