/*
 * Connects one Button of a layout to ManageCategoryActivity.Presenter.clickNewCategory, and
 * exposes a RecyclerView and a StatefulLayout for callers. setPresenter stores the presenter, sets
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes both bits under
 * the lock and, if either is set, gives the button a cached listener aimed at the current
 * presenter. When the presenter is null it gives the button no listener instead.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity;

public class ActivityManageCategoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 and 3 are found by id. Slots 0 and 1, the LinearLayout and the Button, are read
        // by position and have their tags reset.
        sViewsWithIds.put(R.id.stateful, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.Button mboundView1;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.gturedi.views.StatefulLayout stateful;
    // variables
    private ManageCategoryActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterClickNewCategoryAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means a full invalidation. invalidateAll
     * replaces the initial -1L with 0x2, so the first pass always sets the button's listener.
     */
    private long mDirtyFlags = -1L;

    public ActivityManageCategoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.stateful = (com.gturedi.views.StatefulLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 25 is the only accepted id and matches the id setPresenter reports. Any other id returns
        // false, and a wrong-typed non-null value throws ClassCastException.
        if (25 == variableId) {
            setPresenter((ManageCategoryActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(ManageCategoryActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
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
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a setPresenter arriving afterwards
            // sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterClickNewCategoryAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity.Presenter presenter = mPresenter;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the local stays null, which clears the button's click
                // listener below.
                if (presenter != null) {
                    // read presenter::clickNewCategory
                    presenterClickNewCategoryAndroidViewViewOnClickListener = (((mPresenterClickNewCategoryAndroidViewViewOnClickListener == null) ? (mPresenterClickNewCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterClickNewCategoryAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs on invalidation and on a presenter change alike, so setting the presenter
            // to null removes the click handler.
            this.mboundView1.setOnClickListener(presenterClickNewCategoryAndroidViewViewOnClickListener);
        }
    }
    public static ActivityManageCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root must carry this exact layout tag. Otherwise a RuntimeException quoting the
        // found tag is thrown before any cast.
        if (!"layout/activity_manage_category_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityManageCategoryBinding(bindingComponent, view);
    }
    /**
     * The one adapter instance is cached in
     * mPresenterClickNewCategoryAndroidViewViewOnClickListener and retargeted by setValue on each
     * pass. setValue returns null for a null presenter; onClick passes the clicked Button to
     * clickNewCategory.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ManageCategoryActivity.Presenter value;
        public OnClickListenerImpl setValue(ManageCategoryActivity.Presenter value) { this.value = value; return value == null ? null : this; }
        @Override
        public void onClick(android.view.View arg0) { 
            value.clickNewCategory(arg0); 
        }
    }
}
