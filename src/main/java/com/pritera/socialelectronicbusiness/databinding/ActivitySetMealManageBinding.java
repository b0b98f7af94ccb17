/*
 * Wires both entries of the set-meal menu to a click handler supplied by the activity. setHandler
 * stores the handler, marks bit 0x1 and requests a rebind. executeBindings later reads the handler
 * once and installs one shared listener on both entries, or clears both listeners when the handler
 * is null. The constructor's invalidateAll marks bit 0x2, so the first pass runs even if no
 * handler was ever set.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.ui.manage.setmeal.SetMealManageActivity;

/**
 * The set-meal menu (activity_setmeal_manage): the 套餐管理 and 技师管理 entries, both going to
 * handler.onViewClick, which tells them apart by id. Dirty bits: 0x1 handler, 0x2 everything.
 */
public class ActivitySetMealManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, the root and both entries are found through their binding tags, in slots 0
     * to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    public final TextView ammTvSetmealManage;
    public final TextView ammTvTechnicianManage;
    // variables
    private SetMealManageActivity.ClickHandler mHandler;
    private long mDirtyFlags = -1L;

    public ActivitySetMealManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ammTvSetmealManage = (TextView) bindings[1];
        this.ammTvSetmealManage.setTag(null);
        this.ammTvTechnicianManage = (TextView) bindings[2];
        this.ammTvTechnicianManage.setTag(null);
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
            // A value of another type passed under BR.handler fails this cast with a
            // ClassCastException. Any other id is declined with false.
            setHandler((SetMealManageActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setHandler(SetMealManageActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // The bit is ORed in rather than assigned, so a pending full rebind (0x2) from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public SetMealManageActivity.ClickHandler getHandler() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SetMealManageActivity.ClickHandler handler = mHandler;
        // 0x3 covers both bits. A fresh binding with a handler set gives 0x2 | 0x1 = 0x3, and a
        // later setHandler alone gives 0x1; either way the listeners are replaced.
        if ((dirtyFlags & 0x3L) != 0) {
            // The handler is captured in a final local, so the listener keeps calling the handler
            // it was built with until a later rebind replaces it.
            View.OnClickListener listener = handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onViewClick(v);
                }
            };
            this.ammTvSetmealManage.setOnClickListener(listener);
            this.ammTvTechnicianManage.setOnClickListener(listener);
        }
    }

    public static ActivitySetMealManageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_setmeal_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetMealManageBinding(bindingComponent, view);
    }
}
