/*
 * Wraps an inflated content_submitted_successfully view tree and exposes its three id-marked text
 * views as public fields for the screen to fill. The constructor maps the tree into a four-slot
 * array, slot 0 the root and slots 1 to 3 by id, and casts each slot to its field. With no
 * variables, a rebind pass only clears the pending flag that invalidateAll sets.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds content_submitted_successfully: the confirmation text, its hint and the countdown line.
 * No variables.
 */
public class ContentSubmittedSuccessfullyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final TextView contentText;
    public final TextView countDownTimerText;
    public final TextView desHint;
    private final LinearLayout mboundView0;
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views looked up only by id take slots 1 to 3, after the root.
        sViewsWithIds.put(R.id.contentText, 1);
        sViewsWithIds.put(R.id.desHint, 2);
        sViewsWithIds.put(R.id.countDownTimerText, 3);
    }

    public ContentSubmittedSuccessfullyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four is the highest slot, 3, plus one for the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[1];
        // Slots follow sViewsWithIds, not field order: countDownTimerText is slot 3 while desHint
        // is slot 2.
        this.countDownTimerText = (TextView) bindings[3];
        this.desHint = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set; until the scheduled pass runs, hasPendingBindings returns
        // true.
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
        // Same lock as invalidateAll and hasPendingBindings, so a flag set after this clear stays
        // set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ContentSubmittedSuccessfullyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from content_submitted_successfully carries this tag.
        if (!"layout/content_submitted_successfully_0".equals(view.getTag())) {
            // A null tag also fails the equals check and lands here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentSubmittedSuccessfullyBinding(bindingComponent, view);
    }
}
