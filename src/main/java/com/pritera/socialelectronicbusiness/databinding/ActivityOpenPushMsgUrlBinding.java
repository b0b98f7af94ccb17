/*
 * Provides the screen that opens a message link with its single WebView, under a FrameLayout root.
 * The constructor maps both views, tags the root and schedules a binding pass. With nothing to
 * bind, that pass only clears the dirty flag. Loading the link into the WebView is done by the
 * screen.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.pritera.socialelectronicbusiness.R;

/**
 * The page a link message opens (activity_open_push_msg_url): one WebView. No variables.
 */
public class ActivityOpenPushMsgUrlBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The WebView takes slot 1; slot 0 is always the root.
        sViewsWithIds.put(R.id.webView, 1);
    }

    private final FrameLayout mboundView0;
    public final WebView webView;
    private long mDirtyFlags = -1L;

    public ActivityOpenPushMsgUrlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 covers the root and the WebView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tag used to locate the root during mapping.
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        // Sets one pending flag so the framework runs a first, empty pass.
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags. There is nothing to read or apply.
            mDirtyFlags = 0;
        }
    }

    public static ActivityOpenPushMsgUrlBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view whose tag is not
        // "layout/activity_open_push_msg_url_0".
        if (!"layout/activity_open_push_msg_url_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpenPushMsgUrlBinding(bindingComponent, view);
    }
}
