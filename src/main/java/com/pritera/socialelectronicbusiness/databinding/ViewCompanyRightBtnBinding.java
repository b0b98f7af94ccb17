/*
 * Binds a layout holding one text button inside a RelativeLayout to a
 * CompanyAuthActivity.Presenter. setPresenter, and setVariable when given BR.presenter, store the
 * presenter, set a dirty bit and request a rebind. executeBindings then copies the presenter's
 * btnEnable value into the button's enabled state and routes clicks to presenter.submitOrComplete
 * through a reused OnClickListenerImpl. executeBindings also registers btnEnable as observable
 * slot 0, so a later change arrives through onFieldChange and triggers only the enabled-state
 * update.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ViewCompanyRightBtnBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView submitOrComplete;
    private final RelativeLayout mboundView0;
    // variables
    private CompanyAuthActivity.Presenter mPresenter;
    private OnClickListenerImpl mPresenterSubmitOrCompleteAndroidViewViewOnClickListener;
    // others
    private long mDirtyFlags = -1L;

    public ViewCompanyRightBtnBinding(DataBindingComponent bindingComponent, View root) {

        // The last argument reserves one observable slot, which executeBindings fills with
        // presenter.btnEnable at local id 0.
        super(bindingComponent, root, 1);
        // Two views are collected: index 0 is the root RelativeLayout and index 1 is the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitOrComplete = (TextView) bindings[1];
        this.submitOrComplete.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the 0x4 bit, which falls inside both the 0x7 and 0x6 masks, so the next pass
            // refreshes the enabled state and the listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (BR.presenter == variableId) {
            setPresenter((CompanyAuthActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(CompanyAuthActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Setting 0x2 makes the next pass rebuild the click listener and read btnEnable from
            // the new presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterBtnEnable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterBtnEnable(ObservableBoolean PresenterBtnEnable, int fieldId) {
        // ObservableBoolean reports a value change with field id 0. Any other id returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets its bit again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean PresenterBtnEnableGet = false;
        com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthActivity.Presenter presenter = mPresenter;
        android.databinding.ObservableBoolean PresenterBtnEnable = null;
        android.view.View.OnClickListener presenterSubmitOrCompleteAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The listener is rebuilt only for a new presenter or a full invalidation. A btnEnable
            // change alone (flags 0x1, and 0x1 & 0x6 = 0) skips this block.
            if ((dirtyFlags & 0x6L) != 0 && presenter != null) {
                // read presenter::submitOrComplete
                OnClickListenerImpl PresenterSubmitOrCompleteAndroidViewViewOnClickListener = mPresenterSubmitOrCompleteAndroidViewViewOnClickListener;

                if (mPresenterSubmitOrCompleteAndroidViewViewOnClickListener == null) {
                    PresenterSubmitOrCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mPresenterSubmitOrCompleteAndroidViewViewOnClickListener = PresenterSubmitOrCompleteAndroidViewViewOnClickListener;
                }
                presenterSubmitOrCompleteAndroidViewViewOnClickListener = PresenterSubmitOrCompleteAndroidViewViewOnClickListener.setValue(presenter);
            }

                if (presenter != null) {
                    // read presenter.btnEnable
                    PresenterBtnEnable = presenter.btnEnable;
                }
                // Slot 0 now points at the current presenter's btnEnable, so that object's changes
                // reach onFieldChange.
                updateRegistration(0, PresenterBtnEnable);


                if (PresenterBtnEnable != null) {
                    // read presenter.btnEnable.get()
                    PresenterBtnEnableGet = PresenterBtnEnable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This step runs for any dirty bit. If btnEnable is set to true, the flags become 0x1,
            // this line enables the button, and the listener is left untouched.
            this.submitOrComplete.setEnabled(PresenterBtnEnableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null presenter the listener here is null, so the button loses its click
            // handler.
            this.submitOrComplete.setOnClickListener(presenterSubmitOrCompleteAndroidViewViewOnClickListener);
        }
    }


    /**
     * Holds one presenter at a time and forwards each click to its submitOrComplete. The binding
     * keeps one instance and re-points it through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CompanyAuthActivity.Presenter value;
        public OnClickListenerImpl setValue(CompanyAuthActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the view gets no listener instead of one
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.submitOrComplete(arg0);
        }
    }
    public static ViewCompanyRightBtnBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view makes bind throw a
        // RuntimeException before a binding is built.
        if (!"layout/view_company_right_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCompanyRightBtnBinding(bindingComponent, view);
    }
}
