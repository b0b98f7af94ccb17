/*
 * Collects the views of fragment_course_tab: three tab groups (score, hot, time), each made of a
 * TextView, an indicator view and a line view, plus the refreshable course list with its
 * StateView. The constructor fills twelve final fields from one mapBindings pass. Callers can then
 * style the tabs and drive the list directly. A dirty flag tracks pending rebinds, and rebinding
 * clears it without touching any view because nothing is data-bound.
 */
package com.pritera.store.college.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.college.R;

/**
 * Binds fragment_course_tab: the three sort tabs (label, indicator, separator) and the course
 * list with its empty view. No variables.
 */
public class FragmentCourseTabBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every tab contributes three consecutive slots. For example, score uses 1–3, hot uses 4–6 and
     * time uses 7–9, and the list views take 10–12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scoreTab, 1);
        sViewsWithIds.put(R.id.scoreIndicator, 2);
        sViewsWithIds.put(R.id.scoreLine, 3);
        sViewsWithIds.put(R.id.hotTab, 4);
        sViewsWithIds.put(R.id.hotIndicator, 5);
        sViewsWithIds.put(R.id.hotLine, 6);
        sViewsWithIds.put(R.id.timeTab, 7);
        sViewsWithIds.put(R.id.timeIndicator, 8);
        sViewsWithIds.put(R.id.timeLine, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        // The slot numbers here and the indices read in the constructor must stay in step.
        // Shifting one without the other would put the wrong view into a field or throw on the
        // cast.
        sViewsWithIds.put(R.id.emptyView, 12);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView scoreTab;
    public final android.view.View scoreIndicator;
    public final android.view.View scoreLine;
    public final android.widget.TextView hotTab;
    public final android.view.View hotIndicator;
    public final android.view.View hotLine;
    public final android.widget.TextView timeTab;
    public final android.view.View timeIndicator;
    public final android.view.View timeLine;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.pritera.common.widget.StateView emptyView;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public FragmentCourseTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 13 is the root plus twelve mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapping is done, and setRootTag then binds this
        // instance to it.
        this.mboundView0.setTag(null);
        this.scoreTab = (android.widget.TextView) bindings[1];
        // The indicators and lines are typed as plain View, so the layout may use any View
        // subclass for them.
        this.scoreIndicator = (android.view.View) bindings[2];
        this.scoreLine = (android.view.View) bindings[3];
        this.hotTab = (android.widget.TextView) bindings[4];
        this.hotIndicator = (android.view.View) bindings[5];
        this.hotLine = (android.view.View) bindings[6];
        this.timeTab = (android.widget.TextView) bindings[7];
        this.timeIndicator = (android.view.View) bindings[8];
        this.timeLine = (android.view.View) bindings[9];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[10];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.emptyView = (com.pritera.common.widget.StateView) bindings[12];
        setRootTag(root);
        // Starts with a pending rebind so that hasPendingBindings turns false only after the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flag. 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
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
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flag under the lock is the whole effect of a rebind here, since there
            // are no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCourseTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_tab, root, attachToRoot);
    }

    public static FragmentCourseTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view that was not inflated from fragment_course_tab. The
        // exception message carries the tag that was found.
        if (!"layout/fragment_course_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseTabBinding(bindingComponent, view);
    }
}
