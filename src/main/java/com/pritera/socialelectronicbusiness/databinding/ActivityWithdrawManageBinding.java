/*
 * Keeps direct references to the views of the withdrawal-account screen so that an activity can
 * fill them in; it binds no data, so each rebind only clears the dirty flag. The constructor has
 * mapBindings fill a seven-slot array and takes the root from slot 0 and the six id-listed views
 * from slots 1 to 6. It then tags the root with this binding and asks for a first rebind. bind is
 * the checked way in from a root that is already inflated.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * The withdrawal account screen (activity_withdraw_manage): the card picture, 已绑定 / 未绑定, the
 * bound bank and masked number, and the row that opens the card form. No variables.
 */
public class ActivityWithdrawManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers are the indices mapBindings fills; the root takes slot 0, so the six ids
        // use 1 to 6 and the array needs 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardImage, 1);
        sViewsWithIds.put(R.id.bindStatusText, 2);
        sViewsWithIds.put(R.id.boundInfoLayout, 3);
        sViewsWithIds.put(R.id.bankNameText, 4);
        sViewsWithIds.put(R.id.accountNoText, 5);
        sViewsWithIds.put(R.id.bindCardButton, 6);
    }

    private final LinearLayout mboundView0;
    public final ImageView cardImage;
    public final TextView bindStatusText;
    public final LinearLayout boundInfoLayout;
    public final TextView bankNameText;
    public final TextView accountNoText;
    public final LinearLayout bindCardButton;
    /**
     * Every bit starts set, so the binding reads as pending until the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag the root was inflated with; the id-listed views carry no such tag
        // and are left as they are.
        this.mboundView0.setTag(null);
        this.cardImage = (ImageView) bindings[1];
        this.bindStatusText = (TextView) bindings[2];
        this.boundInfoLayout = (LinearLayout) bindings[3];
        this.bankNameText = (TextView) bindings[4];
        this.accountNoText = (TextView) bindings[5];
        this.bindCardButton = (LinearLayout) bindings[6];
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityWithdrawManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view, or one with a
        // null tag, makes equals false and ends in the exception.
        if (!"layout/activity_withdraw_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawManageBinding(bindingComponent, view);
    }
}
