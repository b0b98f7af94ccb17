/*
 * Shows one HomeCategory as a row: its name in a TextView, with the text and row background
 * colours chosen by its isCheck flag. setCategory stores the model, sets dirty bit 0x1 and
 * schedules a rebind. invalidateAll sets 0x2 to force a full rebind. executeBindings then reads
 * the flags and the model and writes all three view properties whenever either bit is set. A null
 * category is shown as empty text in the unchecked colours.
 */
package com.pritera.store.college.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.store.college.R;

/**
 * Binds item_category_view: a top-level category's name; the checked one stands out.
 */
public class ItemCategoryViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The name text and the divider sit in slots 1 and 2. Slot 0 is the root LinearLayout, whose
     * background executeBindings sets.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.categoryName, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView categoryName;
    public final android.view.View divider;
    // variables
    private com.pritera.store.college.model.HomeCategory mCategory;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCategoryViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 is the root plus the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.categoryName = (android.widget.TextView) bindings[1];
        this.divider = (android.view.View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. Assigning it replaces any pending 0x1, which is harmless
            // because the 0x3 mask in executeBindings accepts either bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.category is accepted, and the value is cast to HomeCategory, so a value of
        // another type throws ClassCastException. Any other id returns false to show it was not
        // handled.
        if (BR.category == variableId) {
            setCategory((com.pritera.store.college.model.HomeCategory) variable);
            return true;
        }
        return false;
    }

    public void setCategory(com.pritera.store.college.model.HomeCategory category) {
        this.mCategory = category;
        synchronized (this) {
            // ORing keeps a pending full rebind (0x2) alongside this change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the category property before the rebind is scheduled. The views
        // themselves only change later, in executeBindings.
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    public com.pritera.store.college.model.HomeCategory getCategory() {
        return mCategory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field after releasing the lock, so a setCategory call that lands between the
        // two steps is picked up here and also triggers another rebind of its own.
        com.pritera.store.college.model.HomeCategory category = mCategory;
        // Mask 0x3 covers both bits. For example, flags 0x1 after setCategory, or 0x2 after
        // invalidateAll, both lead to the full update below.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            boolean checked = false;
            if (category != null) {
                name = category.categoryName;
                // Both values come straight from public fields. isCheck decides the styling below.
                checked = category.isCheck;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryName, name);
            // The colours are opaque ARGB ints. A checked row gets 0xFFFF8800 text on a 0xFFFFFFFF
            // background, and an unchecked or null row gets 0xFF666666 text on 0xFFF5F5F5.
            this.categoryName.setTextColor(checked ? 0xFFFF8800 : 0xFF666666);
            this.mboundView0.setBackgroundColor(checked ? 0xFFFFFFFF : 0xFFF5F5F5);
        }
    }

    public static ItemCategoryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_category_view, root, attachToRoot);
    }

    public static ItemCategoryViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_category_view_0 can be bound. A mismatch throws a
        // RuntimeException showing the actual tag.
        if (!"layout/item_category_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCategoryViewBinding(bindingComponent, view);
    }
}
