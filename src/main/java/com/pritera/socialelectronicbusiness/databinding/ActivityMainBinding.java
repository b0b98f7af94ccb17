/*
 * Holds typed references to the nine views of a layout, including a HackyViewPager and four
 * CheckedTextView tabs, for callers to use directly. It declares no variables or listeners, so
 * executeBindings only clears the dirty flags and never touches a view. The flags matter only to
 * hasPendingBindings, which reports true until the first pass has run.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 8. Slot 0, llRoot, is read by position.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.bottom, 3);
        sViewsWithIds.put(R.id.tab0, 4);
        sViewsWithIds.put(R.id.unread, 5);
        sViewsWithIds.put(R.id.tab1, 6);
        sViewsWithIds.put(R.id.tab2, 7);
        sViewsWithIds.put(R.id.tab3, 8);
    }
    // views
    public final android.widget.LinearLayout bottom;
    public final View line;
    public final android.widget.LinearLayout llRoot;
    public final android.widget.CheckedTextView tab0;
    public final android.widget.CheckedTextView tab1;
    public final android.widget.CheckedTextView tab2;
    public final android.widget.CheckedTextView tab3;
    public final android.widget.TextView unread;
    public final com.pritera.socialelectronicbusiness.view.HackyViewPager viewPager;
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, indexes 0 to 8, match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottom = (android.widget.LinearLayout) bindings[3];
        this.line = (View) bindings[2];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // llRoot is the one view outside sViewsWithIds, and the only one whose tag is reset.
        this.llRoot.setTag(null);
        this.tab0 = (android.widget.CheckedTextView) bindings[4];
        this.tab1 = (android.widget.CheckedTextView) bindings[6];
        this.tab2 = (android.widget.CheckedTextView) bindings[7];
        this.tab3 = (android.widget.CheckedTextView) bindings[8];
        this.unread = (android.widget.TextView) bindings[5];
        this.viewPager = (com.pritera.socialelectronicbusiness.view.HackyViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever sets. It is enough to make
                // hasPendingBindings true.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared even though there is nothing to bind, so hasPendingBindings turns
        // false after one pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // The root must carry this exact layout tag. Otherwise a RuntimeException quoting the
        // found tag is thrown.
        if (!"layout/activity_main_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
