/*
 * Wires the two account-info rows to AccountInfoActivity.Presenter. setPresenter stores the
 * presenter, sets bit 0x1 and requests a rebind. executeBindings then points two reusable click
 * listeners at the presenter and installs them on rows 1 and 2. The listener objects are made on
 * first use and retargeted by setValue on later passes. A null presenter clears both rows'
 * listeners.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.ui.setting.AccountInfoActivity;

/**
 * Binds content_account_info: two rows whose clicks go to the presenter (bind setting and change
 * password). Dirty bits: 0x1 presenter, 0x2 full rebind.
 */
public class ContentAccountInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through its tag, not an id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * Row whose click goes to presenter.bindSetting; mboundView2 takes changePassword.
     */
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    // variables
    private AccountInfoActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterBindSettingAndroidViewViewOnClickListener;
    /**
     * Both listener fields are filled lazily in executeBindings and then reused, so rebinding
     * allocates at most once per handler.
     */
    private OnClickListenerImpl1 mPresenterChangePasswordAndroidViewViewOnClickListener;
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ContentAccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two rows.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L alone is part of every mask in executeBindings, so it redoes everything.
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
        // Only BR.presenter is accepted; false tells the caller this layout has no such variable.
        if (BR.presenter == variableId) {
            setPresenter((AccountInfoActivity.Presenter) variable);
            return true;
        }
        return false;
    }

    /**
     * The field is written before the bit is set, so the pass that the bit triggers reads the new
     * presenter.
     */
    public void setPresenter(AccountInfoActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that the presenter changed.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public AccountInfoActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The presenter is not observable and nothing is registered, so there is nothing to track.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a presenter set later marks 0x1 again and gets its own
        // pass.
        AccountInfoActivity.Presenter presenter = mPresenter;
        View.OnClickListener presenterBindSettingListener = null;
        View.OnClickListener presenterChangePasswordListener = null;

        // 0x3 is the presenter bit or the full-rebind bit. After only setPresenter, the flags are
        // 0x1, and 0x1 & 0x3 is 1, so both rows are rewired.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves every listener null, so the views get none.
            if (presenter != null) {
                // read presenter::bindSetting
                presenterBindSettingListener = ((mPresenterBindSettingAndroidViewViewOnClickListener == null) ? (mPresenterBindSettingAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterBindSettingAndroidViewViewOnClickListener).setValue(presenter);
                // read presenter::changePassword
                presenterChangePasswordListener = ((mPresenterChangePasswordAndroidViewViewOnClickListener == null) ? (mPresenterChangePasswordAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterChangePasswordAndroidViewViewOnClickListener).setValue(presenter);
            }
            // Passing null removes any earlier listener, so a row stops reacting once the
            // presenter is cleared.
            this.mboundView1.setOnClickListener(presenterBindSettingListener);
            this.mboundView2.setOnClickListener(presenterChangePasswordListener);
        }
    }

    /**
     * Forwards a click on the bind-setting row to presenter.bindSetting; one instance is kept per
     * binding and retargeted by setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AccountInfoActivity.Presenter value;

        public OnClickListenerImpl setValue(AccountInfoActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller installs no listener that would
            // dereference null in onClick.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.bindSetting(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding to presenter.changePassword.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AccountInfoActivity.Presenter value;

        public OnClickListenerImpl1 setValue(AccountInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.changePassword(arg0);
        }
    }

    /**
     * Builds a binding over an already inflated root; the tag check throws RuntimeException for
     * any other layout.
     */
    public static ContentAccountInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from content_account_info carries this tag.
        if (!"layout/content_account_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentAccountInfoBinding(bindingComponent, view);
    }
}
