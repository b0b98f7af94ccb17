/*
 * Binds a chat session row. setSession stores a SessionDetail and flags bit 0x1, and the next
 * executeBindings writes the nickname into one text and the unread count into another, hiding the
 * count when it is not positive. The item container and the avatar, time and content views are
 * exposed through ids for the caller to fill. inflate creates the row through DataBindingUtil, and
 * bind checks the root's layout tag before construction.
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
 * Binds item_chat: one chat session (avatar, customer name, unread count, time and last message).
 */
public class ItemChatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are given only to views the caller fills; slots 1 and 2 are the texts found by binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemLayout, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.timeText, 5);
        sViewsWithIds.put(R.id.contentText, 6);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 and 2 hold the nickname and unread-count texts that executeBindings writes; they
     * stay private.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final android.widget.LinearLayout itemLayout;
    public final android.widget.ImageView avatar;
    public final android.widget.TextView timeText;
    public final android.widget.TextView contentText;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.SessionDetail mSession;
    /**
     * One bit per variable in declaration order, then 0x2L for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemChatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, two tagged texts and four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Layout and binding tags are cleared once mapped; the views found by id keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[3];
        this.avatar = (android.widget.ImageView) bindings[4];
        this.timeText = (android.widget.TextView) bindings[5];
        this.contentText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit, which the 0x3 mask treats the same as a new session.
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
        // Other ids return false; a value that is not a SessionDetail throws in the cast.
        if (BR.session == variableId) {
            setSession((com.pritera.socialelectronicbusiness.data.model.SessionDetail) variable);
            return true;
        }
        return false;
    }

    public void setSession(com.pritera.socialelectronicbusiness.data.model.SessionDetail session) {
        // A null session is allowed; the next pass then shows no name and hides the count.
        this.mSession = session;
        synchronized (this) {
            // ORed so that an already pending full rebind survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that session changed.
        notifyPropertyChanged(BR.session);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.data.model.SessionDetail getSession() {
        return mSession;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a setSession made during the pass schedules
            // another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.data.model.SessionDetail session = mSession;
        // Bit 0x1 (new session) or bit 0x2 (full rebind) each cause both session texts and the
        // count's visibility to be rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            String nickName = null;
            // The defaults stand for a null session: no name and a count of 0, which also hides
            // the count view.
            int unReadNum = 0;
            if (session != null) {
                nickName = session.nickName;
                unReadNum = session.unReadNum;
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nickName);
            // Example: unReadNum 3 gives the text "3" and VISIBLE; 0 or a negative count gives
            // GONE, though the text is still set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, String.valueOf(unReadNum));
            this.mboundView2.setVisibility(unReadNum > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static ItemChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_chat and returns its binding; attachToRoot decides whether the row is
        // added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_chat, root, attachToRoot);
    }

    public static ItemChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from item_chat, including a root whose tag an earlier bind
        // already cleared.
        if (!"layout/item_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChatBinding(bindingComponent, view);
    }
}
