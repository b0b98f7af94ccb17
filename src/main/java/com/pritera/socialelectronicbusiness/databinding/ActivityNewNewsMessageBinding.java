/*
 * Holds references to the five form views of the news editor and to its ScrollView root. All six
 * are found in one pass over the inflated layout. The constructor maps the views, tags the root
 * with this binding and schedules a first pass. The layout declares no variables or expressions,
 * so that pass only clears the dirty flag. The screen writes and reads every value through the
 * public fields.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the news form (activity_new_news_message): title, sort index, cover picture with its
 * delete badge, and the text; the screen fills and reads the views itself.
 */
public class ActivityNewNewsMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id names a slot in the array that mapBindings fills. Slots 1 to 5 must match the
        // casts in the constructor, so a new view needs a new id, a new slot and a larger array
        // size.
        sViewsWithIds.put(R.id.etTitle, 1);
        sViewsWithIds.put(R.id.etSortIndex, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.ivDelete, 4);
        sViewsWithIds.put(R.id.etContext, 5);
    }

    public final EditText etContext;
    public final EditText etSortIndex;
    public final EditText etTitle;
    public final ImageView ivDelete;
    public final ImageView ivImage;
    private final ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityNewNewsMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the array length: slot 0 for the root, plus slots 1 to 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        // Drops the marker tag that mapBindings used to find the root, once the mapping is done.
        this.mboundView0.setTag(null);
        this.etTitle = (EditText) bindings[1];
        this.etSortIndex = (EditText) bindings[2];
        this.ivImage = (ImageView) bindings[3];
        this.ivDelete = (ImageView) bindings[4];
        this.etContext = (EditText) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit exists here, and setting it asks for a full pass. executeBindings
            // then has nothing to apply.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a root inflated from activity_new_news_message. Any other view throws a
     * RuntimeException that names the tag it found.
     */
    public static ActivityNewNewsMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_new_news_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewNewsMessageBinding(bindingComponent, view);
    }
}
