/*
 * Binds a title string and a CustomerCommentActivity.Presenter onto a layout tagged
 * "layout/activity_customer_comment_0", and exposes its collapsing toolbar, CommentView, tabs,
 * swipe-refresh, stateful container and RecyclerView as public fields. Setting the presenter sets
 * dirty bit 1 and setting the title sets bit 2, while invalidateAll sets bit 4. executeBindings
 * takes and clears these bits under the object lock. It then writes the title when bit 2 or 4 is
 * set, and installs on the back button a reusable click listener that forwards to the presenter
 * when bit 1 or 4 is set.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gturedi.views.StatefulLayout;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.CustomerCommentActivity;
import com.pritera.socialelectronicbusiness.view.CommentView;
import com.pritera.socialelectronicbusiness.BR;

public class ActivityCustomerCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 11 are filled by view id. Slot 0 is the root, slot 1 the back button and slot
        // 2 the title, so mapBindings is asked for 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llt_top, 3);
        sViewsWithIds.put(R.id.collapse_toolbar, 4);
        sViewsWithIds.put(R.id.topbox, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
        sViewsWithIds.put(R.id.commentView, 7);
        sViewsWithIds.put(R.id.tabs, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.stateful, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }

    public final CollapsingToolbarLayout collapseToolbar;
    public final CommentView commentView;
    private long mDirtyFlags;
    private CustomerCommentActivity.Presenter mPresenter;
    private OnClickListenerImpl mPresenterBackAndroidViewViewOnClickListener;
    private String mTitle;
    public final LinearLayout lltTop;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final StatefulLayout stateful;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TabLayout tabs;
    public final TextView title;
    public final ImageButton toolbarBack;
    public final LinearLayout topbox;
    public final TextView tvScore;

    /**
     * Adapts the presenter's back method to View.OnClickListener. One instance is kept per binding
     * and pointed at the current presenter on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CustomerCommentActivity.Presenter value;

        /**
         * Returning null for a null presenter lets executeBindings install no listener, rather
         * than one that would call back on null.
         */
        public OnClickListenerImpl setValue(CustomerCommentActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Passes the clicked view, the back button, through to the presenter.
            this.value.back(arg0);
        }
    }

    public ActivityCustomerCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.collapseToolbar = (CollapsingToolbarLayout) bindings[4];
        this.commentView = (CommentView) bindings[7];
        this.lltTop = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.stateful = (StatefulLayout) bindings[10];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[9];
        this.tabs = (TabLayout) bindings[8];
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.toolbarBack = (ImageButton) bindings[1];
        // The back button is cleared of its tag as well, because it is one of the bound views
        // (slot 1) that receives a click listener.
        this.toolbarBack.setTag(null);
        this.topbox = (LinearLayout) bindings[5];
        this.tvScore = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces both masks in executeBindings, 5 and 6, to be nonzero, so the first
            // pass writes the title and sets the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Presenter and title are the only accepted ids; any other id returns false, and a value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.presenter == variableId) {
            setPresenter((CustomerCommentActivity.Presenter) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(CustomerCommentActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 1 is the presenter bit. After setPresenter(p) alone, the flags are 1, so 1 & 5 =
            // 1 and the listener is updated, while 1 & 6 = 0 and the title is left as is.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 2 is the title bit; 2 & 6 = 2 triggers a text write, while 2 & 5 = 0 leaves the
            // click listener alone.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CustomerCommentActivity.Presenter presenter = this.mPresenter;
        OnClickListenerImpl Presenter_backAndroidViewViewOnClickListener = null;
        String Title = this.mTitle;
        // The listener is prepared only when the presenter or full-rebind bit is set and a
        // presenter exists. Otherwise the local stays null.
        if (!((dirtyFlags & 5) == 0 || presenter == null)) {
            // The first pass creates the listener, and later passes reuse the same instance and
            // swap its presenter.
            if (this.mPresenterBackAndroidViewViewOnClickListener == null) {
                Presenter_backAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mPresenterBackAndroidViewViewOnClickListener = Presenter_backAndroidViewViewOnClickListener;
            } else {
                Presenter_backAndroidViewViewOnClickListener = this.mPresenterBackAndroidViewViewOnClickListener;
            }
            Presenter_backAndroidViewViewOnClickListener = Presenter_backAndroidViewViewOnClickListener.setValue(presenter);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.title, Title);
        }
        if ((dirtyFlags & 5) != 0) {
            // With flags 5 and a null presenter, the local is still null here, so the back button
            // loses any earlier listener.
            this.toolbarBack.setOnClickListener(Presenter_backAndroidViewViewOnClickListener);
        }
    }

    public static ActivityCustomerCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_customer_comment_0".equals(view.getTag())) {
            return new ActivityCustomerCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
