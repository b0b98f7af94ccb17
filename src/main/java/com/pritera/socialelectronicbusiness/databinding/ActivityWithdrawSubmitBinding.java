/*
 * Wires the one button of the submitted screen to a handler object. setHandler stores the handler
 * and marks bit 0x1, and the next executeBindings replaces the button's click listener with one
 * that calls back(view) on that handler. No views are listed by id: the two slots come from the
 * layout's binding tags, with the root in 0 and the button in 1. A click uses the handler captured
 * at the last rebind, so a new handler takes effect only after that rebind runs.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.WithdrawSubmitActivity;

/**
 * The withdrawal-submitted screen (activity_withdraw_submit): a note and the 完成 button, which
 * goes to the handler. Dirty bits: 0x1 handler, 0x2 everything.
 */
public class ActivityWithdrawSubmitBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    private final Button mboundView1;
    // variables
    private WithdrawSubmitActivity.BackHandler mHandler;
    private long mDirtyFlags = -1L;

    public ActivityWithdrawSubmitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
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
        if (BR.handler == variableId) {
            setHandler((WithdrawSubmitActivity.BackHandler) variable);
            return true;
        }
        return false;
    }

    public void setHandler(WithdrawSubmitActivity.BackHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // The bit is set before the rebind request so that executeBindings sees the change;
            // notifyPropertyChanged tells observers of this binding that the handler changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public WithdrawSubmitActivity.BackHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setHandler that lands during
            // this pass sets its bit again and schedules a fresh rebind, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final WithdrawSubmitActivity.BackHandler handler = mHandler;
        // 0x3 covers both the handler bit and the everything bit, so the listener is reset after
        // setHandler or invalidateAll; while the handler is null, as before the first setHandler,
        // the button gets no listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.back(v);
                }
            });
        }
    }

    public static ActivityWithdrawSubmitBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_withdraw_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawSubmitBinding(bindingComponent, view);
    }
}
