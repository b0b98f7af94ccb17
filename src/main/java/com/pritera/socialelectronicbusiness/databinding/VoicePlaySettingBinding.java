/*
 * Wraps an inflated activity_voice_play_setting tree, exposing two radio groups, orderGroup and
 * refundGroup, and the saveButton as fields, with the LinearLayout root kept private. Nothing is
 * bound, so the only state is the dirty flag. invalidateAll, which the constructor also calls,
 * sets 0x1 and schedules a pass, and executeBindings just clears it again. Reading the checked
 * buttons and saving are left to the screen.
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
 * Binds the order sound setting (activity_voice_play_setting): the five order sounds (voice_rb1 to
 * voice_rb5) and the two refund sounds (voice_refund_rb1, voice_refund_rb2), each group holding only
 * its buttons in the order of the screen's arrays, and the save button. No variables.
 */
public class VoicePlaySettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderGroup, 1);
        sViewsWithIds.put(R.id.refundGroup, 2);
        // Each number is the slot the constructor reads: 1 for orderGroup, 2 for refundGroup and 3
        // for saveButton. Changing one here means changing the matching cast.
        sViewsWithIds.put(R.id.saveButton, 3);
    }

    // views
    private final LinearLayout mboundView0;
    public final RadioGroup orderGroup;
    public final RadioGroup refundGroup;
    public final Button saveButton;
    /**
     * All bits are set at first, so the binding counts as pending even before invalidateAll sets
     * the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public VoicePlaySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1, 2, 3 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag that let mapBindings locate the root is cleared after the view is stored.
        this.mboundView0.setTag(null);
        this.orderGroup = (RadioGroup) bindings[1];
        this.refundGroup = (RadioGroup) bindings[2];
        this.saveButton = (Button) bindings[3];
        // Stores the binding on the root so the root view leads back to it.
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
            // Clearing under the lock makes hasPendingBindings false once the pass has run; no
            // view is written.
            mDirtyFlags = 0;
        }
    }

    public static VoicePlaySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag names this layout, so the constructor never casts views
        // from a different layout.
        if (!"layout/activity_voice_play_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VoicePlaySettingBinding(bindingComponent, view);
    }
}
