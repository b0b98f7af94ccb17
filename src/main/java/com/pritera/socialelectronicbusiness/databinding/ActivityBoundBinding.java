/*
 * Two-way binds a bank card form to a BindCardViewModel. Three observable strings fill the
 * account, bank and phone edits, an observable boolean enables the bind button, and typing writes
 * each edit back into its string. Setting the model, or a change in any of the four observables,
 * sets a dirty bit and requests a rebind. executeBindings takes the flags, re-registers the
 * observers on the current model's fields, reads every value first and then writes the views. The
 * three text listeners look up mViewModel only when the text changes, so they are attached once,
 * on the full pass, and still follow later model swaps.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.BankAccount;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.BoundCardActivity;

/**
 * The bank card form (activity_bound): account number, bank and phone, each two-way bound to the
 * viewModel's field, 绑定 enabled by viewModel.canSubmit, and 解绑. The bankAccount variable is
 * only kept. Observables: 0 viewModel.accountNo, 1 viewModel.bankName, 2 viewModel.mobile,
 * 3 viewModel.canSubmit. Dirty bits: 0x1-0x8 those, 0x10 viewModel, 0x20 bankAccount,
 * 0x40 everything.
 */
public class ActivityBoundBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 comes after the root and the four tagged views 1 to 4.
        sViewsWithIds.put(R.id.unbindButton, 5);
    }

    private final LinearLayout mboundView0;
    public final EditText accountNoEdit;
    public final EditText bankNameEdit;
    public final EditText mobileEdit;
    public final Button bindButton;
    public final Button unbindButton;
    // variables
    private BoundCardActivity.BindCardViewModel mViewModel;
    private BankAccount mBankAccount;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x40.
     */
    private long mDirtyFlags = -1L;

    /** Typing copies the text into viewModel.accountNo (nothing without a viewModel). */
    private final InverseBindingListener accountNoEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            BoundCardActivity.BindCardViewModel viewModel = mViewModel;
            // Typing before a model is set, or while the field is null, changes only the view.
            if (viewModel != null && viewModel.accountNo != null) {
                viewModel.accountNo.set(TextViewBindingAdapter.getTextString(accountNoEdit));
            }
        }
    };
    private final InverseBindingListener bankNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            BoundCardActivity.BindCardViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.bankName != null) {
                viewModel.bankName.set(TextViewBindingAdapter.getTextString(bankNameEdit));
            }
        }
    };
    private final InverseBindingListener mobileEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            BoundCardActivity.BindCardViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.mobile != null) {
                viewModel.mobile.set(TextViewBindingAdapter.getTextString(mobileEdit));
            }
        }
    };

    public ActivityBoundBinding(DataBindingComponent bindingComponent, View root) {
        // Four observer slots, matching local ids 0 to 3.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.accountNoEdit = (EditText) bindings[1];
        this.accountNoEdit.setTag(null);
        this.bankNameEdit = (EditText) bindings[2];
        this.bankNameEdit.setTag(null);
        this.mobileEdit = (EditText) bindings[3];
        this.mobileEdit.setTag(null);
        this.bindButton = (Button) bindings[4];
        this.bindButton.setTag(null);
        // Found by id, so it has no binding tag to clear.
        this.unbindButton = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((BoundCardActivity.BindCardViewModel) variable);
            return true;
        }
        if (BR.bankAccount == variableId) {
            setBankAccount((BankAccount) variable);
            return true;
        }
        // Any other id gives false; a known id is cast to its declared type.
        return false;
    }

    public void setViewModel(BoundCardActivity.BindCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in all four masks in executeBindings, so a new model refreshes every edit
            // and the button.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public BoundCardActivity.BindCardViewModel getViewModel() {
        return mViewModel;
    }

    public void setBankAccount(BankAccount BankAccount) {
        this.mBankAccount = BankAccount;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bankAccount);
        super.requestRebind();
    }

    public BankAccount getBankAccount() {
        return mBankAccount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the four observables are local ids 0-3; a change marks bit (1 << id)
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the four lookups below all use the same model.
        final BoundCardActivity.BindCardViewModel viewModel = mViewModel;
        String accountNo = null;
        String bankName = null;
        String mobile = null;
        boolean canSubmit = false;
        // 0x51 combines everything (0x40), model (0x10) and accountNo (0x1); for example, a change
        // in bankName alone gives 0x2, which skips both accountNo blocks.
        if ((dirtyFlags & 0x51L) != 0) {
            ObservableField<String> field = viewModel == null ? null : viewModel.accountNo;
            // Moves the observer for id 0 onto the current model's field, or drops it when there
            // is none.
            updateRegistration(0, field);
            // Null when there is no model or no field, which clears the edit further down.
            accountNo = field == null ? null : field.get();
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ObservableField<String> field = viewModel == null ? null : viewModel.bankName;
            updateRegistration(1, field);
            bankName = field == null ? null : field.get();
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ObservableField<String> field = viewModel == null ? null : viewModel.mobile;
            updateRegistration(2, field);
            mobile = field == null ? null : field.get();
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ObservableBoolean field = viewModel == null ? null : viewModel.canSubmit;
            updateRegistration(3, field);
            // With no model or no field, canSubmit stays false, so the bind button is disabled.
            canSubmit = field != null && field.get();
        }
        // Each view is written under the same mask as its read above, so a value left at its
        // default is never pushed.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.accountNoEdit, accountNo);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.bankNameEdit, bankName);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.mobileEdit, mobile);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.bindButton.setEnabled(canSubmit);
        }
        // Set on the full pass only, so setViewModel by itself does not attach the watchers again.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountNoEdit, null, null, null, accountNoEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.bankNameEdit, null, null, null, bankNameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mobileEdit, null, null, null, mobileEditandroidTextAttrChanged);
        }
    }

    public static ActivityBoundBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's first variant; otherwise a RuntimeException
        // is thrown.
        if (!"layout/activity_bound_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBoundBinding(bindingComponent, view);
    }
}
