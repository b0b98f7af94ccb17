/*
 * Keeps a change-password form in two-way sync with a ChangePasswordActivity.ViewModel. Three
 * EditTexts mirror the passwordOld, passwordNew and passwordNewEnsure observable fields, and a
 * button takes its enabled state from btnEnabled and sends clicks to the model's sure method. Each
 * change to the model or to one of those observables sets a bit in mDirtyFlags and requests a
 * rebind; executeBindings then snapshots and clears the bits and updates only the views whose
 * inputs changed. Typing goes the other way, through InverseBindingListeners that write the text
 * back into the matching observable. Nothing is shown until setViewModel supplies a model, since
 * every read is skipped while it is null.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

public class ContentChangePasswordBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so mapBindings finds the views only by their binding tags, with no included
     * layouts and no extra views looked up by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.EditText mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.Button mboundView4;
    /**
     * This is bindings[1], and its text is bound to viewModel.passwordOld, not to any phone value.
     */
    public final android.widget.EditText phoneEdt;
    // variables
    private com.pritera.socialelectronicbusiness.ui.setting.ChangePasswordActivity.ViewModel mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelSureAndroidViewViewOnClickListener;
    /**
     * Runs when mboundView2's text changes and copies that text into viewModel.passwordNew. It
     * does nothing while the model or that field is null. The set notifies the field's observers,
     * so onFieldChange marks bit 0x1 and the same text flows back to the view on the next rebind.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordNew.get()
            //         is viewModel.passwordNew.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.passwordNew != null
            boolean viewModelPasswordNewJavaLangObjectNull = false;
            // viewModel.passwordNew
            android.databinding.ObservableField<java.lang.String> viewModelPasswordNew = null;
            // viewModel
            com.pritera.socialelectronicbusiness.ui.setting.ChangePasswordActivity.ViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordNew = viewModel.passwordNew;

                viewModelPasswordNewJavaLangObjectNull = (viewModelPasswordNew) != (null);
                if (viewModelPasswordNewJavaLangObjectNull) {




                    viewModelPasswordNew.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for mboundView3 and viewModel.passwordNewEnsure; the write back ends up
     * marking bit 0x2.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordNewEnsure.get()
            //         is viewModel.passwordNewEnsure.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.passwordNewEnsure
            android.databinding.ObservableField<java.lang.String> viewModelPasswordNewEnsure = null;
            // viewModel
            com.pritera.socialelectronicbusiness.ui.setting.ChangePasswordActivity.ViewModel viewModel = mViewModel;
            // viewModel.passwordNewEnsure != null
            boolean viewModelPasswordNewEnsureJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordNewEnsure = viewModel.passwordNewEnsure;

                viewModelPasswordNewEnsureJavaLangObjectNull = (viewModelPasswordNewEnsure) != (null);
                if (viewModelPasswordNewEnsureJavaLangObjectNull) {




                    viewModelPasswordNewEnsure.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes phoneEdt's text into viewModel.passwordOld, which leads onFieldChange to mark bit
     * 0x8.
     */
    private android.databinding.InverseBindingListener phoneEdtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordOld.get()
            //         is viewModel.passwordOld.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdt);
            // localize variables for thread safety
            // viewModel.passwordOld
            android.databinding.ObservableField<java.lang.String> viewModelPasswordOld = null;
            // viewModel.passwordOld != null
            boolean viewModelPasswordOldJavaLangObjectNull = false;
            // viewModel
            com.pritera.socialelectronicbusiness.ui.setting.ChangePasswordActivity.ViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordOld = viewModel.passwordOld;

                viewModelPasswordOldJavaLangObjectNull = (viewModelPasswordOld) != (null);
                if (viewModelPasswordOldJavaLangObjectNull) {




                    viewModelPasswordOld.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ContentChangePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching registration ids 0 to 3 used in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // Gathers the layout's five tagged views into an array indexed 0 to 4. The casts below
        // depend on that order: index 1 is phoneEdt and index 4 is the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has placed the view, leaving only the root
        // tag set below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.phoneEdt = (android.widget.EditText) bindings[1];
        this.phoneEdt.setTag(null);
        setRootTag(root);
        // Starts with only flag 0x20, which is part of every mask, so the first pass reads every
        // value and also attaches the text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x20 alone already makes every branch
                // in executeBindings run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to clear it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 34 is accepted. Any other id returns false and leaves the binding
        // untouched, and a non-ViewModel object passed for 34 throws ClassCastException at the
        // cast.
        if (34 == variableId) {
            setViewModel((com.pritera.socialelectronicbusiness.ui.setting.ChangePasswordActivity.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.pritera.socialelectronicbusiness.ui.setting.ChangePasswordActivity.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new model re-registers all four observables and
            // refreshes the texts, the enabled state and the click listener. It does not rerun the
            // 0x20 branch: the attached watchers read mViewModel each time they fire, so they
            // follow the new model.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id 34 that setVariable accepts, so observers of this binding see the model
        // change.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 passwordNew, 1
        // passwordNewEnsure, 2 btnEnabled, 3 passwordOld. Any other slot returns false and sets no
        // flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordNew((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordNewEnsure((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBtnEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordOld((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordNew(android.databinding.ObservableField<java.lang.String> ViewModelPasswordNew, int fieldId) {
        // Only fieldId 0 sets the bit. Returning true tells the base class a rebind is needed; any
        // other id returns false with nothing marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordNewEnsure(android.databinding.ObservableField<java.lang.String> ViewModelPasswordNewEnsure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * btnEnabled is an ObservableBoolean, and its bit 0x4 drives only the button's enabled state.
     */
    private boolean onChangeViewModelBtnEnabled(android.databinding.ObservableBoolean ViewModelBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordOld(android.databinding.ObservableField<java.lang.String> ViewModelPasswordOld, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.pritera.socialelectronicbusiness.ui.setting.ChangePasswordActivity.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // viewModel != null ? viewModel.btnEnabled : null
        android.databinding.ObservableBoolean viewModelBtnEnabled = null;
        // viewModel != null ? viewModel::sure : null
        android.view.View.OnClickListener viewModelSureAndroidViewViewOnClickListener = null;
        // viewModel.btnEnabled != null
        boolean viewModelBtnEnabledJavaLangObjectNull = false;
        // viewModel != null ? viewModel.passwordNewEnsure : null
        android.databinding.ObservableField<java.lang.String> viewModelPasswordNewEnsureJavaLangObjectNullViewModelPasswordNew = null;
        // viewModel.passwordNewEnsure.get()
        java.lang.String viewModelPasswordNewEnsureViewModelPasswordNewGet = null;
        // viewModel.btnEnabled
        boolean viewModelBtnEnabledGet = false;
        // viewModel != null ? viewModel.passwordOld : null
        android.databinding.ObservableField<java.lang.String> viewModelPasswordOldJavaLangObjectNullViewModelPasswordNew = null;
        // viewModel.passwordOld.get()
        java.lang.String viewModelPasswordOldViewModelPasswordNewGet = null;
        // viewModel != null ? viewModel.passwordNew : null
        android.databinding.ObservableField<java.lang.String> viewModelPasswordNewJavaLangObjectNullViewModelPasswordNew = null;
        // viewModel.passwordNew.get()
        java.lang.String viewModelPasswordNewViewModelPasswordNewGet = null;

        // 0x3f covers all six flag bits; with none set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is passwordNew (0x1), viewModel (0x10) and full invalidate (0x20). After
            // only setViewModel, dirtyFlags is 0x10 and 0x10 & 0x31 = 0x10, so this block runs.
            // After only a passwordNewEnsure change (0x2), 0x2 & 0x31 = 0, so it is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelJavaLangObjectNull) {
                            // read viewModel.passwordNew
                            viewModelPasswordNewJavaLangObjectNullViewModelPasswordNew = viewModel.passwordNew;
                    }
                }
                // Registers passwordNew in slot 0 so its changes reach onFieldChange. When the
                // model is null it passes null, which detaches slot 0 from whatever field it
                // watched before.
                updateRegistration(0, viewModelPasswordNewJavaLangObjectNullViewModelPasswordNew);


                    // read viewModel.passwordNew != null ? viewModel.passwordNew.get() : null
                    if (viewModelPasswordNewJavaLangObjectNullViewModelPasswordNew != null) {
                        // If the model or field is null, the text stays null and the EditText is
                        // given null below.
                        viewModelPasswordNewViewModelPasswordNewGet = viewModelPasswordNewJavaLangObjectNullViewModelPasswordNew.get();
                    }
            }
            // Mask 0x32 is passwordNewEnsure (0x2) plus the model and invalidate bits.
            if ((dirtyFlags & 0x32L) != 0) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelJavaLangObjectNull) {
                            // read viewModel.passwordNewEnsure
                            viewModelPasswordNewEnsureJavaLangObjectNullViewModelPasswordNew = viewModel.passwordNewEnsure;
                    }
                }
                // Slot 1, dispatched to onChangeViewModelPasswordNewEnsure.
                updateRegistration(1, viewModelPasswordNewEnsureJavaLangObjectNullViewModelPasswordNew);


                    // read viewModel.passwordNewEnsure != null ? viewModel.passwordNewEnsure.get() : null
                    if (viewModelPasswordNewEnsureJavaLangObjectNullViewModelPasswordNew != null) {
                        viewModelPasswordNewEnsureViewModelPasswordNewGet = viewModelPasswordNewEnsureJavaLangObjectNullViewModelPasswordNew.get();
                    }
            }
            // The click listener depends only on the model reference, so only bits 0x10 and 0x20
            // matter here.
            if ((dirtyFlags & 0x30L) != 0) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if((dirtyFlags & 0x30L) != 0) {
                    // A single OnClickListenerImpl is kept and reused on every pass; setValue
                    // points it at the current model and returns it.
                    if(viewModelJavaLangObjectNull) {
                            // read viewModel::sure
                            viewModelSureAndroidViewViewOnClickListener = (((mViewModelSureAndroidViewViewOnClickListener == null) ? (mViewModelSureAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelSureAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                }
            }
            // Mask 0x34 is btnEnabled (0x4) plus the model and invalidate bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelJavaLangObjectNull) {
                            // read viewModel.btnEnabled
                            viewModelBtnEnabled = viewModel.btnEnabled;
                    }
                }
                // Slot 2. When the model or btnEnabled is null the value falls back to false, so
                // the button is disabled.
                updateRegistration(2, viewModelBtnEnabled);


                    // read viewModel.btnEnabled != null
                    viewModelBtnEnabledJavaLangObjectNull = (viewModelBtnEnabled) != (null);
                    // read (viewModel.btnEnabled != null) ? (viewModel.btnEnabled.get()) : (false)
                    viewModelBtnEnabledGet = viewModelBtnEnabledJavaLangObjectNull ? (viewModelBtnEnabled.get()) : (false);
            }
            // Mask 0x38 is passwordOld (0x8) plus the model and invalidate bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelJavaLangObjectNull) {
                            // read viewModel.passwordOld
                            viewModelPasswordOldJavaLangObjectNullViewModelPasswordNew = viewModel.passwordOld;
                    }
                }
                // Slot 3, dispatched to onChangeViewModelPasswordOld.
                updateRegistration(3, viewModelPasswordOldJavaLangObjectNullViewModelPasswordNew);


                    // read viewModel.passwordOld != null ? viewModel.passwordOld.get() : null
                    if (viewModelPasswordOldJavaLangObjectNullViewModelPasswordNew != null) {
                        viewModelPasswordOldViewModelPasswordNewGet = viewModelPasswordOldJavaLangObjectNullViewModelPasswordNew.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Text typed by the user comes back here after the inverse listener has stored it in
            // passwordNew.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordNewViewModelPasswordNewGet);
        }
        // Watchers are attached only on a full-invalidate pass, meaning construction or a later
        // invalidateAll call.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the inverse listener is passed; the before-change, on-change and after-change
            // hooks are null, so edits serve only to push text into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEdtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPasswordNewEnsureViewModelPasswordNewGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Takes false when the model or btnEnabled is null.
            this.mboundView4.setEnabled(viewModelBtnEnabledGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null listener, when there is no model, removes click handling from the button.
            this.mboundView4.setOnClickListener(viewModelSureAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // phoneEdt shows passwordOld.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdt, viewModelPasswordOldViewModelPasswordNewGet);
        }
    }

    public static ContentChangePasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, including one with no tag, throws
        // before a binding is built.
        if (!"layout/content_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentChangePasswordBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.setting.ChangePasswordActivity.ViewModel value;
        /**
         * Returns null for a null model, so executeBindings clears the button's listener and never
         * installs one that holds no model.
         */
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.setting.ChangePasswordActivity.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button to the model's sure method.
            this.value.sure(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordNew
        flag 1 (0x2L): viewModel.passwordNewEnsure
        flag 2 (0x4L): viewModel.btnEnabled
        flag 3 (0x8L): viewModel.passwordOld
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
