/*
 * Looks up the dine-in settings views once, at construction, and exposes them as public fields for
 * the activity to drive by hand. Because there are no variables, binding only clears the dirty
 * flag. The constructor maps the view tree into a five-slot array and then calls invalidateAll,
 * which schedules one rebind that executeBindings consumes without touching any view. bind is the
 * entry point for an already inflated view, and it rejects any root whose tag is not this
 * layout's.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the dine-in settings (activity_repast_seting): the tea fee switch, the fee input it shows, and
 * the save button. No variables.
 */
public class ActivityRepastSetingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, so mapBindings puts the view with
     * R.id.teaFeeSwitch into slot 1, and so on up to the save button in slot 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teaFeeSwitch, 1);
        sViewsWithIds.put(R.id.teaFeeLayout, 2);
        sViewsWithIds.put(R.id.teaFeeInput, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
    }

    // views
    private final LinearLayout mboundView0;
    public final Button saveButton;
    public final EditText teaFeeInput;
    public final LinearLayout teaFeeLayout;
    public final Switch teaFeeSwitch;
    private long mDirtyFlags = -1L;

    public ActivityRepastSetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1, 2, 3, 4 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root's layout tag is cleared, a second bind on the same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.saveButton = (Button) bindings[4];
        this.teaFeeInput = (EditText) bindings[3];
        this.teaFeeLayout = (LinearLayout) bindings[2];
        this.teaFeeSwitch = (Switch) bindings[1];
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
        // The flags are read and reset under the same lock that invalidateAll uses, so a rebind
        // requested during this pass is not lost. With no variables, the snapshot drives nothing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRepastSetingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_repast_seting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRepastSetingBinding(bindingComponent, view);
    }
}
