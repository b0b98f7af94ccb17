/*
 * Connects item_friend to one Friend. setFriend stores the Friend and marks bit 0x1, and
 * executeBindings writes its text, creation time and a combined count line into three text views.
 * The divider, select mark, content area, cover, play icon, topic text and pin button are located
 * by id and exposed as fields. This binding sets nothing on them, so callers fill them after
 * binding.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * Binds item_friend: one circle post (cover, text, time, counts) with its select mark and pin button.
 */
public class ItemFriendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 10 are found by id; slots 1 to 3 are the tagged text views bound from the
        // Friend.
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.cbSelect, 5);
        sViewsWithIds.put(R.id.layoutContent, 6);
        sViewsWithIds.put(R.id.ivCover, 7);
        sViewsWithIds.put(R.id.ivPlay, 8);
        sViewsWithIds.put(R.id.tvTopic, 9);
        sViewsWithIds.put(R.id.btnTop, 10);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.view.View divider;
    public final android.widget.ImageView cbSelect;
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.ImageView ivCover;
    public final android.widget.ImageView ivPlay;
    public final android.widget.TextView tvTopic;
    public final android.widget.TextView btnTop;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.Friend mFriend;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemFriendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is one more than the highest slot, 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.divider = (android.view.View) bindings[4];
        this.cbSelect = (android.widget.ImageView) bindings[5];
        this.layoutContent = (android.widget.LinearLayout) bindings[6];
        this.ivCover = (android.widget.ImageView) bindings[7];
        this.ivPlay = (android.widget.ImageView) bindings[8];
        this.tvTopic = (android.widget.TextView) bindings[9];
        this.btnTop = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // The first pass has no Friend yet and clears the three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit remains. It lies within the 0x3 mask, so all three texts
            // are rewritten.
            mDirtyFlags = 0x2L;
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
        // Other ids return false, telling the caller this layout has no such variable.
        if (BR.friend == variableId) {
            setFriend((com.pritera.socialelectronicbusiness.data.model.Friend) variable);
            return true;
        }
        return false;
    }

    public void setFriend(com.pritera.socialelectronicbusiness.data.model.Friend friend) {
        // Assigned before the bit is set, so a pass that sees 0x1 reads this Friend. Passing the
        // same object again still rewrites the texts.
        this.mFriend = friend;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.friend);
        // Schedules executeBindings rather than running it, so several setter calls fold into one
        // pass.
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.data.model.Friend getFriend() {
        return mFriend;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock keeps the bit of a setFriend that runs during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field, so the pass binds a single Friend throughout.
        com.pritera.socialelectronicbusiness.data.model.Friend friend = mFriend;
        if ((dirtyFlags & 0x3L) != 0) {
            String dynamicText = null;
            String createDt = null;
            String counts = null;
            // A null Friend leaves all three strings null, clearing every text, the count line
            // included.
            if (friend != null) {
                dynamicText = friend.dynamicText;
                createDt = friend.createDt;
                // With commentNum 2, upVoteNum 5 and collectNum 1 this yields "评论 2   点赞 5   收藏
                // 1", with three spaces between groups.
                counts = "评论 " + friend.commentNum + "   点赞 " + friend.upVoteNum + "   收藏 " + friend.collectNum;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dynamicText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, createDt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, counts);
        }
    }

    public static ItemFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_friend through DataBindingUtil, passing attachToRoot on unchanged.
        return DataBindingUtil.inflate(inflater, R.layout.item_friend, root, attachToRoot);
    }

    public static ItemFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this marker, null included, throws instead of being
        // bound.
        if (!"layout/item_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendBinding(bindingComponent, view);
    }
}
