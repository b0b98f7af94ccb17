/*
 * Binds the function-settings layout to a FunctionSetActivity.Presonter through one binding:
 * clicking the TextView in slot 1 calls the presenter's affirm. The switch layouts and linear
 * layouts are only looked up by id and exposed as public fields for the activity to drive
 * directly. setPresenter and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears the bits before reassigning the single listener.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.FunctionSetActivity;

public class ActivityFunctionSetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Fourteen views, slots 2 to 15, are found by id. Slots 0 and 1 carry bindings and have
        // their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ISL_takeTheir, 2);
        sViewsWithIds.put(R.id.ISL_delivery, 3);
        sViewsWithIds.put(R.id.ISL_express, 4);
        sViewsWithIds.put(R.id.payType1, 5);
        sViewsWithIds.put(R.id.ISL_shopPay, 6);
        sViewsWithIds.put(R.id.ISL_wxPay, 7);
        sViewsWithIds.put(R.id.ISL_wxPayAloneDredge, 8);
        sViewsWithIds.put(R.id.wxPayDesAloneDredge, 9);
        sViewsWithIds.put(R.id.payType2, 10);
        sViewsWithIds.put(R.id.ISL_shopPay1, 11);
        sViewsWithIds.put(R.id.wxPayDes, 12);
        sViewsWithIds.put(R.id.ISL_wxPayAloneDredge1, 13);
        sViewsWithIds.put(R.id.wxPayDesAloneDredge1, 14);
        sViewsWithIds.put(R.id.ISL_QROrders, 15);
    }

    public final com.pritera.socialelectronicbusiness.view.ItemSwitchLayout ISLDelivery;
    public final com.pritera.socialelectronicbusiness.view.ItemSwitchLayout ISLExpress;
    public final com.pritera.socialelectronicbusiness.view.ItemSwitchLayout ISLQROrders;
    public final com.pritera.socialelectronicbusiness.view.ItemSwitchLayout ISLShopPay;
    public final com.pritera.socialelectronicbusiness.view.ItemSwitchLayout ISLShopPay1;
    public final com.pritera.socialelectronicbusiness.view.ItemSwitchLayout ISLTakeTheir;
    public final com.pritera.socialelectronicbusiness.view.ItemSwitchLayout ISLWxPay;
    public final com.pritera.socialelectronicbusiness.view.ItemSwitchLayout ISLWxPayAloneDredge;
    public final com.pritera.socialelectronicbusiness.view.ItemSwitchLayout ISLWxPayAloneDredge1;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final android.widget.LinearLayout payType1;
    public final android.widget.LinearLayout payType2;
    private OnClickListenerImpl mPresenterAffirmAndroidViewViewOnClickListener;
    private FunctionSetActivity.Presonter mPresenter;
    public final android.widget.LinearLayout wxPayDes;
    public final android.widget.LinearLayout wxPayDesAloneDredge;
    public final android.widget.LinearLayout wxPayDesAloneDredge1;

    public ActivityFunctionSetBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observable slots, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // 16 slots, indices 0 to 15; the highest is ISL_QROrders.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast must match the view class in the layout, or a ClassCastException is thrown
        // here during construction.
        this.ISLDelivery = (com.pritera.socialelectronicbusiness.view.ItemSwitchLayout) bindings[3];
        this.ISLExpress = (com.pritera.socialelectronicbusiness.view.ItemSwitchLayout) bindings[4];
        this.ISLQROrders = (com.pritera.socialelectronicbusiness.view.ItemSwitchLayout) bindings[15];
        this.ISLShopPay = (com.pritera.socialelectronicbusiness.view.ItemSwitchLayout) bindings[6];
        this.ISLShopPay1 = (com.pritera.socialelectronicbusiness.view.ItemSwitchLayout) bindings[11];
        this.ISLTakeTheir = (com.pritera.socialelectronicbusiness.view.ItemSwitchLayout) bindings[2];
        this.ISLWxPay = (com.pritera.socialelectronicbusiness.view.ItemSwitchLayout) bindings[7];
        this.ISLWxPayAloneDredge = (com.pritera.socialelectronicbusiness.view.ItemSwitchLayout) bindings[8];
        this.ISLWxPayAloneDredge1 = (com.pritera.socialelectronicbusiness.view.ItemSwitchLayout) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.payType1 = (android.widget.LinearLayout) bindings[5];
        this.payType2 = (android.widget.LinearLayout) bindings[10];
        this.wxPayDes = (android.widget.LinearLayout) bindings[12];
        this.wxPayDesAloneDredge = (android.widget.LinearLayout) bindings[9];
        this.wxPayDesAloneDredge1 = (android.widget.LinearLayout) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies in mask 0x3, so the first pass installs the affirm listener.
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 25 is the only accepted id, the same one passed to notifyPropertyChanged; anything else
        // returns false.
        if (25 == variableId) {
            setPresenter((com.pritera.socialelectronicbusiness.ui.manage.FunctionSetActivity.Presonter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(FunctionSetActivity.Presonter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 marks a new presenter; with a single binding, bits 0x1 and 0x2 lead to the
            // same update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a presenter set during binding sets new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.ui.manage.FunctionSetActivity.Presonter presenter = mPresenter;
        android.view.View.OnClickListener presenterAffirmAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter leaves the local null, which clears the click listener.
                // Otherwise the single cached listener is reused and pointed at the new presenter.
                if (presenter != null) {
                    // read presenter != null ? presenter.affirm(view) : null
                    presenterAffirmAndroidViewViewOnClickListener = (((mPresenterAffirmAndroidViewViewOnClickListener == null) ? (mPresenterAffirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterAffirmAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(presenterAffirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter affirm is called on, replaced on each rebind.
         */
        private FunctionSetActivity.Presonter value;
        public OnClickListenerImpl setValue(FunctionSetActivity.Presonter value) {
            this.value = value;
            // Returns null for a null presenter, so the TextView gets no listener instead of one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.affirm(arg0); 
        }
    }
    public static ActivityFunctionSetBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; any other tag throws a
        // RuntimeException that includes the tag found.
        if (!"layout/activity_function_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFunctionSetBinding(bindingComponent, view);
    }
}
