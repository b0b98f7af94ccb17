/*
 * Holds the feedback screen's views, including a nested binding for the included toolbar layout,
 * and binds no variables of its own. invalidateAll, hasPendingBindings and executeBindings each
 * pass through to the toolbar binding. As a result the parent counts as pending while the toolbar
 * is, and the toolbar is rebound within the parent's pass.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.poster.R;

/**
 * Binding for activity_poster_feedback: the title bar (include_toolbar_poster), the text, the
 * picture grid and the submit button.
 */
public class ActivityPosterFeedbackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots; the include table says the root, slot 0, includes include_toolbar_poster,
        // whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_poster"},
                new int[]{1},
                new int[]{R.layout.include_toolbar_poster});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentEdit, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.submitButton, 4);
    }

    // views
    private final LinearLayout mboundView0;
    public final IncludeToolbarPosterBinding titleBar;
    public final EditText contentEdit;
    public final RecyclerView recyclerView;
    public final TextView submitButton;
    // others
    private long mDirtyFlags = -1L;

    public ActivityPosterFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // bindings[1] holds the toolbar's own binding object rather than a View, which is why it
        // is cast to IncludeToolbarPosterBinding.
        this.titleBar = (IncludeToolbarPosterBinding) bindings[1];
        this.contentEdit = (EditText) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.submitButton = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included toolbar is invalidated too, so a full rebind of this screen also covers it.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone makes the whole screen report pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass.
        executeBindingsOn(titleBar);
    }

    public static ActivityPosterFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with that tag in the message.
        if (!"layout/activity_poster_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPosterFeedbackBinding(bindingComponent, view);
    }
}
