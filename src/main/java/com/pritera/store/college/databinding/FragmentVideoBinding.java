/*
 * Gives a typed reference to the NiceVideoPlayer inside the FrameLayout root of fragment_video.
 * The constructor maps the tree once and leaves a rebind pending. Since no data is bound,
 * rebinding only clears that flag. Instances come from inflate, or from bind on a root whose tag
 * names this layout.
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
 * Binds fragment_video: the video player. No variables.
 */
public class FragmentVideoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds a single entry: the player in slot 1, next to the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.videoPlayer, 1);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    public final com.xiao.nicevideoplayer.NiceVideoPlayer videoPlayer;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public FragmentVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 2 sizes the binding array for the root and the player.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once mapping no longer needs it, before setRootTag attaches
        // this binding.
        this.mboundView0.setTag(null);
        this.videoPlayer = (com.xiao.nicevideoplayer.NiceVideoPlayer) bindings[1];
        setRootTag(root);
        // Puts the binding in the pending state so the first rebind runs and resets the flag.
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
            // Nonzero means a rebind is still due. Only executeBindings brings the flag back to 0.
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
            // The flag is taken and reset inside the lock that invalidateAll also holds. No view
            // is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video, root, attachToRoot);
    }

    public static FragmentVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root tag, including null, throws a RuntimeException
        // that names the tag found.
        if (!"layout/fragment_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVideoBinding(bindingComponent, view);
    }
}
