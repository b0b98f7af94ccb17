/*
 * Holds the views of one message row and copies six ready-made texts from a MessageManagement into
 * them. setMessage and invalidateAll set bits in a shared dirty mask and request a pass.
 * executeBindings snapshots and clears the mask under the lock and rewrites every text when either
 * bit is set. A null message sets all six to null. The delete view is only exposed.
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
import com.pritera.socialelectronicbusiness.data.model.MessageManagement;

/**
 * Binds one visitor message row (item_message_management): type, content, name, phone, status and
 * time from a MessageManagement (the screen fills the texts first); the delete button is found by id.
 * Dirty bits: 0x1 message, 0x2 everything.
 */
public class ItemMessageManagementBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only tvDelete is found by id, in slot 7; slots 0 to 6 are found by binding tags.
        sViewsWithIds.put(R.id.tvDelete, 7);
    }

    private final LinearLayout mboundView0;
    public final TextView tvContext;
    public final TextView tvDelete;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvType;
    // variables
    private MessageManagement mMessage;
    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMessageManagementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7. The seven tagged views have their tags cleared below; tvDelete is
        // left as it is.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvType = (TextView) bindings[1];
        this.tvType.setTag(null);
        this.tvContext = (TextView) bindings[2];
        this.tvContext.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[4];
        this.tvPhone.setTag(null);
        this.tvStatus = (TextView) bindings[5];
        this.tvStatus.setTag(null);
        this.tvTime = (TextView) bindings[6];
        this.tvTime.setTag(null);
        this.tvDelete = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true only for the message variable; any other id returns false, so a generic
        // caller knows the variable was not taken.
        if (BR.message == variableId) {
            setMessage((MessageManagement) variable);
            return true;
        }
        return false;
    }

    public void setMessage(MessageManagement Message) {
        this.mMessage = Message;
        synchronized (this) {
            // OR keeps a pending 0x2, so a new message and a full invalidation combine into 0x3
            // and one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    public MessageManagement getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields of a MessageManagement are not observed, so texts changed after binding show only
        // after another setMessage.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing under the lock lets a setMessage during the pass schedule
            // a new one instead of being erased.
            mDirtyFlags = 0;
        }
        MessageManagement message = mMessage;
        // These start as null, so a null message clears all six views rather than keeping a
        // recycled row's texts.
        String tvTypeText = null;
        String tvContextText = null;
        String tvNameText = null;
        String tvPhoneText = null;
        String tvStatusText = null;
        String tvTimeText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                // The type, status and time come from the typeText, statusText and createTimeText
                // fields and are copied as they are, with no formatting here.
                tvTypeText = message.typeText;
                tvContextText = message.context;
                tvNameText = message.name;
                tvPhoneText = message.phone;
                tvStatusText = message.statusText;
                tvTimeText = message.createTimeText;
            }
            TextViewBindingAdapter.setText(this.tvType, tvTypeText);
            TextViewBindingAdapter.setText(this.tvContext, tvContextText);
            TextViewBindingAdapter.setText(this.tvName, tvNameText);
            TextViewBindingAdapter.setText(this.tvPhone, tvPhoneText);
            TextViewBindingAdapter.setText(this.tvStatus, tvStatusText);
            TextViewBindingAdapter.setText(this.tvTime, tvTimeText);
        }
    }

    public static ItemMessageManagementBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag that data-binding inflation sets; any other view throws
        // before anything is cast.
        if (!"layout/item_message_management_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageManagementBinding(bindingComponent, view);
    }
}
