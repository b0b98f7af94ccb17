/*
 * Exposes the single WebView that forms the whole text-explain layout. There is no id table: the
 * WebView is the root, found at slot 0, and the binding is stored on it. With no variables, each
 * bind pass only resets the one full-rebind bit.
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
 * Binds activity_course_text_explain: the lesson's page. No variables.
 */
public class ActivityCourseTextExplainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id; the root is the only slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.webkit.WebView webView;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public ActivityCourseTextExplainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A one-slot array holding just the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Cast to WebView, so the layout's root must be a WebView.
        this.webView = (android.webkit.WebView) bindings[0];
        // Clears the binding tag from the root once it has been mapped.
        this.webView.setTag(null);
        // The WebView is both the root and the only field, and the binding is stored on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind, which the pass below clears without touching the WebView.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only until the next pass clears the bit.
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
            // The flags are cleared under the lock; nothing in the WebView depends on them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCourseTextExplainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates activity_course_text_explain.
        return DataBindingUtil.inflate(inflater, R.layout.activity_course_text_explain, root, attachToRoot);
    }

    public static ActivityCourseTextExplainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the matching tag is refused with a RuntimeException.
        if (!"layout/activity_course_text_explain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseTextExplainBinding(bindingComponent, view);
    }
}
