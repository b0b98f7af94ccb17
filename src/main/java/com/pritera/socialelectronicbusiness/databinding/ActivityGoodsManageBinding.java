/*
 * Wires a goods management screen to a GoodsManageActivity.Presenter and a title string. Each
 * setter stores its value, sets one dirty bit under the lock and asks for a rebind.
 * executeBindings later reads and clears the bits and touches only the views whose bit group is
 * set. Click handling runs through seven small listener classes, each forwarding onClick to one
 * presenter method; the binding keeps one instance of each and re-points it at the current
 * presenter rather than allocating anew on every pass. Views without an expression are exposed by
 * id only.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;

/**
 * Binds the goods management screen: the title text comes from the title variable, and seven
 * click listeners go to the presenter (back, goodsStatus, bulkManage, addGoods, categoryManager,
 * delete and editDone).
 */
public class ActivityGoodsManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 8 are the root and the views with a binding expression, located by tag. The
        // views below are only referenced by id.
        sViewsWithIds = new SparseIntArray();
        // The size 13 passed to mapBindings below must stay one past the highest slot here, which
        // is 12.
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.llt_bottom, 10);
        sViewsWithIds.put(R.id.llt_delete, 11);
        sViewsWithIds.put(R.id.flt_layout, 12);
    }
    // views
    public final ImageView addGoods;
    public final TextView batchManage;
    public final Button btnDelete;
    public final FrameLayout fltLayout;
    public final ImageView image;
    public final LinearLayout lltBottom;
    public final LinearLayout lltDelete;
    /**
     * The root and the other private views are reached only by the bound expressions in
     * executeBindings: mboundView1 takes back, mboundView2 goodsStatus, mboundView6
     * categoryManager and mboundView8 editDone.
     */
    private final LinearLayout mboundView0;
    private final ImageButton mboundView1;
    private final LinearLayout mboundView2;
    private final TextView mboundView6;
    private final Button mboundView8;
    public final TextView title;
    // variables
    private GoodsManageActivity.Presenter mPresenter;
    private String mTitle;
    // listeners
    private OnClickListenerImpl mPresenterBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterGoodsStatusAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterBulkManageAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterAddGoodsAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterCategoryManagerAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterDeleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterEditDoneAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a new presenter, 0x2 a new title and 0x4 a full rebind. Starting at -1 leaves work
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addGoods = (ImageView) bindings[5];
        // Each setTag(null) clears the tag that mapBindings matched on, freeing it once the view
        // is held in a field.
        this.addGoods.setTag(null);
        this.batchManage = (TextView) bindings[4];
        this.batchManage.setTag(null);
        this.btnDelete = (Button) bindings[7];
        this.btnDelete.setTag(null);
        this.fltLayout = (FrameLayout) bindings[12];
        this.image = (ImageView) bindings[9];
        this.lltBottom = (LinearLayout) bindings[10];
        this.lltDelete = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        setRootTag(root);
        // invalidateAll at the end sets only the full-rebind bit, so the first pass sets the title
        // and all seven listeners together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks, 0x5 and 0x6, in executeBindings, so this one bit
                // redoes both the listeners and the title.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the presenter and title ids; any other id leaves the binding
        // unchanged and returns false. A value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((GoodsManageActivity.Presenter) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter, which may be null, and marks bit 0x1. The views change only when the
     * scheduled executeBindings runs.
     */
    public void setPresenter(GoodsManageActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.presenter hear of the change right away; the views follow when the pass
        // runs.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public GoodsManageActivity.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Marks bit 0x2 only, so the next pass rewrites the title text and leaves the click listeners
     * alone.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Returns the value last passed to setTitle at once, even before the text view is rebound.
     */
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with the base class, so there is no local field id
        // to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter called during the
            // pass sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener presenterBack = null;
        View.OnClickListener presenterGoodsStatus = null;
        View.OnClickListener presenterBulkManage = null;
        View.OnClickListener presenterAddGoods = null;
        View.OnClickListener presenterCategoryManager = null;
        View.OnClickListener presenterDelete = null;
        View.OnClickListener presenterEditDone = null;
        // The variables are copied to locals once, so the whole pass works from one presenter and
        // one title value.
        GoodsManageActivity.Presenter presenter = mPresenter;
        String title = mTitle;

        // Example: after setPresenter alone the flags are 0x1. 0x1 & 0x5 is 1, so the listeners
        // are rebuilt, and 0x1 & 0x6 is 0, so the title is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null presenter every listener stays null and the views lose their click
                // handlers. Otherwise the cached listener objects are re-pointed.
                if (presenter != null) {
                    // For a non-null presenter, setValue returns the listener itself. The ternary
                    // creates the listener on first use and reuses it afterwards.
                    presenterBack = (((mPresenterBackAndroidViewViewOnClickListener == null) ? (mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterBackAndroidViewViewOnClickListener).setValue(presenter));
                    presenterGoodsStatus = (((mPresenterGoodsStatusAndroidViewViewOnClickListener == null) ? (mPresenterGoodsStatusAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterGoodsStatusAndroidViewViewOnClickListener).setValue(presenter));
                    presenterBulkManage = (((mPresenterBulkManageAndroidViewViewOnClickListener == null) ? (mPresenterBulkManageAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterBulkManageAndroidViewViewOnClickListener).setValue(presenter));
                    presenterAddGoods = (((mPresenterAddGoodsAndroidViewViewOnClickListener == null) ? (mPresenterAddGoodsAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterAddGoodsAndroidViewViewOnClickListener).setValue(presenter));
                    presenterCategoryManager = (((mPresenterCategoryManagerAndroidViewViewOnClickListener == null) ? (mPresenterCategoryManagerAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterCategoryManagerAndroidViewViewOnClickListener).setValue(presenter));
                    presenterDelete = (((mPresenterDeleteAndroidViewViewOnClickListener == null) ? (mPresenterDeleteAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterDeleteAndroidViewViewOnClickListener).setValue(presenter));
                    presenterEditDone = (((mPresenterEditDoneAndroidViewViewOnClickListener == null) ? (mPresenterEditDoneAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterEditDoneAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // This block runs for the same bits as the block above, so each view gets the listener
        // computed there, or null, which removes its click handler.
        if ((dirtyFlags & 0x5L) != 0) {
            this.addGoods.setOnClickListener(presenterAddGoods);
            this.batchManage.setOnClickListener(presenterBulkManage);
            this.btnDelete.setOnClickListener(presenterDelete);
            this.mboundView1.setOnClickListener(presenterBack);
            this.mboundView2.setOnClickListener(presenterGoodsStatus);
            this.mboundView6.setOnClickListener(presenterCategoryManager);
            this.mboundView8.setOnClickListener(presenterEditDone);
        }
        // Example: after setTitle alone the flags are 0x2, and 0x2 & 0x6 is 2, so only the text is
        // set. A null title is passed on to TextViewBindingAdapter unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    public static ActivityGoodsManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, including one with no tag.
        if (!"layout/activity_goods_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsManageBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to presenter.back. setValue returns null for a null presenter, so a view
     * receives this listener only while it holds a presenter.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private GoodsManageActivity.Presenter value;
        public OnClickListenerImpl setValue(GoodsManageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Runs only after setValue received a non-null presenter, because the binding attaches
            // the listener only in that case.
            this.value.back(arg0);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards to goodsStatus. The classes
     * below do likewise for bulkManage, addGoods, categoryManager, delete and editDone.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private GoodsManageActivity.Presenter value;
        public OnClickListenerImpl1 setValue(GoodsManageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.goodsStatus(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private GoodsManageActivity.Presenter value;
        public OnClickListenerImpl2 setValue(GoodsManageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.bulkManage(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private GoodsManageActivity.Presenter value;
        public OnClickListenerImpl3 setValue(GoodsManageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.addGoods(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private GoodsManageActivity.Presenter value;
        public OnClickListenerImpl4 setValue(GoodsManageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.categoryManager(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private GoodsManageActivity.Presenter value;
        public OnClickListenerImpl5 setValue(GoodsManageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.delete(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private GoodsManageActivity.Presenter value;
        public OnClickListenerImpl6 setValue(GoodsManageActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.editDone(arg0);
        }
    }
}
