/*
 * Wraps an inflated header layout that has no binding expressions, exposing the banner and the
 * recommendation row as fields for the screen to fill in code. The constructor resolves views
 * through mapBindings, then invalidateAll marks a full rebind; executeBindings only clears that
 * mark, because nothing is bound from data. Callers get instances through inflate, or through bind
 * on a view whose root tag matches this layout.
 */
package com.pritera.store.college.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.store.college.R;

/**
 * Binds item_college_home1_head: the slides and the row that opens more recommendations. No
 * variables.
 */
public class ItemCollegeHome1HeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view with an id to its slot in the bindings array; slots 1 and 2 here must match
     * the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.recommendView, 2);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.youth.banner.Banner banner;
    public final android.widget.LinearLayout recommendView;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public ItemCollegeHome1HeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the banner at 1 and the recommend row at 2, as fixed by
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain layout tag, checked by bind, is cleared once the views are resolved;
        // setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        this.banner = (com.youth.banner.Banner) bindings[1];
        this.recommendView = (android.widget.LinearLayout) bindings[2];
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
            // True from construction until executeBindings runs, since invalidateAll leaves 0x1 in
            // the flags.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemCollegeHome1HeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_college_home1_head, root, attachToRoot);
    }

    public static ItemCollegeHome1HeadBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_college_home1_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollegeHome1HeadBinding(bindingComponent, view);
    }
}
