/*
 * Wraps the inflated business-status layout so the screen can reach its status label through
 * tvStatus. No view takes data, so a rebind pass only clears the dirty flag. The constructor maps
 * the views and then calls invalidateAll, which schedules that pass.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * The business-status screen: one row whose label shows the current state. The row's click goes
 * to the activity's onClick through android:onClick, so the layout has no variables.
 */
public class ActivityBusinessStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label is found by its id and takes slot 1; slot 0 is the root, found by its layout
        // tag.
        sViewsWithIds.put(R.id.tv_status, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final TextView tvStatus;

    public ActivityBusinessStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 2 covers the root at 0 and the label at 1, the highest index in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStatus = (TextView) bindings[1];
        setRootTag(root);
        // Sets the flag to 0x1 and requests a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityBusinessStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_business_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusinessStatusBinding(bindingComponent, view);
    }
}
