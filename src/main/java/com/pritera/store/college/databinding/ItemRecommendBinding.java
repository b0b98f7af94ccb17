/*
 * Binds one College to a course card: a name, a lessons-and-learners line and a score line, each
 * built from the model's fields, while the image, info row, progress row and progress text stay
 * fields for the caller. setCollege or setVariable stores the course, raises bit 0x1 and requests
 * a rebind; executeBindings takes and clears the flags under the lock, then builds and writes all
 * three texts at once. Views are resolved once in the constructor through mapBindings.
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
 * Binds item_recommend: a course's name, lessons, learners and score (the screen loads the
 * image and switches to the progress row where it shows progress).
 */
public class ItemRecommendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.courseImageView, 4);
        sViewsWithIds.put(R.id.infoLayout, 5);
        sViewsWithIds.put(R.id.progressLayout, 6);
        sViewsWithIds.put(R.id.progressText, 7);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.widget.ImageView courseImageView;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.LinearLayout progressLayout;
    public final android.widget.TextView progressText;
    // variables
    private com.pritera.store.college.model.College mCollege;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root and three bound texts at 0 to 3, then the image, info row,
        // progress row and progress text at 4 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.courseImageView = (android.widget.ImageView) bindings[4];
        this.infoLayout = (android.widget.LinearLayout) bindings[5];
        this.progressLayout = (android.widget.LinearLayout) bindings[6];
        this.progressText = (android.widget.TextView) bindings[7];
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
        // Only the college id is handled; other ids return false, and a value that is not a
        // College throws ClassCastException.
        if (BR.college == variableId) {
            setCollege((com.pritera.store.college.model.College) variable);
            return true;
        }
        return false;
    }

    public void setCollege(com.pritera.store.college.model.College college) {
        this.mCollege = college;
        synchronized (this) {
            // OR keeps bit 0x2 if the first full rebind has not yet run, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings; the texts change only when that pass runs, not here.
        super.requestRebind();
    }

    public com.pritera.store.college.model.College getCollege() {
        return mCollege;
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
        com.pritera.store.college.model.College college = mCollege;
        // Bit 0x1 from setCollege or 0x2 from invalidateAll; both rebuild every text, since the
        // three strings share one variable.
        if ((dirtyFlags & 0x3L) != 0) {
            String name = null;
            String info = null;
            String score = null;
            if (college != null) {
                name = college.courseName;
                // String concatenation, so numbers print as Java renders them. Example:
                // courseTimeNum 12 and studyNum 340 give "12课时 | 340人学习".
                info = college.courseTimeNum + "课时 | " + college.studyNum + "人学习";
                // Example: avgScore 4.5 gives "评分 4.5"; the value is appended as is, with no
                // rounding here.
                score = "评分 " + college.avgScore;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, info);
            // A null college leaves all three strings null, clearing the name, info and score
            // texts rather than keeping the previous course's values.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, score);
        }
    }

    public static ItemRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_recommend, root, attachToRoot);
    }

    public static ItemRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with item_recommend's layout tag is accepted; anything else throws
        // before the constructor casts any view.
        if (!"layout/item_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendBinding(bindingComponent, view);
    }
}
