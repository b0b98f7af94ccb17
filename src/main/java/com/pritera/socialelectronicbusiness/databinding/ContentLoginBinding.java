/*
 * Keeps a login screen's phone and password fields, its checkbox and its login button in step with
 * a LoginActivity.LoginModel, in both directions. From model to view, each observable on the model
 * is registered under a local slot id. A change to it sets one bit in mDirtyFlags through
 * onFieldChange, and executeBindings later reads the bits and pushes only the affected values into
 * the widgets. From view to model, three InverseBindingListener fields copy typed text or the
 * checked state back into the model's ObservableFields. mDirtyFlags is the shared state and is
 * only touched under the instance lock; the constructor calls invalidateAll so the first pass
 * binds everything.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.LoginActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ContentLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding tag;
     * it is filled in the static block below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView forgetPassword;
    public final TextView link;
    public final TextView login;
    public final LinearLayout loginLayout;
    public final FrameLayout loginRootLayout;
    public final EditText passwordEdt;
    public final EditText phoneEdt;
    public final CheckBox radioButton;
    public final TextView register;
    /**
     * Read when a listener fires and at each executeBindings pass; while it is null, widgets get
     * default values and user input is dropped.
     */
    private LoginActivity.LoginModel mViewModel;
    /**
     * Runs when the password text changes and copies the EditText's text into viewModel.password,
     * doing nothing when the model or that field is null. The set fires onFieldChange with slot 2,
     * which marks 0x4 dirty; the rebind that follows passes the same text to setText, which the
     * adapter does not reapply, so the round trip stops there.
     */
    private InverseBindingListener passwordEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordEdtandroidTextget = TextViewBindingAdapter.getTextString(passwordEdt);
            LoginActivity.LoginModel loginModel = mViewModel;
            boolean loginModelJavaLangObjectNull = false;
            boolean loginModelJavaLangObjectNull1 = false;
            ObservableField loginModelPassword = null;


            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {


                loginModelPassword = loginModel.password;

                loginModelJavaLangObjectNull1 = (loginModelPassword) != (null);
                if (loginModelJavaLangObjectNull1) {




                    loginModelPassword.set(((String) (passwordEdtandroidTextget)));
                }
            }
        }
    };
    /**
     * Same path as the password listener, for the phone field: the text goes into viewModel.phone,
     * which is slot 0 and flag 0x1.
     */
    private InverseBindingListener phoneEdtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneEdtandroidTextget = TextViewBindingAdapter.getTextString(phoneEdt);
            LoginActivity.LoginModel loginModel = mViewModel;
            boolean loginModelJavaLangObjectNull = false;
            boolean loginModelJavaLangObjectNull1 = false;
            ObservableField loginModelPhone = null;


            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {


                loginModelPhone = loginModel.phone;

                loginModelJavaLangObjectNull1 = (loginModelPhone) != (null);
                if (loginModelJavaLangObjectNull1) {




                    loginModelPhone.set(((String) (phoneEdtandroidTextget)));
                }
            }
        }
    };
    /**
     * Copies the checkbox state into viewModel.checkButton on each toggle; the rebind this
     * triggers calls setChecked with the same state, which the adapter skips when nothing changed.
     */
    private InverseBindingListener radioButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean radioButtonandroidCheckedget = radioButton.isChecked();
            LoginActivity.LoginModel loginModel = mViewModel;
            boolean loginModelJavaLangObjectNull = false;
            boolean loginModelJavaLangObjectNull1 = false;
            ObservableField loginModelCheckButton = null;


            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {


                loginModelCheckButton = loginModel.checkButton;

                loginModelJavaLangObjectNull1 = (loginModelCheckButton) != (null);
                if (loginModelJavaLangObjectNull1) {




                    loginModelCheckButton.set(((boolean) (radioButtonandroidCheckedget)));
                }
            }
        }
    };
    /**
     * Pending-change bits, as listed in the flag mapping at the end; the field starts with all
     * bits set and is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // Views 5 to 8 are found by id, while slots 0 to 4 come from binding tags in the layout; 9
        // slots in total are passed to mapBindings.
        sViewsWithIds.put(R.id.loginLayout, 5);
        sViewsWithIds.put(R.id.link, 6);
        sViewsWithIds.put(R.id.forgetPassword, 7);
        sViewsWithIds.put(R.id.register, 8);
    }

    public ContentLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of observable slots, matching local ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.forgetPassword = (TextView) bindings[7];
        this.link = (TextView) bindings[6];
        this.login = (TextView) bindings[4];
        // Each tagged view has its binding tag cleared once it is found, which leaves the view's
        // tag unset.
        this.login.setTag(null);
        this.loginLayout = (LinearLayout) bindings[5];
        this.loginRootLayout = (FrameLayout) bindings[0];
        this.loginRootLayout.setTag(null);
        this.passwordEdt = (EditText) bindings[2];
        this.passwordEdt.setTag(null);
        this.phoneEdt = (EditText) bindings[1];
        this.phoneEdt.setTag(null);
        this.radioButton = (CheckBox) bindings[3];
        this.radioButton.setTag(null);
        this.register = (TextView) bindings[8];
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the full-refresh bit is set, yet every mask in executeBindings includes
                // 0x20, so all values are read and the inverse listeners are installed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.viewModel, so the caller can tell that the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginActivity.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(LoginActivity.LoginModel ViewModel) {


        this.mViewModel = ViewModel;
        synchronized (this) {
            // Flag 0x10 is in every value mask (0x31, 0x32, 0x34, 0x38), so the next pass rereads
            // all four observables from the new model and moves the registrations to them. The
            // listeners are not reinstalled, since they read mViewModel when they fire.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the slots passed to updateRegistration in executeBindings; an unknown id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCheckButton((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoginButtonEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField reports from set; other
        // property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckButton(ObservableField<Boolean> ViewModelCheckButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginButtonEnabled(ObservableBoolean ViewModelLoginButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so any change that arrives while widgets
        // are being updated sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneJavaLangStringJavaLangObjectNull = null;
        boolean viewModelCheckButton = false;
        ObservableField<String> viewModelPhone = null;
        java.lang.Boolean viewModelCheckButtonJavaLangBooleanJavaLangObjectNull = null;
        ObservableField<Boolean> viewModelCheckButton_1 = null;
        ObservableField<String> viewModelPassword = null;
        boolean viewModelCheckButtonViewModelLoginButtonEnabled = false;
        java.lang.String viewModelPasswordviewModelPassword = null;
        ObservableBoolean viewModelLoginButtonEnabled = null;
        LoginActivity.LoginModel viewModel = mViewModel;

        // 0x3f covers every flag; when none is set, all reads here are skipped, and every apply
        // step below is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: 0x31 = 0x20 | 0x10 | 0x1, so phone is reread on a full refresh, a model
            // swap or a phone change, but not when only the password (0x4) changed.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    // Watches slot 0 so later set calls on phone reach onFieldChange, and drops
                    // the watch when the field is null; this repeats on each pass, so a new
                    // model's field replaces the old one.
                    updateRegistration(0, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneJavaLangStringJavaLangObjectNull = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkButton
                        viewModelCheckButton_1 = viewModel.checkButton;
                    }
                    updateRegistration(1, viewModelCheckButton_1);

                    if (viewModelCheckButton_1 != null) {
                        // read viewModel.checkButton.get()
                        viewModelCheckButtonJavaLangBooleanJavaLangObjectNull = viewModelCheckButton_1.get();
                    }

                        // unbox, a null value reads as false
                        viewModelCheckButton = DynamicUtil.safeUnbox(viewModelCheckButtonJavaLangBooleanJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(2, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordviewModelPassword = viewModelPassword.get();
                    }
            }
            // loginButtonEnabled is read as a primitive boolean, so a null model or field leaves
            // false and the button disabled.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loginButtonEnabled
                        viewModelLoginButtonEnabled = viewModel.loginButtonEnabled;
                    }
                    updateRegistration(3, viewModelLoginButtonEnabled);

                    if (viewModelLoginButtonEnabled != null) {
                        // read viewModel.loginButtonEnabled.get()
                        viewModelCheckButtonViewModelLoginButtonEnabled = viewModelLoginButtonEnabled.get();
                    }
            }
        }
        // The apply phase uses the same masks as the read phase, so a widget is only touched when
        // the value read for it is fresh.
        if ((dirtyFlags & 0x38L) != 0) {

            this.login.setEnabled(viewModelCheckButtonViewModelLoginButtonEnabled);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEdt, viewModelPasswordviewModelPassword);
        }
        // Listeners are attached only on a full refresh, which happens once from the constructor
        // unless invalidateAll is called again.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.passwordEdt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEdtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEdtandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.radioButton, (CompoundButton.OnCheckedChangeListener)null, radioButtonandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.phoneEdt, viewModelPhoneJavaLangStringJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelCheckButton);
        }
    }

    public static ContentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root whose tag is not this layout's marker, throwing instead of binding the
        // wrong view tree.
        if (!"layout/content_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.checkButton
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel.loginButtonEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
