/*
 * Provides typed access to the views of dialog_course_evaluate: a star picker, a grade text, a
 * comment field and a submit control inside a vertical layout. Nothing is bound from a model, so
 * the dialog code reads the stars and comment and sets the grade text itself. The constructor maps
 * the four views, moves the root from its layout tag to the binding tag and requests a first
 * rebind that only clears the dirty flags.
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
 * Binds dialog_course_evaluate: the stars, the grade's word, the text and the send button. No
 * variables.
 */
public class DialogCourseEvaluateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 follow the order of the views in the dialog; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.starSelectView, 1);
        sViewsWithIds.put(R.id.gradeText, 2);
        sViewsWithIds.put(R.id.commentEdit, 3);
        sViewsWithIds.put(R.id.submitButton, 4);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.pritera.store.college.ui.view.SelectCommentStarView starSelectView;
    public final android.widget.TextView gradeText;
    public final android.widget.EditText commentEdit;
    public final android.widget.TextView submitButton;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public DialogCourseEvaluateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are requested: the root and the four views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With its layout tag cleared, this root no longer passes the check in bind.
        this.mboundView0.setTag(null);
        this.starSelectView = (com.pritera.store.college.ui.view.SelectCommentStarView) bindings[1];
        this.gradeText = (android.widget.TextView) bindings[2];
        this.commentEdit = (android.widget.EditText) bindings[3];
        this.submitButton = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit replaces whatever was pending; requestRebind then schedules
            // executeBindings to clear it.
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

    /**
     * False for every id, so setting a variable on this dialog never changes it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * No field is ever observed here, since the superclass was given a count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // After the reset hasPendingBindings returns false; the views keep whatever the dialog
            // code put in them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogCourseEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_course_evaluate, root, attachToRoot);
    }

    public static DialogCourseEvaluateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException that quotes the tag found.
        if (!"layout/dialog_course_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCourseEvaluateBinding(bindingComponent, view);
    }
}
