/*
 * Shows one visitor message and lets its remarks be edited in place: nine views are filled from a
 * MessageManagement, and edits to etRemarks are copied back into its remarks field. setMessage
 * marks the binding dirty and requests a rebind; executeBindings then reads the message once and
 * writes every text, or clears them all when it is null. The inverse listener reads mMessage at
 * the moment of each edit, so it writes into whichever message is current. The remaining views are
 * only looked up by id for the screen to drive.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.MessageManagement;

/**
 * Binds one visitor message (activity_message_details) to a MessageManagement: visitor, contact,
 * type, content, time, status text and the remarks, which are two-way (message.remarks). The status
 * arrow, the remarks counter, the processed note and the picture grid are found by id.
 * Dirty bits: 0x1 message, 0x2 everything.
 */
public class MessageDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbStatus, 10);
        sViewsWithIds.put(R.id.tvCount, 11);
        sViewsWithIds.put(R.id.layoutProcessed, 12);
        // Id-only views take slots 10 to 13, after the nine expression views in slots 1 to 9, so
        // the array size of 14 must cover slot 13.
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    public final CheckBox cbStatus;
    public final EditText etRemarks;
    public final LinearLayout layoutProcessed;
    private final ScrollView mboundView0;
    public final RecyclerView recyclerView;
    public final TextView tvAddress;
    public final TextView tvContext;
    public final TextView tvCount;
    public final TextView tvEmail;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvType;
    /**
     * Writes the edited remarks back into message.remarks; does nothing without a message.
     */
    private final InverseBindingListener etRemarksandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field once into a local, so the null check and the write use the same
            // message object.
            MessageManagement message = mMessage;
            if (message != null) {
                // getTextString returns the current text as a String, so after any edit remarks
                // holds exactly what is on screen.
                message.remarks = TextViewBindingAdapter.getTextString(etRemarks);
            }
        }
    };
    // variables
    private MessageManagement mMessage;
    private long mDirtyFlags = -1L;

    public MessageDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        this.tvPhone.setTag(null);
        this.tvEmail = (TextView) bindings[3];
        this.tvEmail.setTag(null);
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvType = (TextView) bindings[5];
        this.tvType.setTag(null);
        this.tvContext = (TextView) bindings[6];
        this.tvContext.setTag(null);
        this.tvTime = (TextView) bindings[7];
        this.tvTime.setTag(null);
        this.tvStatus = (TextView) bindings[8];
        this.tvStatus.setTag(null);
        this.etRemarks = (EditText) bindings[9];
        // Cleared because etRemarks carries an expression; the id-only views below keep their
        // tags.
        this.etRemarks.setTag(null);
        this.cbStatus = (CheckBox) bindings[10];
        this.tvCount = (TextView) bindings[11];
        this.layoutProcessed = (LinearLayout) bindings[12];
        this.recyclerView = (RecyclerView) bindings[13];
        // Attached here rather than on the first rebind, so the remarks are written back before
        // any text watcher the screen adds afterwards reads them.
        TextViewBindingAdapter.setTextWatcher(this.etRemarks, (TextViewBindingAdapter.BeforeTextChanged) null,
                (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                etRemarksandroidTextAttrChanged);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and it still matches the 0x3 mask in executeBindings
            // when no message has been set.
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
        if (BR.message == variableId) {
            setMessage((MessageManagement) variable);
            return true;
        }
        return false;
    }

    public void setMessage(MessageManagement Message) {
        this.mMessage = Message;
        synchronized (this) {
            // ORed so a pending full rebind is kept: the constructor's 0x2 plus setMessage gives
            // 0x3.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageManagement message = mMessage;
        // These defaults stay null when there is no message, so the setText calls below empty
        // every view instead of leaving the previous message's text in place.
        String tvNameText = null;
        String tvPhoneText = null;
        String tvEmailText = null;
        String tvAddressText = null;
        String tvTypeText = null;
        String tvContextText = null;
        String tvTimeText = null;
        String tvStatusText = null;
        String etRemarksText = null;
        // Either bit triggers the same full write, because all nine texts depend on the one
        // message.
        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                tvNameText = message.name;
                tvPhoneText = message.phone;
                tvEmailText = message.eMail;
                tvAddressText = message.mailAddress;
                tvTypeText = message.typeText;
                tvContextText = message.context;
                tvTimeText = message.createTimeText;
                tvStatusText = message.statusText;
                etRemarksText = message.remarks;
            }
            TextViewBindingAdapter.setText(this.tvName, tvNameText);
            TextViewBindingAdapter.setText(this.tvPhone, tvPhoneText);
            TextViewBindingAdapter.setText(this.tvEmail, tvEmailText);
            TextViewBindingAdapter.setText(this.tvAddress, tvAddressText);
            TextViewBindingAdapter.setText(this.tvType, tvTypeText);
            TextViewBindingAdapter.setText(this.tvContext, tvContextText);
            TextViewBindingAdapter.setText(this.tvTime, tvTimeText);
            TextViewBindingAdapter.setText(this.tvStatus, tvStatusText);
            // When the text differs, setting etRemarks fires the inverse listener, which writes
            // the value just set back into message.remarks and so leaves it unchanged.
            TextViewBindingAdapter.setText(this.etRemarks, etRemarksText);
        }
    }

    public static MessageDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check throws a RuntimeException for any view that was not inflated from this
        // layout's root.
        if (!"layout/activity_message_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageDetailsBinding(bindingComponent, view);
    }
}
