/*
 * Finds the SMS code screen's views by id and exposes them as fields, and holds the form variable
 * that the activity sets. setForm stores the form, marks bit 0x1 and requests a rebind, while
 * invalidateAll in the constructor sets bit 0x2. executeBindings takes and clears both bits under
 * the lock and then reads the form. bind accepts only a root tagged for this layout.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.UnboundCodeActivity;
import com.pritera.socialelectronicbusiness.view.VerifyCodeView;

/**
 * The SMS code screen of binding, unbinding and withdrawing (activity_unbound_codes): the masked
 * phone the code went to, the six-box code input and the resend button. The form variable is only
 * kept. Dirty bits: 0x1 form, 0x2 everything.
 */
public class ActivityUnboundCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneText, 1);
        sViewsWithIds.put(R.id.verifyCodeView, 2);
        // The three views map to slots 1 to 3, which is why the array has four slots, with the
        // tagged root in slot 0.
        sViewsWithIds.put(R.id.resendButton, 3);
    }

    private final LinearLayout mboundView0;
    public final TextView phoneText;
    public final VerifyCodeView verifyCodeView;
    /**
     * Declared as a TextView, so the cast in the constructor fails if the layout makes the view
     * with this id anything other than a TextView.
     */
    public final TextView resendButton;
    // variables
    private UnboundCodeActivity.InputForm mForm;
    private long mDirtyFlags = -1L;

    public ActivityUnboundCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneText = (TextView) bindings[1];
        this.verifyCodeView = (VerifyCodeView) bindings[2];
        this.resendButton = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public boolean setVariable(int variableId, Object variable) {
        if (BR.form == variableId) {
            // A value of another type passed under BR.form throws ClassCastException here. Other
            // ids return false and change nothing.
            setForm((UnboundCodeActivity.InputForm) variable);
            return true;
        }
        return false;
    }

    public void setForm(UnboundCodeActivity.InputForm Form) {
        this.mForm = Form;
        synchronized (this) {
            // ORing keeps a pending 0x2, so a form set right after construction and the full
            // rebind are handled in one pass, with flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.form);
        super.requestRebind();
    }

    public UnboundCodeActivity.InputForm getForm() {
        return mForm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing share the lock with setForm, so a form set during binding
            // leaves bit 0x1 for the next pass.
            mDirtyFlags = 0;
        }
        final UnboundCodeActivity.InputForm form = mForm;

    }

    public static ActivityUnboundCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_unbound_codes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnboundCodeBinding(bindingComponent, view);
    }
}
