/*
 * Binds the monthly bill content to BillActivity.Presenter. The month label, income total, swipe
 * refresh and list are looked up by id and exposed for the screen to fill. The only bound
 * behaviour is a click on the month row, which calls presenter.chooseMonth. setPresenter marks bit
 * 0x1 and requests a rebind. executeBindings rebuilds the row's listener when bit 0x1 or the
 * full-rebind bit 0x2 is set, reusing one listener object that setValue retargets.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * The monthly bill: a month selector with the month's income, then the refreshable bill list.
 * The month row calls presenter.chooseMonth.
 */
public class ContentBillBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-mapped views take slots 2 to 5; slots 0 and 1 are the root and the month row, both found
     * by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.month, 2);
        sViewsWithIds.put(R.id.total_money, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The month row, the only view that receives a binding.
     */
    private final android.widget.LinearLayout mboundView1;
    /**
     * Public so the screen can write the month and total itself; nothing here sets their text.
     */
    public final android.widget.TextView month;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView totalMoney;
    // variables
    private com.pritera.socialelectronicbusiness.ui.manage.BillActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterChooseMonthAndroidViewViewOnClickListener;
    /**
     * One bit per variable in declaration order, then 0x2 for a full rebind. Starting at -1L
     * marks every bit, so hasPendingBindings is true before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContentBillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 6 is one more than the highest slot used here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.month = (android.widget.TextView) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.totalMoney = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit lies inside the 0x3 mask, so the first pass installs the
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is recognised; any other id returns false and changes nothing.
        if (BR.presenter == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setPresenter((com.pritera.socialelectronicbusiness.ui.manage.BillActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(com.pritera.socialelectronicbusiness.ui.manage.BillActivity.Presenter Presenter) {
        // Stored before the bit is set, so the scheduled pass reads this presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the presenter changed.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public com.pritera.socialelectronicbusiness.ui.manage.BillActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The presenter is a plain variable, so this returns false and marks nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setPresenter made during the pass marks the flags
            // again for the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterChooseMonthAndroidViewViewOnClickListener = null;
        // Read once after the flags are taken, so the whole pass sees one presenter.
        com.pritera.socialelectronicbusiness.ui.manage.BillActivity.Presenter presenter = mPresenter;

        // With a null presenter every local stays null, so the block below removes the click
        // listeners again.
        if (((dirtyFlags & 0x3L) != 0) && (presenter != null)) {
            // read presenter::chooseMonth
            presenterChooseMonthAndroidViewViewOnClickListener = (((mPresenterChooseMonthAndroidViewViewOnClickListener == null) ? (mPresenterChooseMonthAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterChooseMonthAndroidViewViewOnClickListener).setValue(presenter));
        }
        // Tested apart from the presenter check, so clearing the presenter (flags 0x1, presenter
        // null) still reaches setOnClickListener(null).
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(presenterChooseMonthAndroidViewViewOnClickListener);
        }
    }

    /**
     * Builds a binding over an already inflated root; a view with any other layout's tag throws
     * RuntimeException.
     */
    public static ContentBillBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/content_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentBillBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to the bound presenter. setValue returns null for a null presenter, so
     * an instance that would dereference null is never installed on a view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.pritera.socialelectronicbusiness.ui.manage.BillActivity.Presenter value;
        /**
         * Retargets this shared instance and returns it only when there is a presenter to call.
         */
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.manage.BillActivity.Presenter value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) {
            value.chooseMonth(arg0);
        }
    }
}
