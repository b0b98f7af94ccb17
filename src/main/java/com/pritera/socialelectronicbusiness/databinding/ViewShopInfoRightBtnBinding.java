/*
 * Binds a RelativeLayout holding one text button to a ShopInfoActivity.Presenter. Setting the
 * presenter, directly or through setVariable with BR.presenter, sets a dirty bit and requests a
 * rebind. executeBindings then sets the button's enabled state from presenter.btnEnable and
 * installs a reused OnClickListenerImpl that forwards clicks to presenter.submitOrComplete.
 * btnEnable is observed in slot 0, so a later change to it is reported through onFieldChange and
 * only re-applies the enabled state.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.ui.manage.ShopInfoActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ViewShopInfoRightBtnBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView submitOrComplete;
    private final RelativeLayout mboundView0;
    // variables
    private ShopInfoActivity.Presenter mPresenter;
    private OnClickListenerImpl mPresenterSubmitOrCompleteAndroidViewViewOnClickListener;
    // others
    private long mDirtyFlags = -1L;

    public ViewShopInfoRightBtnBinding(DataBindingComponent bindingComponent, View root) {

        // One observable slot is reserved; executeBindings uses local id 0 for
        // presenter.btnEnable.
        super(bindingComponent, root, 1);
        // Two views are mapped: the root RelativeLayout at index 0 and the button at index 1.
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
            // Bit 0x4 satisfies both the 0x7 and 0x6 checks, so the enabled state and the listener
            // are both rebound.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.presenter return false.
        if (BR.presenter == variableId) {
            setPresenter((ShopInfoActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(ShopInfoActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // 0x2 makes the next pass re-create the listener binding and re-read btnEnable from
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
        // Only field id 0, which ObservableBoolean reports when its value is set, marks the
        // binding dirty.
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
            // Flags are read and zeroed together under the lock. Later changes set fresh bits and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean PresenterBtnEnableGet = false;
        com.pritera.socialelectronicbusiness.ui.manage.ShopInfoActivity.Presenter presenter = mPresenter;
        android.databinding.ObservableBoolean PresenterBtnEnable = null;
        android.view.View.OnClickListener presenterSubmitOrCompleteAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The listener is rebuilt only on bits 0x2 or 0x4. When only btnEnable changed (0x1),
            // the old listener stays on the view.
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
                // Slot 0 is re-pointed at the current presenter's btnEnable, so the binding
                // observes the field of the presenter it now holds.
                updateRegistration(0, PresenterBtnEnable);


                // The value defaults to false when the presenter or btnEnable is null, which
                // disables the button.
                if (PresenterBtnEnable != null) {
                    // read presenter.btnEnable.get()
                    PresenterBtnEnableGet = PresenterBtnEnable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for every dirty bit. For example, toggling btnEnable gives flags 0x1 and
            // only this line updates the view.
            this.submitOrComplete.setEnabled(PresenterBtnEnableGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null presenter leads to a null listener here, which clears the click handler.
            this.submitOrComplete.setOnClickListener(presenterSubmitOrCompleteAndroidViewViewOnClickListener);
        }
    }


    /**
     * A single instance is kept per binding. setValue swaps the presenter it forwards clicks to.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShopInfoActivity.Presenter value;
        public OnClickListenerImpl setValue(ShopInfoActivity.Presenter value) {
            this.value = value;
            // Returns null when given null, so the button is left without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                this.value.submitOrComplete(arg0);
        }
    }
    public static ViewShopInfoRightBtnBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind throws a RuntimeException unless the view carries this layout's tag.
        if (!"layout/view_shop_info_right_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShopInfoRightBtnBinding(bindingComponent, view);
    }
}
