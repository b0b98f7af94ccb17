/*
 * Binds the views of fragment_music into final fields: the cover and play images, a SeekBar, and
 * the current-time and total-time texts. The constructor resolves the five views in one
 * mapBindings pass and leaves a rebind pending. With no variables, executeBindings only clears the
 * dirty flag. Callers obtain the binding through inflate, or through bind on a root tagged for
 * this layout, and then update the views themselves.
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
 * Binds fragment_music: the cover, play/pause, the seek bar and the times. No variables.
 */
public class FragmentMusicBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run in screen order: cover 1, play 2, current time 3, seek bar 4, total time 5. The
     * constructor reads them by these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCover, 1);
        sViewsWithIds.put(R.id.ivPlay, 2);
        sViewsWithIds.put(R.id.tvCurrentTime, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.tvTotalTime, 5);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView ivPlay;
    public final android.widget.TextView tvCurrentTime;
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView tvTotalTime;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public FragmentMusicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers the root FrameLayout and the five mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.ivPlay = (android.widget.ImageView) bindings[2];
        this.tvCurrentTime = (android.widget.TextView) bindings[3];
        this.seekBar = (android.widget.SeekBar) bindings[4];
        this.tvTotalTime = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Leaves one rebind pending so that the framework runs executeBindings once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 replaces whatever the flag held, which after construction is the initial -1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true only between invalidateAll and the next executeBindings.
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
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 under the lock is the only work done. The captured value is not read
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    public static FragmentMusicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_music, root, attachToRoot);
    }

    public static FragmentMusicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag fails with a RuntimeException instead of producing a
        // binding with mismatched view types.
        if (!"layout/fragment_music_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMusicBinding(bindingComponent, view);
    }
}
