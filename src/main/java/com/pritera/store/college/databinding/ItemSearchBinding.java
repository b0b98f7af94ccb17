/*
 * Ties the item_search row to a College course. The constructor finds the row's views once.
 * setCourse and invalidateAll record pending work as dirty bits and ask for a rebind, and
 * executeBindings later takes and clears those bits under the same lock. No view is written from
 * the course, so a rebind only clears the pending state. inflate builds the row, and bind wraps a
 * view that is already tagged as this layout.
 */
package com.pritera.store.college.databinding;

import com.pritera.socialelectronicbusiness.BR;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.college.R;

/**
 * Binds item_search: a suggested course. The screen writes the name itself (with the typed part
 * marked), so the course sets no view.
 */
public class ItemSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The name view is found by its id and takes index 1 of the bindings array; index 0 is the
        // root.
        sViewsWithIds.put(R.id.nameText, 1);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView nameText;
    // variables
    private com.pritera.store.college.model.College mCourse;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root row at 0 and nameText at 1, both filled before the fields below read
        // them.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.course == variableId) {
            setCourse((com.pritera.store.college.model.College) variable);
            return true;
        }
        return false;
    }

    public void setCourse(com.pritera.store.college.model.College course) {
        this.mCourse = course;
        synchronized (this) {
            // Bit 0x1 marks the course as changed. Together with 0x2 from invalidateAll, the mask
            // 0x3 in executeBindings catches either one.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.pritera.store.college.model.College getCourse() {
        return mCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the clear happen inside the lock, so a setCourse that races this call
            // sets its bit again and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.store.college.model.College course = mCourse;
        if ((dirtyFlags & 0x3L) != 0) {
            // nameText is written by the screen
        }
    }

    public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search, root, attachToRoot);
    }

    public static ItemSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's, null included, is refused with a RuntimeException
        // instead of being bound with views missing.
        if (!"layout/item_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchBinding(bindingComponent, view);
    }
}
