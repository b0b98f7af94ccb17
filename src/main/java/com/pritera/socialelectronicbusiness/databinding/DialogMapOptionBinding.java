/*
 * Wraps the map choice sheet and hands its rows, separators and cancel entry to the caller as
 * typed fields; nothing in the layout is bound to data. bind checks the root's layout tag. The
 * constructor takes the root from the tagged slot and the six other views from the id table, and
 * invalidateAll schedules a pass that only resets the dirty flag. Showing, hiding or wiring the
 * rows is done by the caller through the public fields.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * Bottom sheet listing the navigation apps. MapActivity hides the rows (and the line above each)
 * of apps that are not installed. No variables.
 */
public class DialogMapOptionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tencent_map, 1);
        sViewsWithIds.put(R.id.view_line2, 2);
        sViewsWithIds.put(R.id.tv_baidu_map, 3);
        sViewsWithIds.put(R.id.view_line3, 4);
        sViewsWithIds.put(R.id.tv_gaode_map, 5);
        // Slots alternate rows and lines: tencent 1, line2 2, baidu 3, line3 4, gaode 5, cancel 6.
        // The constructor's casts must use the same numbers.
        sViewsWithIds.put(R.id.tv_cancel, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvBaiduMap;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvGaodeMap;
    public final android.widget.TextView tvTencentMap;
    public final android.view.View viewLine2;
    public final android.view.View viewLine3;
    /**
     * One bit per variable in declaration order, then 0x1 for a full rebind. Starting at -1L
     * marks every bit, so hasPendingBindings is true before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogMapOptionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is one more than the highest slot used here.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag, so it alone is cleared. The id-table views keep
        // their tags.
        this.mboundView0.setTag(null);
        this.tvBaiduMap = (android.widget.TextView) bindings[3];
        this.tvCancel = (android.widget.TextView) bindings[6];
        this.tvGaodeMap = (android.widget.TextView) bindings[5];
        this.tvTencentMap = (android.widget.TextView) bindings[1];
        this.viewLine2 = (android.view.View) bindings[2];
        this.viewLine3 = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses, since it has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that executeBindings uses to reset it, so a value
            // set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables.
        variableSet = false;
        // Always returns false, since no variable id names anything in this layout.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is read from the saved flags; the pass only zeroes them.
            mDirtyFlags = 0;
        }
    }

    public static DialogMapOptionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the dialog_map_option tag, or with no tag at all, throws before any cast.
        if (!"layout/dialog_map_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMapOptionBinding(bindingComponent, view);
    }
}
