package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritera.socialelectronicbusiness.R;

/**
 * Category tree screen content: the container the tree view is added to. The confirm button calls
 * the activity's submit(View) through android:onClick. No variables are bound; the views are
 * exposed for the screen to use directly.
 */
public class ActivityChoicegoodsclassBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 1 to 1; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_viewgroup, 1);
    }
    // views
    private final LinearLayout mboundView0;
    public final RelativeLayout rlViewgroup;
    /**
     * There is nothing to bind, so a pass only clears the flag.
     */
    private long mDirtyFlags = -1L;

    public ActivityChoicegoodsclassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlViewgroup = (RelativeLayout) bindings[1];
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityChoicegoodsclassBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_choicegoodsclass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChoicegoodsclassBinding(bindingComponent, view);
    }
}
