package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * Holds the web view of the business analysis page. The layout has no variables; the page itself
 * is loaded and driven from BusinessAnalysisActivity.
 */
public class ActivityBusinessAnalysisBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.github.lzyzsd.jsbridge.BridgeWebView webView;
    /**
     * One bit per variable in declaration order, then 0x1 for a full rebind. Starting at -1L
     * marks every bit, so hasPendingBindings is true before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityBusinessAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is one more than the highest slot used here.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView = (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[1];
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables.
        variableSet = false;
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
            mDirtyFlags = 0;
        }
    }

    public static ActivityBusinessAnalysisBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_business_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusinessAnalysisBinding(bindingComponent, view);
    }
}
