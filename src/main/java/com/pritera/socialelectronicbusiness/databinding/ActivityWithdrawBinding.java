/*
 * Fills the withdraw form from two variables. A BankAccount supplies the bank name and account
 * number text for two labels. A ClickHandler receives taps on the root, the withdraw-all text and
 * the confirm button. Each setter marks its own bit, so executeBindings rewrites only what
 * changed: the labels for 0x2, the handler listeners for 0x1, and both plus the clear listener on
 * a full rebind (0x4). The clear listener empties amountInput without going through the handler,
 * and the amount views and actual-amount row are exposed by id for the activity to update.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.BankAccount;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.WithdrawActivity;

/**
 * The withdraw form (activity_withdraw): the card withdrawn to (bankAccount: bank name and masked
 * number), the amount input with its hint and clear button, 全部提现, the available and the actual
 * (after fee) amounts and 确认提现. The buttons and a tap on the blank area go to the handler; the
 * clear button empties the input. Dirty bits: 0x1 handler, 0x2 bankAccount, 0x4 everything.
 */
public class ActivityWithdrawBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The five untagged views are looked up by id into slots 6 to 10, after the root and the five
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountInput, 6);
        sViewsWithIds.put(R.id.amountHintView, 7);
        sViewsWithIds.put(R.id.availableAmountText, 8);
        sViewsWithIds.put(R.id.actualAmountLayout, 9);
        sViewsWithIds.put(R.id.actualAmountText, 10);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    public final TextView clearView;
    private final TextView mboundView4;
    public final Button confirmButton;
    public final EditText amountInput;
    public final TextView amountHintView;
    public final TextView availableAmountText;
    public final LinearLayout actualAmountLayout;
    public final TextView actualAmountText;
    // variables
    private WithdrawActivity.ClickHandler mHandler;
    private BankAccount mBankAccount;
    /**
     * All bits set keep the binding pending until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.clearView = (TextView) bindings[3];
        this.clearView.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.confirmButton = (Button) bindings[5];
        this.confirmButton.setTag(null);
        this.amountInput = (EditText) bindings[6];
        this.amountHintView = (TextView) bindings[7];
        this.availableAmountText = (TextView) bindings[8];
        this.actualAmountLayout = (LinearLayout) bindings[9];
        this.actualAmountText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is tested by all three masks below, so a full rebind refreshes the labels, the
            // handler listeners and the clear listener.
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

    public boolean setVariable(int variableId, Object variable) {
        // Each known id is routed to its setter; any other id returns false.
        if (BR.handler == variableId) {
            setHandler((WithdrawActivity.ClickHandler) variable);
            return true;
        }
        if (BR.bankAccount == variableId) {
            setBankAccount((BankAccount) variable);
            return true;
        }
        return false;
    }

    public void setHandler(WithdrawActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public WithdrawActivity.ClickHandler getHandler() {
        return mHandler;
    }

    public void setBankAccount(BankAccount BankAccount) {
        this.mBankAccount = BankAccount;
        synchronized (this) {
            // Having its own bit lets a new account rewrite only the labels and leave the
            // listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bankAccount);
        super.requestRebind();
    }

    public BankAccount getBankAccount() {
        return mBankAccount;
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
            mDirtyFlags = 0;
        }
        // Final locals let the anonymous listeners capture the handler seen by this pass; a later
        // setHandler installs new listeners instead of changing these.
        final WithdrawActivity.ClickHandler handler = mHandler;
        final BankAccount bankAccount = mBankAccount;
        // 0x6 covers the account bit and the full bit; for example, flags 0x2 rewrite only the two
        // labels, while flags 0x1 skip them.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null account clears both labels.
            TextViewBindingAdapter.setText(this.mboundView1, bankAccount == null ? null : bankAccount.bankName);
            TextViewBindingAdapter.setText(this.mboundView2, bankAccount == null ? null : bankAccount.accountNoText);
        }
        // 0x5 covers the handler bit or the full bit; with a null handler all three listeners are
        // removed, so taps on those views do nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onEmptyClick(v);
                }
            });
            this.mboundView4.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onMaxClick(v);
                }
            });
            this.confirmButton.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onConfirmClick(v);
                }
            });
        }
        // Only a full rebind sets this listener; it depends on no variable, so setting the handler
        // or the account never replaces it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the input directly; no handler method is called.
                    amountInput.setText(null);
                }
            });
        }
    }

    public static ActivityWithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout throws before the constructor casts its views.
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(bindingComponent, view);
    }
}
