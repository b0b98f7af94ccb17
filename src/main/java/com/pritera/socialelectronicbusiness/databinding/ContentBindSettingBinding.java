/*
 * Binds the phone-binding content to BindSettingActivity.Presenter and a phone string. Each setter
 * stores its value, sets its own bit and requests a rebind. executeBindings rewires the row click
 * to presenter.bindPhone when mask 0x5 matches and writes the phone into the text view when mask
 * 0x6 matches. Changing one variable therefore leaves the other's view alone, and only
 * invalidateAll's 0x4 hits both masks.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.ui.setting.BindSettingActivity;

/**
 * Binds content_bind_setting: the bound phone number row. The phone is shown as text and a click on
 * the row goes to presenter.bindPhone. Dirty bits: 0x1 presenter, 0x2 phone, 0x4 full rebind.
 */
public class ContentBindSettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all three views are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * The clickable row; mboundView2 shows the phone.
     */
    private final LinearLayout mboundView1;
    private final TextView mboundView2;
    // variables
    private BindSettingActivity.Presenter mPresenter;
    /**
     * A plain string, so changes reach the view only through setPhone.
     */
    private String mPhone;
    // listeners
    private OnClickListenerImpl mPresenterBindPhoneAndroidViewViewOnClickListener;
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ContentBindSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the row and the phone text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs the first pass so the listener and text are applied even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4L alone is part of every mask in executeBindings, so it redoes everything.
            mDirtyFlags = 0x4L;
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
        // Accepts BR.presenter and BR.phone; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((BindSettingActivity.Presenter) variable);
            return true;
        } else if (BR.phone == variableId) {
            // A non-String value fails this cast with ClassCastException; null is allowed and
            // empties the text.
            setPhone((String) variable);
            return true;
        }
        return false;
    }

    public void setPresenter(BindSettingActivity.Presenter Presenter) {
        // Stored before the bit is set, so the scheduled pass reads the new value.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public BindSettingActivity.Presenter getPresenter() {
        return mPresenter;
    }

    public void setPhone(String Phone) {
        this.mPhone = Phone;
        synchronized (this) {
            // The phone's bit: 0x2 & 0x6 is nonzero while 0x2 & 0x5 is zero, so only the text is
            // redone.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the phone changed.
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    public String getPhone() {
        return mPhone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable, so field changes mark nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; a later setPresenter marks 0x1 again for another pass.
        BindSettingActivity.Presenter presenter = mPresenter;
        View.OnClickListener presenterBindPhoneListener = null;

        // 0x5 is the presenter bit or the full-rebind bit. For example, only setPresenter gives
        // 0x1, and 0x1 & 0x5 is 1.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null presenter leaves every listener null, so the views get none.
            if (presenter != null) {
                // read presenter::bindPhone
                presenterBindPhoneListener = ((mPresenterBindPhoneAndroidViewViewOnClickListener == null) ? (mPresenterBindPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterBindPhoneAndroidViewViewOnClickListener).setValue(presenter);
            }
            // Null removes any earlier listener once the presenter is cleared.
            this.mboundView1.setOnClickListener(presenterBindPhoneListener);
        }
        String phone = mPhone;

        // 0x6 is the phone bit or the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null phone leaves the field empty.
            TextViewBindingAdapter.setText(this.mboundView2, phone);
        }
    }

    /**
     * Forwards a row click to presenter.bindPhone; one instance is kept and retargeted by
     * setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BindSettingActivity.Presenter value;

        public OnClickListenerImpl setValue(BindSettingActivity.Presenter value) {
            this.value = value;
            // Null for a null presenter, so no listener that would dereference null in onClick is
            // installed.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.bindPhone(arg0);
        }
    }

    /**
     * Builds a binding over an already inflated root; a view with any other layout's tag throws
     * RuntimeException.
     */
    public static ContentBindSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from content_bind_setting carries this tag.
        if (!"layout/content_bind_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentBindSettingBinding(bindingComponent, view);
    }
}
