/*
 * Wraps an inflated coupon channel layout so code can reach its radio group and confirm button
 * through typed fields. The static bind checks the root's layout tag and then builds the binding.
 * The constructor maps the views, clears the root's binding tag and marks everything dirty. With
 * no variables, a binding pass only resets the dirty flag, so a rebind never changes a view.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the coupon channel picker (activity_coupon_channel): the group of channel buttons (acc_rb1 to
 * acc_rb12) and the confirm button. No variables.
 */
public class CouponChannelBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Views found this way keep
     * their own tags, because only the tagged root is cleared.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.btnConfirm, 2);
    }

    // views
    public final Button btnConfirm;
    private final LinearLayout mboundView0;
    public final RadioGroup radioGroup;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass.
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public CouponChannelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1, 2 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup = (RadioGroup) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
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
    }

    public static CouponChannelBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or one with no tag, fails the equals check. A null
        // tag shows as "null" in the message.
        if (!"layout/activity_coupon_channel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponChannelBinding(bindingComponent, view);
    }
}
