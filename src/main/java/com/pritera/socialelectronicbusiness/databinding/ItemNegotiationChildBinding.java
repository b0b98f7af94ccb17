/*
 * Wraps a layout whose root is itself the single text view and binds no data. The constructor maps
 * the root, clears its tag and calls invalidateAll. The pass that follows only clears the one
 * dirty bit, so the caller sets the text directly.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * One line of a negotiation step (item_negotiation_history_child_content). No variables.
 */
public class ItemNegotiationChildBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The table stays empty because the only view is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
    }

    // views
    public final android.widget.TextView tvContent;
    private long mDirtyFlags = -1L;

    public ItemNegotiationChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Slot 0 is the root, so tvContent is the whole item view. Its layout tag is cleared after
        // mapping.
        this.tvContent = (android.widget.TextView) bindings[0];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is one bit because there is no variable.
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
        // There are no variables, so every id is refused.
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
            // With nothing to evaluate, a pass only resets the mask, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }

    public static ItemNegotiationChildBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the layout through data binding so that the root gets the tag that bind checks.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_negotiation_history_child_content, root, attachToRoot);
    }

    public static ItemNegotiationChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws here.
        if (!"layout/item_negotiation_history_child_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNegotiationChildBinding(bindingComponent, view);
    }
}
