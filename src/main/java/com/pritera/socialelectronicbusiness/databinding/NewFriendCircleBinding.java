/*
 * Exposes the views of the new-post form so the screen can read the text, topic and visit-count
 * fields and switch between the picture and video sections itself. Every view is reached by id and
 * nothing is bound from data, so setVariable always returns false and executeBindings only resets
 * the dirty flag. Instances come from inflate, which goes through DataBindingUtil with this
 * layout, or from bind, which first checks the root's tag.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds activity_new_friend_circle: the post's text, topics, base visit count, linked goods, the
 * picture or video choice, the picture grid and the video picker with its preview. No variables.
 */
public class NewFriendCircleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 are assigned in the order of the form, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dynamicTextEdit, 1);
        sViewsWithIds.put(R.id.topicEdit, 2);
        sViewsWithIds.put(R.id.visitNumLayout, 3);
        sViewsWithIds.put(R.id.visitNumEdit, 4);
        sViewsWithIds.put(R.id.selectGoodsText, 5);
        sViewsWithIds.put(R.id.imageTypeView, 6);
        sViewsWithIds.put(R.id.videoTypeView, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.videoPickLayout, 9);
        sViewsWithIds.put(R.id.videoAddView, 10);
        sViewsWithIds.put(R.id.videoPreviewLayout, 11);
        sViewsWithIds.put(R.id.videoCoverImage, 12);
        // The highest slot, 13, is why mapBindings is asked for 14 entries.
        sViewsWithIds.put(R.id.videoPlayIcon, 13);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText dynamicTextEdit;
    public final android.widget.EditText topicEdit;
    public final android.widget.LinearLayout visitNumLayout;
    public final android.widget.EditText visitNumEdit;
    public final android.widget.TextView selectGoodsText;
    public final android.widget.TextView imageTypeView;
    public final android.widget.TextView videoTypeView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout videoPickLayout;
    public final android.widget.TextView videoAddView;
    public final android.widget.FrameLayout videoPreviewLayout;
    public final android.widget.ImageView videoCoverImage;
    public final android.widget.ImageView videoPlayIcon;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public NewFriendCircleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only view with a binding tag to clear; the views found by id keep their
        // tags.
        this.mboundView0.setTag(null);
        this.dynamicTextEdit = (android.widget.EditText) bindings[1];
        this.topicEdit = (android.widget.EditText) bindings[2];
        this.visitNumLayout = (android.widget.LinearLayout) bindings[3];
        this.visitNumEdit = (android.widget.EditText) bindings[4];
        this.selectGoodsText = (android.widget.TextView) bindings[5];
        this.imageTypeView = (android.widget.TextView) bindings[6];
        this.videoTypeView = (android.widget.TextView) bindings[7];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.videoPickLayout = (android.widget.FrameLayout) bindings[9];
        this.videoAddView = (android.widget.TextView) bindings[10];
        this.videoPreviewLayout = (android.widget.FrameLayout) bindings[11];
        this.videoCoverImage = (android.widget.ImageView) bindings[12];
        this.videoPlayIcon = (android.widget.ImageView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-bits value with the single full-rebind bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass has cleared the flags.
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
        // The flags are swapped to zero under the lock, so hasPendingBindings reports false once a
        // pass has run.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static NewFriendCircleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding created for it, cast to this
        // type through the generic return; with attachToRoot false the new view is not added to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_new_friend_circle, root, attachToRoot);
    }

    public static NewFriendCircleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with a RuntimeException naming its tag,
        // before any view lookup.
        if (!"layout/activity_new_friend_circle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFriendCircleBinding(bindingComponent, view);
    }
}
