/*
 * Binds one HomeCategory to a row: its categoryName goes into the title text, while the header and
 * the grid RecyclerView are left as fields for the caller to set up. setItem or setVariable stores
 * the category, raises bit 0x1 and asks for a rebind; executeBindings then takes and clears the
 * flags under the lock and writes the name. Every read and write of mDirtyFlags happens inside a
 * synchronized block on the binding, so setters and the rebind pass can interleave without losing
 * a flag.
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
 * Binds item_college_home2: a second-level category's name over the grid of its children.
 */
public class ItemCollegeHome2Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final android.widget.LinearLayout headerView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.pritera.store.college.model.HomeCategory mItem;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCollegeHome2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the title text at 1 carry binding tags, while the header
        // at 2 and the recycler at 3 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.headerView = (android.widget.LinearLayout) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so a pending 0x1 is dropped; the 0x3 mask in
            // executeBindings still covers it through 0x2.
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
        // Only the item variable is known; any other id returns false so the caller knows it was
        // not taken. A value that is not a HomeCategory throws ClassCastException on the cast.
        if (BR.item == variableId) {
            setItem((com.pritera.store.college.model.HomeCategory) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.pritera.store.college.model.HomeCategory item) {
        // The field is set before the flag is raised, so a pass started by this flag reads the new
        // item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
        com.pritera.store.college.model.HomeCategory item = mItem;
        // Either bit fires: 0x2 after construction or invalidateAll, 0x1 after setItem. Example: a
        // new binding has flags 0x2, and 0x2 & 0x3 = 2, so the title is written even while mItem
        // is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            if (item != null) {
                name = item.categoryName;
            }
            // A null item leaves name null, which blanks the title instead of keeping the previous
            // item's text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }

    public static ItemCollegeHome2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_college_home2, root, attachToRoot);
    }

    public static ItemCollegeHome2Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_college_home2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollegeHome2Binding(bindingComponent, view);
    }
}
