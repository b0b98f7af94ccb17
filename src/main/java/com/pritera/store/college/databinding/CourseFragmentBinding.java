/*
 * Binds one course detail to the fragment_course layout: three text views show the course name, a
 * line of figures and a study status, while tabs, pages, bottom bars and download views are
 * exposed for the screen to drive. setCourseDetail stores the model, sets its dirty bit and
 * schedules a rebind; executeBindings then reads the stored model once and writes all three texts
 * together. invalidateAll forces the same text update without a new model.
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
 * Binds fragment_course: the course's name and figures, the tabs and pages, and the bottom bar
 * (join, download and its indicator).
 */
public class CourseFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the three text views filled from the course, which are not listed here, so
     * the id-mapped views start at slot 4 and run to 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.introduceBottomBar, 6);
        sViewsWithIds.put(R.id.directoryBottomBar, 7);
        sViewsWithIds.put(R.id.downloadIcon, 8);
        sViewsWithIds.put(R.id.downloadIndicator, 9);
        sViewsWithIds.put(R.id.downloadButton, 10);
        sViewsWithIds.put(R.id.downloadIndicatorBadge, 11);
        sViewsWithIds.put(R.id.studyLockMask, 12);
        sViewsWithIds.put(R.id.studyLock, 13);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;
    public final android.widget.LinearLayout introduceBottomBar;
    public final android.widget.LinearLayout directoryBottomBar;
    public final android.widget.ImageView downloadIcon;
    public final android.view.View downloadIndicator;
    public final android.widget.TextView downloadButton;
    public final android.widget.TextView downloadIndicatorBadge;
    public final android.view.View studyLockMask;
    public final android.widget.TextView studyLock;
    // variables
    private com.pritera.store.college.model.CourseDetail mCourseDetail;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public CourseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root, the three course text views and the ten id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        this.introduceBottomBar = (android.widget.LinearLayout) bindings[6];
        this.directoryBottomBar = (android.widget.LinearLayout) bindings[7];
        this.downloadIcon = (android.widget.ImageView) bindings[8];
        this.downloadIndicator = (android.view.View) bindings[9];
        this.downloadButton = (android.widget.TextView) bindings[10];
        this.downloadIndicatorBadge = (android.widget.TextView) bindings[11];
        this.studyLockMask = (android.view.View) bindings[12];
        this.studyLock = (android.widget.TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit and drops any other; executeBindings tests the mask
            // 0x3L, so either this bit or the variable bit triggers the text update.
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
        // Matches the courseDetail variable id; the cast throws ClassCastException if a different
        // type is passed under that id.
        if (BR.courseDetail == variableId) {
            setCourseDetail((com.pritera.store.college.model.CourseDetail) variable);
            return true;
        }
        return false;
    }

    public void setCourseDetail(com.pritera.store.college.model.CourseDetail courseDetail) {
        // The field is written before the dirty bit is set, and requestRebind schedules
        // executeBindings, which reads the field afresh, so the latest model set is the one shown.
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
        // 0x3L covers both the variable bit 0x1L and the full-rebind bit 0x2L, so a new model or a
        // full invalidation rewrites all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String info = null;
            String study = null;
            // With a null model all three strings stay null and are passed to the text views as
            // null.
            if (courseDetail != null) {
                name = courseDetail.courseName;
                // Joins the study count, lesson count and average score with fixed labels; for
                // example studyNum 120, courseTimeNum 8 and avgScore 4.5 give "120人学习 · 共8课时 ·
                // 评分4.5".
                info = courseDetail.studyNum + "人学习 · 共" + courseDetail.courseTimeNum + "课时 · 评分" + courseDetail.avgScore;
                // Only isStudy equal to 1 shows the progress, so studyProgress 40 gives "已学习40%";
                // 0 or any other value shows the fixed joining prompt instead.
                study = courseDetail.isStudy == 1 ? "已学习" + courseDetail.studyProgress + "%" : "加入学习后即可学习全部课时";
            }
            // The three texts are written together, so each rebind replaces name, figures and
            // status from the same model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, info);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, study);
        }
    }

    public static CourseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course, root, attachToRoot);
    }

    public static CourseFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseFragmentBinding(bindingComponent, view);
    }
}
