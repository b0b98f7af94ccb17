/*
 * Holds typed references to the root frame and the single label of fragment_evalustion, found once
 * when the binding is built. invalidateAll, hasPendingBindings and executeBindings share one dirty
 * flag under the binding's lock. With no variables, a pass only clears that flag. bind checks the
 * root's layout tag before it builds the binding.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds fragment_evalustion: a page holding one label. No variables; the fragment sets the text.
 */
public class FragmentEvaluationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The label gets slot 1; mapBindings fills slot 0 with the root.
        sViewsWithIds.put(R.id.textView, 1);
    }
    // views
    private final FrameLayout mboundView0;
    public final TextView textView;
    // others
    private long mDirtyFlags = -1L;

    public FragmentEvaluationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which here only clears the flag.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no change notice can lead to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentEvaluationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view not inflated from fragment_evalustion, including
        // one with no tag.
        if (!"layout/fragment_evalustion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEvaluationBinding(bindingComponent, view);
    }
}
