/*
 * Connects the goods-of-a-category screen's views to a Presenter and a title string. The
 * constructor places the tagged and id-table views into fields and calls invalidateAll, which
 * queues a full pass. setPresenter and setTitle1, reached directly or through setVariable by BR
 * id, store the value, set their dirty bit and request a rebind. executeBindings later reads the
 * bits once and rewrites only what they cover: the three click listeners for the presenter, the
 * title text for title1. The listener objects live in fields and are reused across passes.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.CategeryDetailsActivity;

/**
 * Binds the goods-of-a-category screen: its own title bar (back button, category name as title1,
 * the "批量管理" toggle), the refreshable goods list and the batch delete button. Dirty bits: 0x1
 * presenter, 0x2 title1, 0x4 everything.
 */
public class ActivityCategeryDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that carry an id but no binding tag, so mapBindings can put them in slots 5
     * and 6; they get no bound expressions and no setTag(null) below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    // views
    public final TextView batchManage;
    public final Button btnDelete;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView title;
    public final ImageButton toolbarBack;
    // variables
    private CategeryDetailsActivity.Presenter mPresenter;
    private String mTitle1;
    /**
     * Created lazily in executeBindings and reused on later passes. Each forwards clicks to one
     * Presenter method: back, bulkManage or delete.
     */
    private OnClickListenerImpl mPresenterBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterBulkManageAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterDeleteAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityCategeryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root 0, back 1, title 2, batch toggle 3 and delete button 4 are tagged;
        // 5 and 6 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.batchManage = (TextView) bindings[3];
        // Each tagged view has its tag cleared once it sits in its slot. The id-table views below
        // never had one, so they skip this step.
        this.batchManage.setTag(null);
        this.btnDelete = (Button) bindings[4];
        this.btnDelete.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.toolbarBack = (ImageButton) bindings[1];
        this.toolbarBack.setTag(null);
        // Records this binding on the root view so the root can be traced back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks, so a full pass rewrites the listeners
            // and the title.
            mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes by BR id and returns false for any id this layout does not declare. A value of
        // the wrong type fails the cast with a ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((CategeryDetailsActivity.Presenter) variable);
        }
        else if (BR.title1 == variableId) {
            setTitle1((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the bit is set and the rebind is requested, so the coming pass
     * sees the new presenter. The views change on that later pass, not here. For example,
     * setPresenter followed by setTitle1 before a pass leaves the flags at 0x3, and one pass
     * handles both.
     */
    public void setPresenter(CategeryDetailsActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setTitle1(String Title1) {
        this.mTitle1 = Title1;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title1);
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
            // Copied and cleared under the lock, so a setter racing with this pass sets a new bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategeryDetailsActivity.Presenter presenter = mPresenter;
        String title1 = mTitle1;
        View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterBulkManageAndroidViewViewOnClickListener = null;
        View.OnClickListener presenterDeleteAndroidViewViewOnClickListener = null;

        // 0x5 is the presenter bit 0x1 plus the full bit 0x4. After only setTitle1 the flags are
        // 0x2, and 0x2 & 0x5 = 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // Listener objects are created once and re-pointed at the current presenter.
                if (presenter != null) {
                    // read presenter::back
                    presenterBackAndroidViewViewOnClickListener = (((mPresenterBackAndroidViewViewOnClickListener == null) ? (mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterBackAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::bulkManage
                    presenterBulkManageAndroidViewViewOnClickListener = (((mPresenterBulkManageAndroidViewViewOnClickListener == null) ? (mPresenterBulkManageAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterBulkManageAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::delete
                    presenterDeleteAndroidViewViewOnClickListener = (((mPresenterDeleteAndroidViewViewOnClickListener == null) ? (mPresenterDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterDeleteAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // This block runs under the same mask as the one above, so the listeners it writes are the
        // ones just resolved for the current presenter.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null presenter writes null listeners, so the buttons stop responding.
            this.toolbarBack.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
            this.batchManage.setOnClickListener(presenterBulkManageAndroidViewViewOnClickListener);
            this.btnDelete.setOnClickListener(presenterDeleteAndroidViewViewOnClickListener);
        }
        // 0x6 is the title bit 0x2 plus the full bit 0x4. After only setPresenter the flags are
        // 0x1, and 0x1 & 0x6 = 0, so the title is untouched. A null title1 is passed through to
        // setText.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, title1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CategeryDetailsActivity.Presenter value;
        public OnClickListenerImpl setValue(CategeryDetailsActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so no listener is attached that would
            // dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A view only holds this listener after setValue stored a non-null presenter. A later
            // null presenter skips setValue and gives the views null listeners instead, so this
            // object keeps its old value unused.
            this.value.back(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CategeryDetailsActivity.Presenter value;
        public OnClickListenerImpl1 setValue(CategeryDetailsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bulkManage(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CategeryDetailsActivity.Presenter value;
        public OnClickListenerImpl2 setValue(CategeryDetailsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.delete(arg0);
        }
    }

    /**
     * The root gets this tag when it is inflated from activity_categery_details. Any other view
     * throws a RuntimeException before a binding is built.
     */
    public static ActivityCategeryDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_categery_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCategeryDetailsBinding(bindingComponent, view);
    }
}
