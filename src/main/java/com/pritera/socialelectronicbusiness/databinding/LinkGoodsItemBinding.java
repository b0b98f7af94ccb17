/*
 * Wraps one row of the link-to-goods list whose only content is an included goods row, exposed as
 * a child binding. Invalidation, pending checks and binding passes are all forwarded to that
 * child. The outer binding holds no data of its own, so refreshing it amounts to refreshing the
 * included row.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds one row of the link-to-goods list (item_link_goods): the goods row it includes
 * (item_activity_batch, with its selection mark) as goodsLayout. Dirty bits: 0x1 everything.
 */
public class LinkGoodsItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Include entry for the root at index 0: layout item_activity_batch is placed in slot 1 of
        // a bindings array sized 2.
        sIncludes.setIncludes(0, new String[]{"item_activity_batch"}, new int[]{1},
                new int[]{R.layout.item_activity_batch});
    }

    public final GoodsItemBinding goodsLayout;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LinkGoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mapBindings creates the child binding for the include, so slot 1 holds a
        // GoodsItemBinding rather than a plain View.
        this.goodsLayout = (GoodsItemBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so the coming pass, which also runs the child's
        // bindings, finds it dirty.
        goodsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if either this binding or the included row still has work.
        return goodsLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flag has
        // been cleared.
        executeBindingsOn(goodsLayout);
    }

    public static LinkGoodsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_link_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LinkGoodsItemBinding(bindingComponent, view);
    }
}
