/*
 * Binds one CourseTime to a lesson row, filling the lesson name and a status label derived from
 * two integer fields, while the number, type icon and play mark stay public fields set by the
 * caller. The lesson enters through setItem or setVariable, which raise bit 0x1 and request a
 * rebind; executeBindings reads and clears the flags under the lock and writes both texts
 * together. Views are found once in the constructor through mapBindings, and the binding is
 * recorded on the root with setRootTag.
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
 * Binds item_course_directory: a lesson's name and whether it is finished or closed to the
 * shop (the screen sets number, type icon and play mark).
 */
public class ItemCourseDirectoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.indexText, 3);
        sViewsWithIds.put(R.id.typeIcon, 4);
        sViewsWithIds.put(R.id.playStateView, 5);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.TextView indexText;
    public final android.widget.ImageView typeIcon;
    public final android.widget.ImageView playStateView;
    // variables
    private com.pritera.store.college.model.CourseTime mItem;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseDirectoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root and the two bound texts at 0 to 2, then indexText, typeIcon and
        // playStateView at 3 to 5 as set in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.indexText = (android.widget.TextView) bindings[3];
        this.typeIcon = (android.widget.ImageView) bindings[4];
        this.playStateView = (android.widget.ImageView) bindings[5];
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
        // Any id other than item returns false; a value that is not a CourseTime fails on the
        // cast.
        if (BR.item == variableId) {
            setItem((com.pritera.store.college.model.CourseTime) variable);
            return true;
        }
        return false;
    }

    public void setItem(com.pritera.store.college.model.CourseTime item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps a pending full rebind bit 0x2 set alongside 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public com.pritera.store.college.model.CourseTime getItem() {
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
        com.pritera.store.college.model.CourseTime item = mItem;
        // Both texts come from the same local copy of mItem, so one pass never mixes two lessons.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String state = null;
            if (item != null) {
                name = item.timeName;
                // isPermission == 0 wins over any isStudy value and gives "无权限"; otherwise isStudy
                // == 1 gives "已学完" and any other value gives an empty label. Example: isPermission
                // 1 with isStudy 0 yields "", leaving the status text empty, while isPermission 0
                // with isStudy 1 still yields "无权限".
                state = item.isPermission == 0 ? "无权限" : item.isStudy == 1 ? "已学完" : "";
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            // With a null item both texts are set to null, so the row shows no name and no status.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, state);
        }
    }

    public static ItemCourseDirectoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_course_directory, root, attachToRoot);
    }

    public static ItemCourseDirectoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_course_directory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseDirectoryBinding(bindingComponent, view);
    }
}
