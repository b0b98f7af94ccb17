/*
 * Binds a category row, made of a LinearLayout root, a name TextView, a status ImageView and a
 * nested RecyclerView, to the fields of a held Category. The constructor maps the views and calls
 * invalidateAll, which sets the dirty bits and asks for a rebind. executeBindings later snapshots
 * and clears those bits under the object's lock, then pushes the category's name, expand state and
 * checked state onto the views. mDirtyFlags is the state shared between the marking methods and
 * executeBindings.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;

public class ItemCategoryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageView imageStatud;
    public final android.support.v7.widget.RecyclerView itemRecyclerView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCategory;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Category mCategory;

    public ItemCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects four views by their binding tags into slots 0 to 3; each one then
        // has its tag reset to null before the root is tagged and a first full rebind is queued.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageStatud = (android.widget.ImageView) bindings[2];
        this.imageStatud.setTag(null);
        this.itemRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.itemRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory = (android.widget.TextView) bindings[1];
        this.tvCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Bit 0x2 stands for a full invalidation, and any nonzero value counts as pending; the
        // lock keeps this write from interleaving with the snapshot in executeBindings.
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
        // Returns false for every id, so no variable can be assigned through this method.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags inside the lock means bits marked while the views are
        // being updated survive for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.data.model.Category category = mCategory;
        java.lang.String categoryCategoryName = null;
        boolean categoryIsShowChild = false;
        android.graphics.drawable.Drawable imageStatudAndroidDrawableCGeneralUpwardGrayImageStatudAndroidDrawableCGeneralDownGray = null;
        int mboundView0AndroidColorWhiteMboundView0AndroidColorFragmentBg = 0;
        int itemRecyclerViewAndroidVisibilityGoneItemRecyclerViewAndroidVisibilityVisible = 0;
        boolean categoryIsCheck = false;

        // Mask 0x3 covers both the variable bit 0x1 and the full-invalidation bit 0x2, so either
        // one recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no category, the name stays null and both flags stay false, so the row
                // shows no text, the down arrow, a hidden child list and the fragment_bg
                // background.
                if (category != null) {
                    // read category.categoryName
                    categoryCategoryName = category.categoryName;
                    // read category.isShowChild
                    categoryIsShowChild = category.isShowChild;
                    // read category.isCheck
                    categoryIsCheck = category.isCheck;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryIsShowChild) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryIsCheck) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read category.isShowChild ? @drawable/c_general_upward_gray : @drawable/c_general_down_gray
                imageStatudAndroidDrawableCGeneralUpwardGrayImageStatudAndroidDrawableCGeneralDownGray = ((categoryIsShowChild) ? (getDrawableFromResource(imageStatud, R.drawable.c_general_upward_gray)) : (getDrawableFromResource(imageStatud, R.drawable.c_general_down_gray)));
                // read category.isShowChild ? View.VISIBLE : View.GONE
                itemRecyclerViewAndroidVisibilityGoneItemRecyclerViewAndroidVisibilityVisible = ((categoryIsShowChild) ? (View.VISIBLE) : (View.GONE));
                // read category.isCheck ? @color/white : @color/fragment_bg
                mboundView0AndroidColorWhiteMboundView0AndroidColorFragmentBg = ((categoryIsCheck) ? (getColorFromResource(mboundView0, R.color.white)) : (getColorFromResource(mboundView0, R.color.fragment_bg)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four values are applied together, and the color int is wrapped into a drawable
            // by Converters before becoming the root background. For example, isShowChild true
            // with isCheck false gives the upward arrow, a VISIBLE child list and a fragment_bg
            // background.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageStatud, imageStatudAndroidDrawableCGeneralUpwardGrayImageStatudAndroidDrawableCGeneralDownGray);
            this.itemRecyclerView.setVisibility(itemRecyclerViewAndroidVisibilityGoneItemRecyclerViewAndroidVisibilityVisible);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(mboundView0AndroidColorWhiteMboundView0AndroidColorFragmentBg));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, categoryCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this row's layout marker; any other tag, null included,
        // raises a RuntimeException naming the tag found.
        if (!"layout/item_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryBinding(bindingComponent, view);
    }
}
