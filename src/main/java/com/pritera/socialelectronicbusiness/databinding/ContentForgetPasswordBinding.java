/*
 * Binds the forget-password layout to a ForgetPasswordModel in both directions. Model values flow
 * into the four EditText views and into the reset view's enabled state, and text typed into each
 * EditText flows back into the matching ObservableField. Changes are recorded as bits in
 * mDirtyFlags: observable callbacks and setViewModel set bits, and executeBindings takes and
 * clears them under the instance lock. It then refreshes only the views whose bits are set.
 * invalidateAll sets the one bit that also installs the text watchers, so the first rebind after
 * construction does that wiring, and the send-code view's click goes to the model's sendSMSButton.
 */
package com.pritera.socialelectronicbusiness.databinding;
import com.pritera.socialelectronicbusiness.BR;

public class ContentForgetPasswordBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null because the layout has no included layouts and no views located by id;
     * mapBindings finds every bound view through its binding tag instead.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView resetPwd;
    public final android.widget.TextView sendVerificationCode;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.EditText phoneEdit;
    private final android.widget.EditText passwordEdit;
    private final android.widget.EditText password2Edit;
    private final android.widget.EditText verificationCodeEdit;
    // variables
    private OnClickListenerImpl sendSmsClickListener;
    /**
     * Written by setViewModel; executeBindings and each inverse listener copy it into a local
     * before reading it.
     */
    private com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity.ForgetPasswordModel viewModel;
    // listeners
    private android.databinding.InverseBindingListener phoneTextChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity.ForgetPasswordModel viewModel = ContentForgetPasswordBinding.this.viewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as phoneTextChanged, for passwordEdit and viewModel.password, whose observer sets
     * bit 0x10.
     */
    private android.databinding.InverseBindingListener passwordTextChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity.ForgetPasswordModel viewModel = ContentForgetPasswordBinding.this.viewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as phoneTextChanged, for password2Edit and viewModel.password2, whose observer
     * sets bit 0x8.
     */
    private android.databinding.InverseBindingListener password2TextChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password2.get()
            //         is viewModel.password2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password2Edit);
            // localize variables for thread safety
            com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity.ForgetPasswordModel viewModel = ContentForgetPasswordBinding.this.viewModel;
            // viewModel.password2 != null
            boolean viewModelPassword2JavaLangObjectNull = false;
            // viewModel.password2
            android.databinding.ObservableField<java.lang.String> viewModelPassword2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword2 = viewModel.password2;

                viewModelPassword2JavaLangObjectNull = (viewModelPassword2) != (null);
                if (viewModelPassword2JavaLangObjectNull) {




                    viewModelPassword2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow as phoneTextChanged, for verificationCodeEdit and viewModel.verificationCode,
     * whose observer sets bit 0x4.
     */
    private android.databinding.InverseBindingListener verificationCodeTextChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode.get()
            //         is viewModel.verificationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCodeEdit);
            // localize variables for thread safety
            com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity.ForgetPasswordModel viewModel = ContentForgetPasswordBinding.this.viewModel;
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;
            // viewModel.verificationCode
            android.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerificationCode = viewModel.verificationCode;

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {




                    viewModelVerificationCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContentForgetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 5 passed to super is the number of observable slots (0 to 4) that updateRegistration
        // fills and onFieldChange dispatches on.
        super(bindingComponent, root, 5);
        // Collects the 7 tagged views into an array indexed by tag number: 0 is the root, 1 to 4
        // are the phone, password, password2 and verification-code edits, 5 is the send-code view
        // and 6 is the reset view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag that mapBindings has already read.
        this.rootLayout.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.passwordEdit = (android.widget.EditText) bindings[2];
        this.passwordEdit.setTag(null);
        this.password2Edit = (android.widget.EditText) bindings[3];
        this.password2Edit.setTag(null);
        this.verificationCodeEdit = (android.widget.EditText) bindings[4];
        this.verificationCodeEdit.setTag(null);
        this.resetPwd = (android.widget.TextView) bindings[6];
        this.resetPwd.setTag(null);
        this.sendVerificationCode = (android.widget.TextView) bindings[5];
        this.sendVerificationCode.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the flag with no model field behind it. Every view check in
                // executeBindings uses a mask that includes 0x40, for example 0x40 & 0x61 = 0x40,
                // which is nonzero, so this single bit refreshes every view and also reinstalls
                // the watchers. The assignment replaces any bits already set instead of adding to
                // them.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is, from the moment a rebind is requested
            // until executeBindings clears mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter that the binding library calls with BR ids. Only BR.viewModel is accepted,
     * and the cast throws ClassCastException if the value is of another type. Any other id returns
     * false, so the caller can tell the variable was not set.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity.ForgetPasswordModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity.ForgetPasswordModel viewModel) {
        // The field is assigned before the flag is set, so the rebind reads the new model. Bit
        // 0x20 appears in every value mask (0x61, 0x62, 0x64, 0x68, 0x70, 0x60), so the next
        // rebind re-reads every observable from the new model, moves all five registrations and
        // rebinds the click listener.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 phone, 1
        // forgetPasswordButtonEnabled, 2 verificationCode, 3 password2, 4 password. An unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelForgetPasswordButtonEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVerificationCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword2((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        // A fieldId of 0 means the whole observable changed. That sets bit 0x1, so only phoneEdit
        // is refreshed. Any other fieldId is ignored and returns false, so no rebind follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelForgetPasswordButtonEnabled(android.databinding.ObservableBoolean ViewModelForgetPasswordButtonEnabled, int fieldId) {
        // Sets bit 0x2, so the next rebind re-reads the flag and only updates resetPwd's enabled
        // state.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(android.databinding.ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
        // Sets bit 0x4, so only verificationCodeEdit's text is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword2(android.databinding.ObservableField<java.lang.String> ViewModelPassword2, int fieldId) {
        // Sets bit 0x8, so only password2Edit's text is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // Sets bit 0x10, so only passwordEdit's text is rewritten.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change that arrives during
        // this pass sets new bits and leads to another pass, instead of being wiped out by a later
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneGet = null;
        com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity.ForgetPasswordModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        boolean viewModelForgetPasswordButtonEnabledGet = false;
        java.lang.String viewModelVerificationCodeGet = null;
        java.lang.String viewModelPassword2Get = null;
        android.view.View.OnClickListener viewModelSendSMSButtonAndroidViewViewOnClickListener = null;
        java.lang.String viewModelPasswordGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword2 = null;
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        android.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
        android.databinding.ObservableBoolean viewModelForgetPasswordButtonEnabled = null;

        // Each read block runs when its field's own bit, the model bit 0x20 or the full-refresh
        // bit 0x40 is set. For example, after setViewModel only 0x20 is set, and 0x20 & 0x61 is
        // nonzero, so phone is re-read.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // Moves slot 0's observer onto the current phone field, or clears the slot when
                // the model or field is null. In that case the value stays null and phoneEdit
                // receives null text.
                updateRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.forgetPasswordButtonEnabled
                    viewModelForgetPasswordButtonEnabled = viewModel.forgetPasswordButtonEnabled;
                }
                // Slot 1 observes the ObservableBoolean. With a null model or field, the local
                // value keeps its default of false.
                updateRegistration(1, viewModelForgetPasswordButtonEnabled);


                if (viewModelForgetPasswordButtonEnabled != null) {
                    // read viewModel.forgetPasswordButtonEnabled.get()
                    viewModelForgetPasswordButtonEnabledGet = viewModelForgetPasswordButtonEnabled.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.verificationCode
                    viewModelVerificationCode = viewModel.verificationCode;
                }
                updateRegistration(2, viewModelVerificationCode);


                if (viewModelVerificationCode != null) {
                    // read viewModel.verificationCode.get()
                    viewModelVerificationCodeGet = viewModelVerificationCode.get();
                }
        }
        // The 0x60 mask means only a model change or a full refresh rebinds the click listener. A
        // null model leaves the local null, so the send-code view's click listener is cleared.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel::sendSMSButton
                    viewModelSendSMSButtonAndroidViewViewOnClickListener = (((sendSmsClickListener == null) ? (sendSmsClickListener = new OnClickListenerImpl()) : sendSmsClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password2
                    viewModelPassword2 = viewModel.password2;
                }
                updateRegistration(3, viewModelPassword2);


                if (viewModelPassword2 != null) {
                    // read viewModel.password2.get()
                    viewModelPassword2Get = viewModelPassword2.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(4, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }
        }
        // View writes come after all reads and use the same masks, so each view is touched only
        // when its value was re-read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
        }
        // Watchers are installed only when bit 0x40 is set, which the constructor's invalidateAll
        // does, and not on each value change. The last argument to each call is the inverse
        // listener that copies typed text back into the model.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordTextChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password2Edit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, password2TextChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCodeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeTextChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.password2Edit, viewModelPassword2Get);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCodeEdit, viewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // With a null model or a null flag, the default false is written, which disables
            // resetPwd.
            this.resetPwd.setEnabled(viewModelForgetPasswordButtonEnabledGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Receives the shared OnClickListenerImpl, or null when there is no model.
            this.sendVerificationCode.setOnClickListener(viewModelSendSMSButtonAndroidViewViewOnClickListener);
        }
    }

    /**
     * Accepts only the root view of the content_forget_password layout, recognised by its binding
     * tag. Any other view, including an untagged one, throws RuntimeException.
     */
    public static ContentForgetPasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/content_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentForgetPasswordBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity.ForgetPasswordModel value;
        /**
         * Returns null for a null model, which makes executeBindings clear the click listener.
         * Otherwise it returns this same instance, now pointing at the new model.
         */
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity.ForgetPasswordModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model stored by the latest setValue.
            this.value.sendSMSButton(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.forgetPasswordButtonEnabled
        flag 2 (0x4L): viewModel.verificationCode
        flag 3 (0x8L): viewModel.password2
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
