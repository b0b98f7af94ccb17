/*
 * Holds the share screen's views: a back image, a done text and two LinearLayout share targets,
 * exposed as fields for the screen to wire up itself. No variables are bound, so setVariable
 * refuses every id and each pass only resets mDirtyFlags.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.poster.R;

/**
 * Binding for activity_poster_share: back, done and the two share targets.
 */
public class ActivityPosterShareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow these ids, and the root takes slot 0 of the five; for example
        // bindings[3] is the zero share target.
        sViewsWithIds.put(R.id.backView, 1);
        sViewsWithIds.put(R.id.doneButton, 2);
        sViewsWithIds.put(R.id.shareTypeZeroButton, 3);
        sViewsWithIds.put(R.id.shareTypeOneButton, 4);
    }

    // views
    private final LinearLayout mboundView0;
    public final ImageView backView;
    public final TextView doneButton;
    public final LinearLayout shareTypeZeroButton;
    public final LinearLayout shareTypeOneButton;
    // others
    private long mDirtyFlags = -1L;

    public ActivityPosterShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backView = (ImageView) bindings[1];
        this.doneButton = (TextView) bindings[2];
        this.shareTypeZeroButton = (LinearLayout) bindings[3];
        this.shareTypeOneButton = (LinearLayout) bindings[4];
        setRootTag(root);
        // Schedules the first pass as the last step, after all fields are assigned.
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
        // Read under the same lock that invalidateAll and executeBindings use when they change the
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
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
            // Clearing inside the lock keeps an invalidate that races with this pass from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPosterShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with that tag in the message.
        if (!"layout/activity_poster_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPosterShareBinding(bindingComponent, view);
    }
}
