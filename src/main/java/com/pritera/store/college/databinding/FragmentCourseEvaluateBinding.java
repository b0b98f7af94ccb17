/*
 * Exposes the views of fragment_course_evaluate as final fields: the average-score and
 * review-count texts, the comment row with its CommentView and action text, and the refreshable
 * review list with its StateView. The constructor casts each slot returned by mapBindings to its
 * type. The only state is a dirty flag that marks a pending rebind. Because the layout has no
 * variables, executeBindings only clears that flag and never writes to a view.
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
 * Binds fragment_course_evaluate: score and review count, the shop's own grade row, the reviews
 * and the empty view. No variables.
 */
public class FragmentCourseEvaluateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids map to slots 1 through 8, in the same order that the constructor assigns the
     * fields. Slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avgScoreView, 1);
        sViewsWithIds.put(R.id.commentNumView, 2);
        sViewsWithIds.put(R.id.commentLayout, 3);
        sViewsWithIds.put(R.id.myScoreView, 4);
        sViewsWithIds.put(R.id.toCommentView, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView avgScoreView;
    public final android.widget.TextView commentNumView;
    public final android.widget.LinearLayout commentLayout;
    public final com.pritera.socialelectronicbusiness.view.CommentView myScoreView;
    public final android.widget.TextView toCommentView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.pritera.common.widget.StateView emptyView;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public FragmentCourseEvaluateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 covers the root and the eight mapped views. If a slot held a different view
        // type from the one declared, the matching cast would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag below then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.avgScoreView = (android.widget.TextView) bindings[1];
        this.commentNumView = (android.widget.TextView) bindings[2];
        this.commentLayout = (android.widget.LinearLayout) bindings[3];
        // The cast ties slot 4 to CommentView. The layout must declare myScoreView with that
        // class.
        this.myScoreView = (com.pritera.socialelectronicbusiness.view.CommentView) bindings[4];
        this.toCommentView = (android.widget.TextView) bindings[5];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.emptyView = (com.pritera.common.widget.StateView) bindings[8];
        setRootTag(root);
        // Sets the flag so that a rebind is scheduled at once. Without this call,
        // hasPendingBindings would still see the field's initial -1 as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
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
            // Snapshot and reset happen atomically with respect to invalidateAll. The snapshot is
            // not used further because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCourseEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_evaluate, root, attachToRoot);
    }

    public static FragmentCourseEvaluateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag string is the layout name followed by _0. Only a root carrying exactly
        // that tag gets a binding; anything else throws.
        if (!"layout/fragment_course_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseEvaluateBinding(bindingComponent, view);
    }
}
