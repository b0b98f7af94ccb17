/*
 * Binds one course detail to fragment_course_introduce, a vertical layout with a summary text, a
 * download control and a web view. Only the summary text comes from the model: setCourseDetail
 * stores it and flags a rebind, and executeBindings builds the review count and score line from
 * it. The download control and the web view are left for the owning screen to set up.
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
 * Binds fragment_course_introduce: the course's reviews and score over its description.
 */
public class CourseIntroduceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 belongs to the summary text view, which has no id entry, so the listed views take
        // slots 2 and 3.
        sViewsWithIds.put(R.id.downloadButton, 2);
        sViewsWithIds.put(R.id.webView, 3);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final android.widget.TextView downloadButton;
    public final android.webkit.WebView webView;
    // variables
    private com.pritera.store.college.model.CourseDetail mCourseDetail;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public CourseIntroduceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, the summary text view, the download control and the web view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.downloadButton = (android.widget.TextView) bindings[2];
        this.webView = (android.webkit.WebView) bindings[3];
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
        // Any other variable id is refused with false, leaving the stored model unchanged.
        if (BR.courseDetail == variableId) {
            setCourseDetail((com.pritera.store.college.model.CourseDetail) variable);
            return true;
        }
        return false;
    }

    public void setCourseDetail(com.pritera.store.college.model.CourseDetail courseDetail) {
        // Storing the model outside the lock is followed by setting bit 0x1L inside it; the rebind
        // that requestRebind schedules reads whatever model is stored by then.
        this.mCourseDetail = courseDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public com.pritera.store.college.model.CourseDetail getCourseDetail() {
        return mCourseDetail;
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
        com.pritera.store.college.model.CourseDetail courseDetail = mCourseDetail;
        // Either the variable bit or the full-rebind bit in 0x3L causes the summary text to be
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            String info = null;
            if (courseDetail != null) {
                // Joins the review count and average score with fixed labels; commentNum 36 and
                // avgScore 4.8 give "36人评价 · 评分4.8".
                info = courseDetail.commentNum + "人评价 · 评分" + courseDetail.avgScore;
            }
            // A null model leaves info null, and that null is what the summary view receives.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, info);
        }
    }

    public static CourseIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses layout fragment_course_introduce; the returned object is the binding for that
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_introduce, root, attachToRoot);
    }

    public static CourseIntroduceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from any other layout, or without a tag, make this throw before a binding is
        // built.
        if (!"layout/fragment_course_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseIntroduceBinding(bindingComponent, view);
    }
}
