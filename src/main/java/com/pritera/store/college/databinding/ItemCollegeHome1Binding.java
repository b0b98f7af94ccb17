/*
 * Shows one College course as a row: its courseName in one TextView, and a composed line of lesson
 * count and learner count in another. The ImageView and divider are exposed for the caller to
 * fill, since nothing here binds them. setCourse stores the model, sets dirty bit 0x1 and
 * schedules a rebind. invalidateAll sets 0x2. executeBindings rebuilds both texts whenever either
 * bit is set, and a null course clears them.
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
 * Binds item_college_home1: a recommended course's name, lessons and learners (the screen loads
 * its image).
 */
public class ItemCollegeHome1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The mapped ids start at slot 3 because slots 1 and 2 hold the two text views that
     * executeBindings writes to, and those are not looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.courseImage, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.ImageView courseImage;
    public final android.view.View divider;
    // variables
    private com.pritera.store.college.model.College mCourse;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCollegeHome1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 is the root, the two bound text views and the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tags mapBindings used on the root and on both bound text views. setRootTag
        // below then attaches this binding to the root.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.courseImage = (android.widget.ImageView) bindings[3];
        this.divider = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full rebind and replaces any pending 0x1. The 0x3 mask in
            // executeBindings treats the two bits the same.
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
        // Only BR.course is handled, with a cast to College that throws ClassCastException for a
        // value of another type. Other ids return false.
        if (BR.course == variableId) {
            setCourse((com.pritera.store.college.model.College) variable);
            return true;
        }
        return false;
    }

    public void setCourse(com.pritera.store.college.model.College course) {
        this.mCourse = course;
        synchronized (this) {
            // Sets bit 0x1 and schedules the rebind. No property-change notice is sent for course.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read after the flags are cleared, so a setCourse call racing with this pass
        // flags another rebind.
        com.pritera.store.college.model.College course = mCourse;
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String info = null;
            if (course != null) {
                name = course.courseName;
                // Numbers are joined with string concatenation. For example, courseTimeNum 12 and
                // studyNum 300 give "12课时 | 300人学习".
                info = course.courseTimeNum + "课时 | " + course.studyNum + "人学习";
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            // Both texts are set even when the course is null, which leaves the two views showing
            // empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, info);
        }
    }

    public static ItemCollegeHome1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_college_home1, root, attachToRoot);
    }

    public static ItemCollegeHome1Binding bind(View view, DataBindingComponent bindingComponent) {
        // A root that is not tagged layout/item_college_home1_0 throws a RuntimeException with the
        // tag found, rather than being cast into this binding.
        if (!"layout/item_college_home1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollegeHome1Binding(bindingComponent, view);
    }
}
