/*
 * Binds the category-editing layout to an EditCategoryActivity.Presenter. Its two buttons are
 * wired to the presenter's clickManageCategory and clickNewCategory, and the RecyclerView is
 * exposed without bindings. Setting a presenter or invalidating sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings then takes and clears the flags and reassigns both click
 * listeners. No observables are tracked, so bit 0x1 (new presenter) and bit 0x2 (full
 * invalidation) are the only triggers.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.EditCategoryActivity;

public class ActivityEidtCategoryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts all ones, so pending bindings report true before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id; slots 0 to 2 carry bindings.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    private OnClickListenerImpl mPresenterClickManageCategoryAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterClickNewCategoryAndroidViewViewOnClickListener;
    private EditCategoryActivity.Presenter mPresenter;
    private final android.widget.Button mboundView1;
    private final android.widget.Button mboundView2;

    public ActivityEidtCategoryBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Four view slots, indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies in mask 0x3, so the next pass sets both listeners.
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
        // 25 is the only accepted variable id, and other ids return false.
        if (25 == variableId) {
            setPresenter((com.pritera.socialelectronicbusiness.ui.manage.EditCategoryActivity.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(EditCategoryActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 is also in mask 0x3; here a new presenter and a full invalidation lead to
            // the same work.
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
            // Snapshot and clear under the lock, so a presenter set during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.ui.manage.EditCategoryActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterClickManageCategoryAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickNewCategoryAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter both locals stay null and the two buttons lose their
                // listeners. Otherwise the cached listener objects are created once and repointed
                // through setValue.
                if (presenter != null) {
                    // read (presenter != null) ? presenter.clickManageCategory(view) : null
                    presenterClickManageCategoryAndroidViewViewOnClickListener = (((mPresenterClickManageCategoryAndroidViewViewOnClickListener == null) ? (mPresenterClickManageCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterClickManageCategoryAndroidViewViewOnClickListener).setValue(presenter));
                    // read (presenter != null) ? presenter.clickNewCategory(view) : null
                    presenterClickNewCategoryAndroidViewViewOnClickListener = (((mPresenterClickNewCategoryAndroidViewViewOnClickListener == null) ? (mPresenterClickNewCategoryAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterClickNewCategoryAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(presenterClickManageCategoryAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterClickNewCategoryAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter the click goes to, replaced on each rebind.
         */
        private EditCategoryActivity.Presenter value;
        public OnClickListenerImpl setValue(EditCategoryActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so no listener wraps a missing presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickManageCategory(arg0); 
        }
    }
    /**
     * Same as OnClickListenerImpl but calls clickNewCategory.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private EditCategoryActivity.Presenter value;
        public OnClickListenerImpl1 setValue(EditCategoryActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickNewCategory(arg0); 
        }
    }
    public static ActivityEidtCategoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's tag string, throwing a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_eidt_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEidtCategoryBinding(bindingComponent, view);
    }
}
