/*
 * Binds a layout holding one text button in a RelativeLayout to a PersonalAuthActivity.Presenter.
 * Storing the presenter through setPresenter, or through setVariable with BR.presenter, sets a
 * dirty bit and requests a rebind. executeBindings then reads presenter.btnEnable into the
 * button's enabled state and attaches a shared OnClickListenerImpl that calls
 * presenter.submitOrComplete. btnEnable is registered as observable slot 0, so when its value
 * changes onFieldChange marks a narrower dirty bit and only the enabled state is refreshed.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ViewPersonalRightBtnBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView submitOrComplete;
    private final RelativeLayout mboundView0;
    // variables
    private PersonalAuthActivity.Presenter mPresenter;
    private OnClickListenerImpl mPresenterSubmitOrCompleteAndroidViewViewOnClickListener;
    // others
    private long mDirtyFlags = -1L;

    public ViewPersonalRightBtnBinding(DataBindingComponent bindingComponent, View root) {

        // One observable slot is reserved, for presenter.btnEnable at local id 0.
        super(bindingComponent, root, 1);
        // Index 0 of the returned array is the root RelativeLayout and index 1 is the button.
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
            // 0x4 lies inside both the 0x7 and 0x6 masks, so the whole binding is redone.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false.
        if (BR.presenter == variableId) {
            setPresenter((PersonalAuthActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(PersonalAuthActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x2 triggers both the listener rebuild and a fresh read of btnEnable from the
            // new presenter.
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
        // ObservableBoolean.set reports field id 0. Other ids are ignored and request no rebind.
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
            // Taking and zeroing the flags under the lock lets a concurrent change set its bit
            // again for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean PresenterBtnEnableGet = false;
        com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter presenter = mPresenter;
        android.databinding.ObservableBoolean PresenterBtnEnable = null;
        android.view.View.OnClickListener presenterSubmitOrCompleteAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The listener is touched only when bit 0x2 or 0x4 is set. A pure btnEnable change
            // (0x1) leaves the existing listener in place.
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
                // The observed slot follows whichever btnEnable the current presenter holds, so a
                // replaced presenter's field is no longer the one watched.
                updateRegistration(0, PresenterBtnEnable);


                // If the presenter or its btnEnable is null, the value stays false and the button
                // is disabled.
                if (PresenterBtnEnable != null) {
                    // read presenter.btnEnable.get()
                    PresenterBtnEnableGet = PresenterBtnEnable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, when btnEnable goes false the flags are 0x1, and 0x1 & 0x7 is non-zero,
            // so the button is disabled here while step 0x6 below is skipped.
            this.submitOrComplete.setEnabled(PresenterBtnEnableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null presenter leaves the listener null, which removes click handling from the
            // button.
            this.submitOrComplete.setOnClickListener(presenterSubmitOrCompleteAndroidViewViewOnClickListener);
        }
    }


    /**
     * Listener shared across presenter changes. It stores the current presenter and forwards the
     * clicked view to submitOrComplete.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonalAuthActivity.Presenter value;
        public OnClickListenerImpl setValue(PersonalAuthActivity.Presenter value) {
            this.value = value;
            // A null presenter yields null, so no listener is installed on the view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.submitOrComplete(arg0);
        }
    }
    public static ViewPersonalRightBtnBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind rejects any view whose tag is not this layout's tag by throwing a RuntimeException.
        if (!"layout/view_personal_right_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPersonalRightBtnBinding(bindingComponent, view);
    }
}
