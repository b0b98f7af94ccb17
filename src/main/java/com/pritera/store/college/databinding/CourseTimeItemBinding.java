/*
 * Binds one lesson to a row of item_course_pop, writing the lesson name and its size in megabytes
 * into two text views. setCourseTime stores the lesson and flags a rebind, and executeBindings
 * converts the stored size and fills both texts. The check box, index text and type icon are
 * exposed as fields with no bound values, so the list code that creates the row sets them itself.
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
 * Binds item_course_pop: a lesson's name and size in MB (the screen sets the check box, number
 * and type icon).
 */
public class CourseTimeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The name and size text views fill slots 1 and 2 without id entries, so the check box,
        // index and icon take slots 3 to 5.
        sViewsWithIds.put(R.id.checkBox, 3);
        sViewsWithIds.put(R.id.indexText, 4);
        sViewsWithIds.put(R.id.typeIcon, 5);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView indexText;
    public final android.widget.ImageView typeIcon;
    // variables
    private com.pritera.store.college.model.CourseTime mCourseTime;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public CourseTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, the two bound text views and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[3];
        this.indexText = (android.widget.TextView) bindings[4];
        this.typeIcon = (android.widget.ImageView) bindings[5];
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
        // Only the courseTime id is accepted; passing another type under that id fails on the
        // cast.
        if (BR.courseTime == variableId) {
            setCourseTime((com.pritera.store.college.model.CourseTime) variable);
            return true;
        }
        return false;
    }

    public void setCourseTime(com.pritera.store.college.model.CourseTime courseTime) {
        // A row reused for another lesson just calls this again; the new bit makes the next
        // executeBindings rewrite both texts from the new lesson.
        this.mCourseTime = courseTime;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.pritera.store.college.model.CourseTime getCourseTime() {
        return mCourseTime;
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
        com.pritera.store.college.model.CourseTime courseTime = mCourseTime;
        // 0x3L joins the variable bit and the full-rebind bit, so either one refreshes the name
        // and size.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String size = null;
            // When no lesson is set, name and size stay null and both text views receive null.
            if (courseTime != null) {
                name = courseTime.timeName;
                // Dividing by 1024f twice turns the size into megabytes in float arithmetic, so
                // 1572864 gives 1.5 instead of being cut to a whole number; 5242880 gives 5.0,
                // which MoneyFormat.format turns into text before "M" is appended.
                size = com.pritera.common.util.MoneyFormat.format(courseTime.mediaSize / 1024f / 1024f) + "M";
            }
            // Both texts are set on every pass through this block, keeping name and size from the
            // same lesson.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, size);
        }
    }

    public static CourseTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_course_pop, root, attachToRoot);
    }

    public static CourseTimeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rows whose tag does not match item_course_pop, including untagged ones, throw instead of
        // binding.
        if (!"layout/item_course_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseTimeItemBinding(bindingComponent, view);
    }
}
