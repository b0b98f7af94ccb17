/*
 * Connects the search-goods screen layout to a SearchGoodsActivity.Presenter so that three views
 * pass their clicks on to it. The constructor copies the inflated views into fields and marks the
 * whole binding dirty. setPresenter stores the presenter and sets a dirty bit; executeBindings
 * later reads and clears those bits and attaches one reusable listener per presenter method.
 * mDirtyFlags is shared state guarded by synchronizing on this binding, and a rebind must run
 * after a presenter change before clicks reach the new presenter. bind is the checked way in for a
 * root view that is already inflated.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.SearchGoodsActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ActivitySearchGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found only by id (slots 4 to 7);
     * slots 0 to 3 are filled from view tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.et_searchContent, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    public final TextView batchManage;
    public final EditText etSearchContent;
    /**
     * The layout root, kept private because it has no id of its own.
     */
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout toolbar;
    public final ImageButton toolbarBack;
    // variables
    private SearchGoodsActivity.Presenter mPresenter;
    /**
     * Created on first need and then reused on every later rebind, so a presenter change only
     * swaps the target rather than allocating a new listener.
     */
    private OnClickListenerImpl mPresenterSerchAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterAddGoodsAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterBackAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means everything must be rebound; the
     * constructor overwrites this start value at once through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root and fills 8 slots, so every index used below, from 0 to 7, must stay
        // within that count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.batchManage = (TextView) bindings[2];
        // Tags on bound views are cleared once mapping is done; only the root keeps its tag,
        // through setRootTag.
        this.batchManage.setTag(null);
        this.etSearchContent = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.toolbar = (LinearLayout) bindings[4];
        this.toolbarBack = (ImageButton) bindings[1];
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which sets the click listeners, or null ones while no
        // presenter has been given.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped, but 0x2 alone still
                // passes the 0x3 test in executeBindings and forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the presenter variable id is accepted; any other id returns false and changes nothing.
     * A value of the wrong type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((SearchGoodsActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(SearchGoodsActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // Only requests a rebind; listeners change when executeBindings runs, not during this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no field changes, in line with the zero observable-field count passed to super
        // in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so bits set while this pass runs are kept
            // for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchGoodsActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterSerchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterAddGoodsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;

        // Runs when either bit is set. With a null presenter all three locals stay null, so the
        // next block removes the views' listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                if (mPresenterSerchAndroidViewViewOnClickListener == null) {
                    mPresenterSerchAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                presenterSerchAndroidViewViewOnClickListener = mPresenterSerchAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterAddGoodsAndroidViewViewOnClickListener == null) {
                    mPresenterAddGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                presenterAddGoodsAndroidViewViewOnClickListener = mPresenterAddGoodsAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterBackAndroidViewViewOnClickListener == null) {
                    mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                presenterBackAndroidViewViewOnClickListener = mPresenterBackAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A click on batchManage calls the presenter's serch method, on mboundView3 addGoods,
            // and on toolbarBack back.
            this.batchManage.setOnClickListener(presenterSerchAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterAddGoodsAndroidViewViewOnClickListener);
            this.toolbarBack.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SearchGoodsActivity.Presenter value;
        public OnClickListenerImpl setValue(SearchGoodsActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so a view gets no listener rather than one whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached to a view, because setValue
            // hands out the listener only for a non-null presenter.
            this.value.serch(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SearchGoodsActivity.Presenter value;
        public OnClickListenerImpl1 setValue(SearchGoodsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.addGoods(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SearchGoodsActivity.Presenter value;
        public OnClickListenerImpl2 setValue(SearchGoodsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.back(arg0);
        }
    }
    public static ActivitySearchGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a root inflated from any other layout, or one
        // with no tag, throws instead of being cast wrongly.
        if (!"layout/activity_search_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchGoodsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
