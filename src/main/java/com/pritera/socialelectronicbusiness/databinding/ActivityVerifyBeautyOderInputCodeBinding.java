/*
 * Holds the root layout, the code EditText and the verify button of the consumption-code screen,
 * with both controls found by id. The layout declares no variables, so nothing is pushed into the
 * views and the activity reads and wires them itself. inflate goes through DataBindingUtil, which
 * builds this class, while bind checks the root's layout tag first.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * Typing a consumption code (activity_verify_beauty_oder_input_code): the code field and the
 * verify button. No variables.
 */
public class ActivityVerifyBeautyOderInputCodeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two untagged views to slots 1 and 2; slot 0 is the root, found by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_code, 1);
        sViewsWithIds.put(R.id.btn_verify, 2);
    }

    // views
    public final android.widget.Button btnVerify;
    public final android.widget.EditText etCode;
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set keep the binding pending until the constructor's invalidateAll sets 0x1;
     * executeBindings only clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityVerifyBeautyOderInputCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnVerify = (android.widget.Button) bindings[2];
        this.etCode = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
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

    public static ActivityVerifyBeautyOderInputCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it, so
        // callers get this type without calling bind.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_verify_beauty_oder_input_code, root, attachToRoot);
    }

    public static ActivityVerifyBeautyOderInputCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from this layout throws here instead of being cast into the wrong
        // fields.
        if (!"layout/activity_verify_beauty_oder_input_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyBeautyOderInputCodeBinding(bindingComponent, view);
    }
}
