/*
 * Shows a HomeCategory's categoryName in a layout whose root is itself the TextView. setItem
 * stores the model, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets 0x2 for a full
 * one. executeBindings copies the name onto the root whenever either bit is set. A null item
 * leaves the text empty.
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
 * Binds item_child_college_home2: a third-level category's name.
 */
public class ItemChildCollegeHome2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no views with ids. The only view is the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.TextView mboundView0;
    // variables
    private com.pritera.store.college.model.HomeCategory mItem;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemChildCollegeHome2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 1 covers just the root TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the root's layout tag after mapping, and setRootTag then records this binding on
        // the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit 0x2. Any pending 0x1 is dropped, but the 0x3 mask still
            // triggers the update.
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
        // Handles only BR.item and casts the value to HomeCategory, so a value of another type
        // throws ClassCastException. Other ids return false.
        if (BR.item == variableId) {
            setItem((com.pritera.store.college.model.HomeCategory) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.pritera.store.college.model.HomeCategory item) {
        this.mItem = item;
        synchronized (this) {
            // ORs in bit 0x1 so that an already pending full rebind is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear about the change at once. The text is only updated when the
        // scheduled rebind runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public com.pritera.store.college.model.HomeCategory getItem() {
        return mItem;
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
        // The model is read after the flags are reset, so a newer setItem is either shown now or
        // flags a further rebind.
        com.pritera.store.college.model.HomeCategory item = mItem;
        // Either bit passes the 0x3 mask. For example, flags 0x2 from construction bind the name
        // on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            if (item != null) {
                name = item.categoryName;
            }
            // The text is set to the name value even when that value is null, for example when the
            // item has not been set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, name);
        }
    }

    public static ItemChildCollegeHome2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_child_college_home2, root, attachToRoot);
    }

    public static ItemChildCollegeHome2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view that lacks this layout's root tag is rejected with a RuntimeException, so
        // mboundView0 is never cast from a foreign layout.
        if (!"layout/item_child_college_home2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChildCollegeHome2Binding(bindingComponent, view);
    }
}
