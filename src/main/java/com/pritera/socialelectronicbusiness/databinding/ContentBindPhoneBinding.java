/*
 * Keeps a phone-binding form's views and a view model in step in both directions. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, rereads the matching view-model fields,
 * re-registers on them and pushes the values into the views. Text typed into the four edit fields
 * flows back through inverse listeners that write into the view model's fields. The two click
 * listeners forward clicks to the view model's commit and sendSMS.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.ui.setting.BindPhoneActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ContentBindPhoneBinding extends ViewDataBinding {

    /**
     * Both stay null: the layout has no included layouts and no views found by id alone, so
     * mapBindings collects only tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * The array index for each view differs from the field order here: oldPhoneEdt is 2, password
     * 3, phoneEdt 4, smsVerifyEdt 5 and sendVerificationCode 6.
     */
    public final EditText oldPhoneEdt;
    public final EditText password;
    public final EditText phoneEdt;
    public final TextView sendVerificationCode;
    public final EditText smsVerifyEdt;
    private String mPhone;
    private BindPhoneActivity.ViewModel mViewModel;
    /**
     * These are the root layout (index 0), the caption filled from mPhone (index 1) and the commit
     * button (index 7). They are private because only executeBindings writes to them.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final Button mboundView7;
    /**
     * The listener objects are cached across rebinds and pointed at the current view model instead
     * of being allocated on each pass.
     */
    private OnClickListenerImpl1 mViewModelCommitAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelSendSMSAndroidViewViewOnClickListener;
    /**
     * The bits are 0x1 smsVerify, 0x2 view-model phone, 0x4 oldPhone, 0x8 bindButtonEnabled, 0x10
     * password, 0x20 sendSMSEnabled, 0x40 the phone variable, 0x80 the viewModel variable and
     * 0x100 full refresh. The constructor's invalidateAll replaces the -1 start value with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ContentBindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Gathers the 8 tagged views of the layout into an array indexed by their tag number.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is mapped, so no mapped view keeps it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.oldPhoneEdt = (EditText) bindings[2];
        this.oldPhoneEdt.setTag(null);
        this.password = (EditText) bindings[3];
        this.password.setTag(null);
        this.phoneEdt = (EditText) bindings[4];
        this.phoneEdt.setTag(null);
        this.sendVerificationCode = (TextView) bindings[6];
        this.sendVerificationCode.setTag(null);
        this.smsVerifyEdt = (EditText) bindings[5];
        this.smsVerifyEdt.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watchers.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs: 0x100 alone matches every mask in executeBindings, so keeping
     * other bits would change nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is pending, that is between a change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for any id this layout does not declare.
     * For example, BR.viewModel with a ViewModel ends up setting bit 0x80. An object of the wrong
     * type for a known id fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.phone == variableId) {
            setPhone((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BindPhoneActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the number shown in the caption. Bit 0x40 is only in the caption mask 0x140, so no
     * view-model field is reread. A null phone is concatenated as the text "null".
     */
    public void setPhone(String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of every view-model mask, so the next rebind rereads and re-registers all
     * six fields and repoints both click listeners.
     */
    public void setViewModel(BindPhoneActivity.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Runs when an observed field fires; localFieldId is the slot passed to updateRegistration.
     * Returning true tells the base class a rebind is needed, while unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSmsVerify((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelOldPhone((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelBindButtonEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelSendSMSEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the observable's value itself was set; any other property id is ignored.
     * Slot 0 sets bit 0x1, which is read through mask 0x181.
     */
    private boolean onChangeViewModelSmsVerify(ObservableField<String> ViewModelSmsVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern: slot 1 maps to bit 0x2, read through mask 0x182.
     */
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 maps to bit 0x4, which refreshes only oldPhoneEdt's text.
     */
    private boolean onChangeViewModelOldPhone(ObservableField<String> ViewModelOldPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 maps to bit 0x8, which drives only the commit button's enabled state.
     */
    private boolean onChangeViewModelBindButtonEnabled(ObservableBoolean ViewModelBindButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 maps to bit 0x10, which refreshes only the password field's text.
     */
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 maps to bit 0x20, which drives only the send-code label's enabled state.
     */
    private boolean onChangeViewModelSendSMSEnabled(ObservableBoolean ViewModelSendSMSEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and cleared under the lock, so a change arriving during the pass sets fresh
     * bits and causes another pass instead of being lost. The pass first computes values only for
     * dirty groups, then applies each view update only where the same mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the variables into locals means one pass works with a single view model even if
        // a setter runs meanwhile.
        java.lang.String phone = mPhone;
        BindPhoneActivity.ViewModel viewModel = mViewModel;
        java.lang.String displayPhone = null;
        ObservableField<java.lang.String> viewModelSmsVerify = null;
        ObservableField<java.lang.String> viewModelPhone = null;
        ObservableField<java.lang.String> viewModelOldPhone = null;
        ObservableField<java.lang.String> viewModelPassword = null;
        ObservableBoolean viewModelBindButtonEnabled = null;
        ObservableBoolean viewModelSendSMSEnabled = null;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String smsVerifyGet = null;
        java.lang.String oldPhoneGet = null;
        java.lang.String passwordGet = null;
        boolean bindButtonEnabledGet = false;
        boolean sendSMSEnabledGet = false;
        android.view.View.OnClickListener viewModelSendSMSAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelCommitAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x140L) != 0) {
                // The caption is a fixed text followed by the current phone value.
                displayPhone = "\u66f4\u6362\u624b\u673a\u53f7\u540e\uff0c\u4e0b\u6b21\u767b\u5f55\u53ef\u4f7f\u7528\u65b0\u624b\u673a\u53f7\u767b\u5f55.\u5f53\u524d\u624b\u673a\u53f7\u7801\uff1a" + phone;
        }
        // 0x1bf covers every bit except 0x40, so a change to the phone variable alone skips all
        // view-model reads.
        if ((dirtyFlags & 0x1bfL) != 0) {

                // With a null view model the field stays null. updateRegistration then drops the
                // old listener on slot 0, and the edit text is later set to null.
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        viewModelSmsVerify = viewModel.smsVerify;
                    }
                    // Re-registering on each pass keeps slot 0 attached to whatever field the
                    // current view model holds.
                    updateRegistration(0, viewModelSmsVerify);
                    if (viewModelSmsVerify != null) {
                        smsVerifyGet = viewModelSmsVerify.get();
                    }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelPhone);
                    if (viewModelPhone != null) {
                        viewModelPhoneGet = viewModelPhone.get();
                    }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        viewModelOldPhone = viewModel.oldPhone;
                    }
                    updateRegistration(2, viewModelOldPhone);
                    if (viewModelOldPhone != null) {
                        oldPhoneGet = viewModelOldPhone.get();
                    }
                }
                // With no view model both listeners stay null, and the later setOnClickListener
                // calls clear the clicks. This way onClick never runs with a null value.
                if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                    // reuse the cached click listeners and point them at the current view model
                    if (mViewModelSendSMSAndroidViewViewOnClickListener == null) {
                        mViewModelSendSMSAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelSendSMSAndroidViewViewOnClickListener = mViewModelSendSMSAndroidViewViewOnClickListener.setValue(viewModel);
                    if (mViewModelCommitAndroidViewViewOnClickListener == null) {
                        mViewModelCommitAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelCommitAndroidViewViewOnClickListener = mViewModelCommitAndroidViewViewOnClickListener.setValue(viewModel);
                }
                // The boolean defaults to false, so with no view model or field the commit button
                // ends up disabled.
                if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        viewModelBindButtonEnabled = viewModel.bindButtonEnabled;
                    }
                    updateRegistration(3, viewModelBindButtonEnabled);
                    if (viewModelBindButtonEnabled != null) {
                        bindButtonEnabledGet = viewModelBindButtonEnabled.get();
                    }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(4, viewModelPassword);
                    if (viewModelPassword != null) {
                        passwordGet = viewModelPassword.get();
                    }
                }
                // As with the commit button, a missing view model or field leaves the send-code
                // label disabled.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        viewModelSendSMSEnabled = viewModel.sendSMSEnabled;
                    }
                    updateRegistration(5, viewModelSendSMSEnabled);
                    if (viewModelSendSMSEnabled != null) {
                        sendSMSEnabledGet = viewModelSendSMSEnabled.get();
                    }
                }
        }

        // The apply phase reuses the compute masks. For example, after setPhone only 0x40 is set,
        // so only the caption update matches (0x140) and every other view is left untouched.
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, displayPhone);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.mboundView7.setEnabled(bindButtonEnabledGet);
        }
        // Both listeners share mask 0x180, so they are swapped together whenever the view model
        // changes or on a full refresh.
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView7.setOnClickListener(viewModelCommitAndroidViewViewOnClickListener);
            this.sendVerificationCode.setOnClickListener(viewModelSendSMSAndroidViewViewOnClickListener);
        }
        // Writing the text fires the watcher, which writes back to oldPhone.
        // TextViewBindingAdapter.setText skips text equal to what is shown, which stops that round
        // trip from looping.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.oldPhoneEdt, oldPhoneGet);
        }
        // Watchers are installed only on a full refresh. They read mViewModel when an edit
        // happens, so a new view model needs no reinstall.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.oldPhoneEdt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, oldPhoneEdtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.password, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneEdtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.smsVerifyEdt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, smsVerifyEdtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.password, passwordGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdt, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.sendVerificationCode.setEnabled(sendSMSEnabledGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.smsVerifyEdt, smsVerifyGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private BindPhoneActivity.ViewModel value;
        /**
         * Returns null for a null view model so the result can go straight to setOnClickListener;
         * onClick assumes value was set.
         */
        public OnClickListenerImpl1 setValue(BindPhoneActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.commit(arg0);
        }
    }
    /**
     * Mirrors the commit handler but forwards to sendSMS; it is attached to the send-code label.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private BindPhoneActivity.ViewModel value;
        public OnClickListenerImpl setValue(BindPhoneActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendSMS(arg0);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener oldPhoneEdtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after oldPhoneEdt's text changes and copies the text into viewModel.oldPhone. That
        // fires slot 2, sets 0x4 and schedules a rebind that writes the same text back. With a
        // null view model or field the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.oldPhone.get()
            //         is viewModel.oldPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(oldPhoneEdt);
            // localize viewModel
            BindPhoneActivity.ViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelOldPhone = viewModel.oldPhone;

                if (viewModelOldPhone != null) {
                    viewModelOldPhone.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Writes password's text back into viewModel.password the same way, going through slot 4 and
     * bit 0x10.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(password);
            // localize viewModel
            BindPhoneActivity.ViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelPassword = viewModel.password;

                if (viewModelPassword != null) {
                    viewModelPassword.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Writes phoneEdt's text into viewModel.phone through slot 1 and bit 0x2. This is separate
     * from the phone variable shown in the caption.
     */
    private InverseBindingListener phoneEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(phoneEdt);
            // localize viewModel
            BindPhoneActivity.ViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelPhone = viewModel.phone;

                if (viewModelPhone != null) {
                    viewModelPhone.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Writes smsVerifyEdt's text into viewModel.smsVerify through slot 0 and bit 0x1.
     */
    private InverseBindingListener smsVerifyEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsVerify.get()
            //         is viewModel.smsVerify.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(smsVerifyEdt);
            // localize viewModel
            BindPhoneActivity.ViewModel viewModel = mViewModel;

            if (viewModel != null) {
                ObservableField<java.lang.String> viewModelSmsVerify = viewModel.smsVerify;

                if (viewModelSmsVerify != null) {
                    viewModelSmsVerify.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Requires the root to carry the tag of the layout this class maps. Any other tag, or no tag
     * at all, throws before anything is built.
     */
    public static ContentBindPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/content_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentBindPhoneBinding(bindingComponent, view);
    }
}
