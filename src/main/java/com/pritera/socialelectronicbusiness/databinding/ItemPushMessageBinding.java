/*
 * Binds one system message row: four unnamed views (three texts and a dot) are found by their
 * layout tags and filled from the PushMessage given to setMessage or setVariable, and
 * contentLayout is looked up by id so the screen can attach the tap. setMessage or invalidateAll
 * sets a dirty bit and requests a rebind; executeBindings then writes title, push time and
 * subtitle and shows or hides the dot. Nothing inside the message is observed, so a changed status
 * shows only after setMessage or invalidateAll is called again.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.PushMessage;

/**
 * One system message (item_push_msg): title, push time, subtitle and a dot while it is unread
 * (status other than 1). contentLayout takes the tap. Dirty bits: 0x1 message, 0x2 everything.
 */
public class ItemPushMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // contentLayout takes slot 5, the first slot after the tag-bound ones (0 to 4), within the
        // count of 6 passed to mapBindings.
        sViewsWithIds.put(R.id.contentLayout, 5);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final View mboundView4;
    public final LinearLayout contentLayout;
    // variables
    private PushMessage mMessage;
    /**
     * Begins as -1, with every bit set, so the binding is pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemPushMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 4 are found by binding tags, which is how the private mboundView fields get
        // their views without ids; slot 5 is found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.contentLayout = (LinearLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright; any pending 0x1 is covered, because executeBindings reacts to
            // either bit.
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

    public boolean setVariable(int variableId, Object variable) {
        if (BR.message == variableId) {
            setMessage((PushMessage) variable);
            return true;
        }
        return false;
    }

    public void setMessage(PushMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            // ORed to keep a pending full refresh; the rebind is only scheduled here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    public PushMessage getMessage() {
        return mMessage;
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
            // Reading and clearing the flags in one locked step keeps a setMessage that arrives
            // mid-pass from being lost.
            mDirtyFlags = 0;
        }
        final PushMessage message = mMessage;
        // Both bits fall in mask 0x3, so a new message and invalidateAll each redo all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, message == null ? null : message.title);
            // The push time comes from the message's getPushTimeStr method and is not a raw field.
            TextViewBindingAdapter.setText(this.mboundView2, message == null ? null : message.getPushTimeStr());
            TextViewBindingAdapter.setText(this.mboundView3, message == null ? null : message.subTitle);
            // The dot is visible only for a non-null message whose status is not 1: status 0 shows
            // it, status 1 hides it, and a null message hides it as well.
            this.mboundView4.setVisibility(message != null && message.status != 1 ? View.VISIBLE : View.GONE);
        }
    }

    public static ItemPushMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from item_push_msg carries this tag, so a view from another layout
        // fails here.
        if (!"layout/item_push_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPushMessageBinding(bindingComponent, view);
    }
}
