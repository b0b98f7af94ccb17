/*
 * Gives typed access to the views of the goods-image layout without binding any data. There are no
 * variables and no observed fields, and executeBindings only clears the dirty flags. The root view
 * is found by its binding tag and the other five views by their ids, and all of them are exposed
 * as fields for callers to drive directly.
 */
package com.pritera.socialelectronicbusiness.databinding;

import com.pritera.socialelectronicbusiness.R;

public class ContentGoodsImageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array filled by mapBindings. The constructor reads
        // the same indices, for example viewPager from slot 1 and recyclerView from slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.indicatorView, 3);
        sViewsWithIds.put(R.id.framelayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    public final com.pritera.socialelectronicbusiness.view.CircleImageView cancel;
    public final android.widget.FrameLayout framelayout;
    public final android.widget.TextView indicatorView;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.view.ViewPager viewPager;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContentGoodsImageBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Passes zero observable slots because nothing is observed. The bindings array has 6
        // entries: slot 0 for the root plus the five id-mapped views.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancel = (com.pritera.socialelectronicbusiness.view.CircleImageView) bindings[2];
        this.framelayout = (android.widget.FrameLayout) bindings[4];
        this.indicatorView = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the other views were located by id.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so setting it simply marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, and it ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    public static ContentGoodsImageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only the root view of the content_goods_image layout, recognised by its tag, and
        // throws RuntimeException for any other view.
        if (!"layout/content_goods_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentGoodsImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
