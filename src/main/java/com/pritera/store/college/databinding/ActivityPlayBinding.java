/*
 * Exposes the playback layout: a cover image, a play button and a back button over two frames. The
 * constructor fills six slots, five of them by id, and stores the binding on the root. Without
 * variables, each bind pass only clears the single full-rebind bit. Screen code shows the cover,
 * wires the buttons and places the player through the public fields.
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
 * Binds activity_play: the cover, back and play buttons over the player area. No variables.
 */
public class ActivityPlayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 are taken in the field order below.
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.playButton, 2);
        sViewsWithIds.put(R.id.flPlay, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        // fl is the last slot; flPlay at slot 3 is a separate frame.
        sViewsWithIds.put(R.id.fl, 5);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView playButton;
    public final android.widget.FrameLayout flPlay;
    public final android.widget.ImageView ivBack;
    public final android.widget.FrameLayout fl;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root from activity_play; bind checks the tag first.
     */
    public ActivityPlayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus five views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping; the other views keep their own tags.
        this.mboundView0.setTag(null);
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.playButton = (android.widget.ImageView) bindings[2];
        this.flPlay = (android.widget.FrameLayout) bindings[3];
        this.ivBack = (android.widget.ImageView) bindings[4];
        // Both frames are cast to FrameLayout, so the layout must use that type for fl and flPlay.
        this.fl = (android.widget.FrameLayout) bindings[5];
        setRootTag(root);
        // Marks the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers everything, because no variables exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the scheduled pass has cleared the bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    /**
     * Zero local fields were given to super, so this is never called with a real change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is reset under the lock; no view depends on it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates activity_play.
        return DataBindingUtil.inflate(inflater, R.layout.activity_play, root, attachToRoot);
    }

    public static ActivityPlayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names activity_play's first variant; anything else throws a
        // RuntimeException.
        if (!"layout/activity_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlayBinding(bindingComponent, view);
    }
}
