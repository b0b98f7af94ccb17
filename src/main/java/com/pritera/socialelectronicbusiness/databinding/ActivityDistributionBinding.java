/*
 * Binds the distribution screen's layout to a DistributionActivity.Presenter. The constructor
 * finds the seven views once. After that, every change sets a bit in mDirtyFlags and requests a
 * rebind, and executeBindings reads and clears those bits to decide which views to update. Bit 0x1
 * marks a change inside the presenter's btnEnabled observable, bit 0x2 a new presenter and bit 0x8
 * a full invalidation. Three reusable listener objects forward clicks on the two time text views
 * and the button to the presenter, and the button's enabled state follows btnEnabled.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity;

public class ActivityDistributionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 are found through their view ids. Slots 0 to 3 carry binding expressions and
     * have their tags cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports work before the constructor's
     * invalidateAll narrows it to 0x8; always read and written under this object's monitor.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_minMoney, 4);
        sViewsWithIds.put(R.id.deliverFeeEdt, 5);
        sViewsWithIds.put(R.id.expressEdt, 6);
    }

    public final android.widget.EditText deliverFeeEdt;
    public final android.widget.TextView distributionTime;
    public final android.widget.EditText etMinMoney;
    public final android.widget.EditText expressEdt;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView3;
    public final android.widget.TextView orderTime;
    private OnClickListenerImpl mPresenterEnterAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOrderPeriodAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterDistributionPeriodAndroidViewViewOnClickListener;
    private DistributionActivity.Presenter mPresenter;

    public ActivityDistributionBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observable slot, local field 0, which tracks presenter.btnEnabled.
        super(bindingComponent, root, 1);
        // Seven view slots, indices 0 to 6, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.deliverFeeEdt = (android.widget.EditText) bindings[5];
        this.distributionTime = (android.widget.TextView) bindings[1];
        this.distributionTime.setTag(null);
        this.etMinMoney = (android.widget.EditText) bindings[4];
        this.expressEdt = (android.widget.EditText) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.orderTime = (android.widget.TextView) bindings[2];
        this.orderTime.setTag(null);
        setRootTag(root);
        // Schedules the first pass so listeners and the enabled state are set even before any
        // presenter arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x8 alone lies in both masks used by
            // executeBindings (0xb and 0xa) and so triggers every update.
            mDirtyFlags = 0x8L;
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
        // 25 is the only variable id accepted here, the same id setPresenter passes to
        // notifyPropertyChanged; any other id returns false so the caller knows it was ignored.
        if (25 == variableId) {
            setPresenter((com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(DistributionActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x2 lies in both 0xb and 0xa, so a new presenter re-reads btnEnabled and
            // rebuilds all three listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, presenter.btnEnabled, registered
        // through updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangePresenterBtnEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterBtnEnabled(android.databinding.ObservableBoolean PresenterBtnEnabled, int fieldId) {
        // Only field id 0 counts as a change. It sets bit 0x1, which is in mask 0xb but not 0xa,
        // so toggling btnEnabled updates only the button's enabled state and leaves the listeners
        // alone.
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
            // The flags are copied and cleared under the lock, so a change arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean presenterBtnEnabled = null;
        com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterEnterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOrderPeriodAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDistributionPeriodAndroidViewViewOnClickListener = null;
        // Stays false when there is no presenter or no btnEnabled, which leaves the button
        // disabled.
        boolean presenterBtnEnabledGet = false;

        if ((dirtyFlags & 0xbL) != 0) {



                if (presenter != null) {
                    // read presenter != null ? presenter.btnEnabled : null
                    presenterBtnEnabled = presenter.btnEnabled;
                }
            // Also runs with null, keeping local field 0 in step with whatever observable the
            // current presenter holds.
            updateRegistration(0, presenterBtnEnabled);


            if (presenterBtnEnabled != null) {
                // read presenter.btnEnabled.get()
                presenterBtnEnabledGet = presenterBtnEnabled.get();
            }
        }
        // Listeners are built only for a non-null presenter. Each cached object is created on
        // first use and then reused, and setValue points it at the current presenter.
        if ((dirtyFlags & 0xaL) != 0 && presenter != null) {



                // read presenter != null ? presenter.enter(view) : null
                presenterEnterAndroidViewViewOnClickListener = (((mPresenterEnterAndroidViewViewOnClickListener == null) ? (mPresenterEnterAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterEnterAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter != null ? presenter.orderPeriod(view) : null
                presenterOrderPeriodAndroidViewViewOnClickListener = (((mPresenterOrderPeriodAndroidViewViewOnClickListener == null) ? (mPresenterOrderPeriodAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOrderPeriodAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter != null ? presenter.distributionPeriod(view) : null
                presenterDistributionPeriodAndroidViewViewOnClickListener = (((mPresenterDistributionPeriodAndroidViewViewOnClickListener == null) ? (mPresenterDistributionPeriodAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterDistributionPeriodAndroidViewViewOnClickListener).setValue(presenter));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With a null presenter the three locals are still null here, so the views lose their
            // click listeners.
            this.distributionTime.setOnClickListener(presenterDistributionPeriodAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterEnterAndroidViewViewOnClickListener);
            this.orderTime.setOnClickListener(presenterOrderPeriodAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: a btnEnabled toggle leaves flags 0x1, which passes 0xb but fails 0xa, so
            // only this line runs.
            this.mboundView3.setEnabled(presenterBtnEnabledGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter the click is forwarded to, replaced by setValue on each rebind.
         */
        private com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity.Presenter value;
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity.Presenter value) {
            this.value = value;
            // Null in gives null out, so the caller installs no listener rather than one holding
            // no presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.enter(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to orderPeriod.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.orderPeriod(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to distributionPeriod.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.distributionPeriod(arg0); 
        }
    }
    public static ActivityDistributionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag string and throws a RuntimeException
        // naming the actual tag otherwise, so a view from another layout is rejected before any
        // cast.
        if (!"layout/activity_distribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDistributionBinding(bindingComponent, view);
    }
}
