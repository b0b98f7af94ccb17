/*
 * Binds a registration form layout to a RegisterModel in both directions. The view model's
 * observable fields (phone, password, two code fields, the checkbox state and a register-enabled
 * flag) are pushed into the widgets, and edits in the four text fields and the checkbox are
 * written back into those same fields. A 64-bit dirty mask, read and written under the instance
 * lock, records what changed: bits 0x1 to 0x20 come from the six observed fields through
 * onFieldChange, 0x40 from setViewModel and 0x80 from invalidateAll. executeBindings takes and
 * clears that mask, then refreshes only the widgets whose mask test hits a set bit. Clicks on the
 * send-code view go through a reusable OnClickListenerImpl that forwards them to the view model.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;

/**
 * Widgets are found once in the constructor and kept in final fields; after that only mViewModel,
 * the dirty mask and the lazily created click listener change.
 */
public class ContentRegisterBinding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null, so mapBindings has no included layouts to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by binding
     * tag; link is the only entry, at slot 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.link, 8);
    }
    // views
    public final android.widget.CheckBox checkButton;
    /**
     * Two-way bound to viewModel.authCode through observer slot 1 and dirty bit 0x2.
     */
    public final android.widget.EditText code1;
    /**
     * Two-way bound to viewModel.verificationCode through observer slot 3 and dirty bit 0x8.
     */
    public final android.widget.EditText code2;
    // variables
    private com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel mViewModel;
    /**
     * Only looked up and exposed; executeBindings never writes to it.
     */
    public final android.widget.TextView link;
    /**
     * Root LinearLayout, taken from slot 0 of the bindings array.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Installed on checkButton only when bit 0x80 is handled; it copies the checked state back
     * into viewModel.checkButton.
     */
    private android.databinding.InverseBindingListener checkButtonCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checkButton.get()
            //         is viewModel.checkButton.set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkButton.isChecked();
            // localize variables for thread safety
            // viewModel
            com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.checkButton != null
            boolean viewModelCheckButtonJavaLangObjectNull = false;
            // viewModel.checkButton
            android.databinding.ObservableField<java.lang.Boolean> viewModelCheckButton = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or no checkButton field, the user's change is dropped: the
            // widget keeps its state but nothing is stored.
            if (viewModelJavaLangObjectNull) {


                viewModelCheckButton = viewModel.checkButton;
                // viewModel.checkButton != null
                viewModelCheckButtonJavaLangObjectNull = (viewModelCheckButton) != (null);
                if (viewModelCheckButtonJavaLangObjectNull) {




                    // set() notifies observers, which comes back as onFieldChange case 4 and sets
                    // bit 0x10, so the next pass calls setChecked with the value just stored.
                    viewModelCheckButton.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Text watcher for code1: after each edit it copies the current text into viewModel.authCode.
     */
    private android.databinding.InverseBindingListener code1TextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.authCode.get()
            //         is viewModel.authCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(code1);
            // localize variables for thread safety
            // viewModel.authCode
            android.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
            // viewModel
            com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.authCode != null
            boolean viewModelAuthCodeJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The field is read on every edit rather than cached, so a view model swapped in
                // by setViewModel takes effect at once.
                viewModelAuthCode = viewModel.authCode;

                viewModelAuthCodeJavaLangObjectNull = (viewModelAuthCode) != (null);
                if (viewModelAuthCodeJavaLangObjectNull) {




                    // Comes back as onFieldChange case 1 and bit 0x2, so the next pass sets code1
                    // again from the stored value.
                    viewModelAuthCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for code2 into viewModel.verificationCode; a null view model or field drops
     * the edit.
     */
    private android.databinding.InverseBindingListener code2TextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verificationCode.get()
            //         is viewModel.verificationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(code2);
            // localize variables for thread safety
            // viewModel.verificationCode != null
            boolean viewModelVerificationCodeJavaLangObjectNull = false;
            // viewModel.verificationCode
            android.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerificationCode = viewModel.verificationCode;

                viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                if (viewModelVerificationCodeJavaLangObjectNull) {




                    // Comes back as onFieldChange case 3 and bit 0x8.
                    viewModelVerificationCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Private, unlike the other inputs, so it is reachable only through this binding; two-way
     * bound to viewModel.password through slot 5 and bit 0x20.
     */
    private final android.widget.EditText passwordInput;
    /**
     * Write-back for passwordInput into viewModel.password, skipped when viewModel or password is
     * null.
     */
    private android.databinding.InverseBindingListener passwordInputTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.password
            android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel viewModel = mViewModel;






            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Comes back as onFieldChange case 5 and bit 0x20.
                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way bound to viewModel.phone through slot 2 and bit 0x4.
     */
    public final android.widget.EditText phone;
    /**
     * Write-back for phone into viewModel.phone, under the same two null checks.
     */
    private android.databinding.InverseBindingListener phoneTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel viewModel = mViewModel;
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;





            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Example: typing a digit here calls set, and onFieldChange case 2 ORs in 0x4.
                    // The next executeBindings, with mask 0x4, passes only the 0xff and 0xc4
                    // tests, so only phone is read and set again; 0x4 & 0xc0 is 0, so the click
                    // listener is left alone.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Its enabled state follows viewModel.registerButtonEnabled through slot 0 and bit 0x1; no
     * listener is attached to it here.
     */
    public final android.widget.TextView register;
    /**
     * Its click listener comes from OnClickListenerImpl and is refreshed only when bit 0x40 or
     * 0x80 is set.
     */
    public final android.widget.TextView sendVerificationCode;
    private android.view.View.OnClickListener dummyPlaceholderNeverUsed;
    /**
     * Created the first time it is needed and reused after that; each rebind only swaps the view
     * model it holds.
     */
    private OnClickListenerImpl mViewModelSendSMSButtonAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to 0x80. Every read and write of this field
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Casts each slot filled by mapBindings to its widget type; the slot numbers must agree with
     * the layout the view came from, or the casts fail.
     */
    public ContentRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observer slots, matching registrations 0 to 5 in executeBindings and
        // the six cases of onFieldChange.
        super(bindingComponent, root, 6);
        // 9 slots: 0 to 7 hold tagged views and 8 holds link, found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkButton = (android.widget.CheckBox) bindings[6];
        // Each tagged view has its lookup tag cleared once it is found; link, found by id, keeps
        // its tag.
        this.checkButton.setTag(null);
        this.code1 = (android.widget.EditText) bindings[1];
        this.code1.setTag(null);
        this.code2 = (android.widget.EditText) bindings[4];
        this.code2.setTag(null);
        this.link = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordInput = (android.widget.EditText) bindings[3];
        this.passwordInput.setTag(null);
        this.phone = (android.widget.EditText) bindings[2];
        this.phone.setTag(null);
        this.register = (android.widget.TextView) bindings[7];
        this.register.setTag(null);
        this.sendVerificationCode = (android.widget.TextView) bindings[5];
        this.sendVerificationCode.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Schedules the first full pass; without it no widget would get its values or its
        // watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x80, so
                // this bit alone refreshes all widgets and installs the watchers and the checkbox
                // listener, which also covers any field bits it overwrites.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting; executeBindings sets the mask back to zero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other id and leaves state untouched; a value of the wrong type fails
     * the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the id of the viewModel variable
        if (34 == variableId) {
            setViewModel((com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: the next pass then reads no fields, registers null in all six slots, sets
     * every text from null, unchecks the box, disables register and sets a null click listener.
     */
    public void setViewModel(com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // With 0x40 set and 0x80 clear, every field is read and registered again and the click
            // listener is rebuilt, but the text watchers from the first pass are kept.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change; the slot numbers
     * come from the updateRegistration calls in executeBindings. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegisterButtonEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAuthCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelVerificationCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCheckButton((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 handler: only a fieldId of 0 sets bit 0x1; any other id returns false and marks
     * nothing.
     */
    private boolean onChangeViewModelRegisterButtonEnabled(android.databinding.ObservableBoolean ViewModelRegisterButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, with the same fieldId rule.
     */
    private boolean onChangeViewModelAuthCode(android.databinding.ObservableField<java.lang.String> ViewModelAuthCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, with the same fieldId rule.
     */
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, with the same fieldId rule.
     */
    private boolean onChangeViewModelVerificationCode(android.databinding.ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, with the same fieldId rule.
     */
    private boolean onChangeViewModelCheckButton(android.databinding.ObservableField<java.lang.Boolean> ViewModelCheckButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, with the same fieldId rule.
     */
    private boolean onChangeViewModelPassword(android.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are first read for every group whose mask is hit, then written to the widgets in a
     * second run. Observers are registered again on each read, so a field replaced on the view
     * model is followed from then on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means a change that arrives during this pass sets a
        // fresh bit and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.phone
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        // viewModel.registerButtonEnabled.get()
        boolean viewModelRegisterButtonEnabledGet = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.verificationCode != null
        boolean viewModelVerificationCodeJavaLangObjectNull = false;
        // viewModel.checkButton.get()
        java.lang.Boolean viewModelCheckButtonGet = null;
        // viewModel.authCode
        android.databinding.ObservableField<java.lang.String> viewModelAuthCode = null;
        // viewModel.phone != null
        boolean viewModelPhoneJavaLangObjectNull = false;
        // viewModel.phone.get()
        java.lang.String viewModelPhoneGet = null;
        // viewModel.password.get()
        java.lang.String viewModelPasswordGet = null;
        // viewModel.registerButtonEnabled != null
        boolean viewModelRegisterButtonEnabledJavaLangObjectNull = false;
        // viewModel
        com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel viewModel = mViewModel;
        // viewModel.verificationCode.get()
        java.lang.String viewModelVerificationCodeGet = null;
        // viewModel.registerButtonEnabled
        android.databinding.ObservableBoolean viewModelRegisterButtonEnabled = null;
        // viewModel.authCode != null
        boolean viewModelAuthCodeJavaLangObjectNull = false;
        // viewModel.authCode.get()
        java.lang.String viewModelAuthCodeGet = null;
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = false;
        // viewModel.checkButton != null
        boolean viewModelCheckButtonJavaLangObjectNull = false;
        // viewModel.verificationCode
        android.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
        // viewModel.password
        android.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // viewModel.checkButton
        android.databinding.ObservableField<java.lang.Boolean> viewModelCheckButton = null;
        // Stays null unless the view model is non-null and bit 0x40 or 0x80 is set; in that case
        // the send-code view's listener is set to null.
        android.view.View.OnClickListener viewModelSendSMSButtonAndroidViewViewOnClickListener = null;


        // Every bit this class sets lies within 0xff, so any non-empty mask reaches the null check
        // that the later groups depend on.
        if ((dirtyFlags & 0xffL) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if ((dirtyFlags & 0xc0L) != 0 && viewModelJavaLangObjectNull) {


                    // Reuses one OnClickListenerImpl; setValue would return null for a null value,
                    // but viewModel is already known to be non-null here.
                    viewModelSendSMSButtonAndroidViewViewOnClickListener = (((mViewModelSendSMSButtonAndroidViewViewOnClickListener == null) ? (mViewModelSendSMSButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSendSMSButtonAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Mask 0xc1 is field bit 0x1 plus the whole-binding bits 0x40 and 0x80; each group below
        // follows the same pattern with its own field bit.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.registerButtonEnabled
                        viewModelRegisterButtonEnabled = viewModel.registerButtonEnabled;
                }
                // Registers the current field, or null when there is no view model, in slot 0, so
                // its later changes reach onFieldChange case 0.
                updateRegistration(0, viewModelRegisterButtonEnabled);


                if (viewModelJavaLangObjectNull) {
                        // read viewModel.registerButtonEnabled != null
                        viewModelRegisterButtonEnabledJavaLangObjectNull = (viewModelRegisterButtonEnabled) != (null);
                        // A null field leaves the default false, so register ends up disabled.
                        if (viewModelRegisterButtonEnabledJavaLangObjectNull) {
                                // read viewModel.registerButtonEnabled.get()
                                viewModelRegisterButtonEnabledGet = viewModelRegisterButtonEnabled.get();
                        }
                }
        }
        // Mask 0xc2: the authCode group, bit 0x2.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.authCode
                        viewModelAuthCode = viewModel.authCode;
                }
                // Slot 1 follows whichever authCode field the view model holds now.
                updateRegistration(1, viewModelAuthCode);


                if (viewModelJavaLangObjectNull) {
                        // read viewModel.authCode != null
                        viewModelAuthCodeJavaLangObjectNull = (viewModelAuthCode) != (null);
                        if (viewModelAuthCodeJavaLangObjectNull) {
                                // read viewModel.authCode.get()
                                viewModelAuthCodeGet = viewModelAuthCode.get();
                        }
                }
        }
        // Mask 0xc4: the phone group, bit 0x4.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                }
                updateRegistration(2, viewModelPhone);


                if (viewModelJavaLangObjectNull) {
                        // read viewModel.phone != null
                        viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                        if (viewModelPhoneJavaLangObjectNull) {


                                // read viewModel.phone.get()
                                viewModelPhoneGet = viewModelPhone.get();
                        }
                }
        }
        // Mask 0xc8: the verificationCode group, bit 0x8.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.verificationCode
                        viewModelVerificationCode = viewModel.verificationCode;
                }
                updateRegistration(3, viewModelVerificationCode);


                if (viewModelJavaLangObjectNull) {
                        // read viewModel.verificationCode != null
                        viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
                        if (viewModelVerificationCodeJavaLangObjectNull) {
                                // read viewModel.verificationCode.get()
                                viewModelVerificationCodeGet = viewModelVerificationCode.get();
                        }
                }
        }
        // Mask 0xd0: the checkButton group, bit 0x10.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.checkButton
                        viewModelCheckButton = viewModel.checkButton;
                }
                updateRegistration(4, viewModelCheckButton);


                if (viewModelJavaLangObjectNull) {
                        // read viewModel.checkButton != null
                        viewModelCheckButtonJavaLangObjectNull = (viewModelCheckButton) != (null);
                        if (viewModelCheckButtonJavaLangObjectNull) {
                                // read viewModel.checkButton.get()
                                viewModelCheckButtonGet = viewModelCheckButton.get();
                        }
                }
        }
        // Mask 0xe0: the password group, bit 0x20.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModelJavaLangObjectNull) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                }
                updateRegistration(5, viewModelPassword);


                if (viewModelJavaLangObjectNull) {
                        // read viewModel.password != null
                        viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                        if (viewModelPasswordJavaLangObjectNull) {


                                // read viewModel.password.get()
                                viewModelPasswordGet = viewModelPassword.get();
                        }
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing or empty checkButton value
            // unchecks the box.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkButton, android.databinding.DynamicUtil.safeUnbox(viewModelCheckButtonGet));
        }
        // Only invalidateAll sets 0x80, so the watchers are installed on the first pass and after
        // any later invalidateAll, never by setViewModel alone.
        if ((dirtyFlags & 0x80L) != 0) {

            // No plain checked-change listener is given, only the inverse listener that writes the
            // state back.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkButtonCheckedAttrChanged);
            // For each text field only the after-change hook, the inverse listener, is wired; the
            // before and on callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, code1TextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, code2TextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // code1 shows authCode, or null when there is no view model or field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.code1, viewModelAuthCodeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.code2, viewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Example: with a view model whose registerButtonEnabled holds true and a mask of 0x1,
            // only the 0xff and 0xc1 tests pass, so register is the only widget touched and it
            // becomes enabled.
            this.register.setEnabled(viewModelRegisterButtonEnabledGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Setting null here removes any earlier click listener from the view.
            this.sendVerificationCode.setOnClickListener(viewModelSendSMSButtonAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; replaced on each rebind that handles bit
         * 0x40 or 0x80.
         */
        private com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel value;
        /**
         * Returns this for chaining, or null for a null value so the caller installs no listener.
         */
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity.RegisterModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Hands the clicked view to the view model's sendSMSButton.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendSMSButton(arg0); 
        }
    }
    /**
     * Accepts only a root view whose tag equals "layout/content_register_0"; any other tag,
     * including null, throws a RuntimeException before construction.
     */
    public static ContentRegisterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/content_register_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ContentRegisterBinding(bindingComponent, view);
    }
}
