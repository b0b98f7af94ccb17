/*
 * Data binding class for activity_image_viewpager_common. bind checks the root view's layout tag
 * and builds the binding; the constructor finds the root FrameLayout and the ViewPager through the
 * id table. With no variables, the dirty flag only records whether a rebind is pending.
 */
package com.pritera.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.pritera.common.R;

/**
 * Binding for activity_image_viewpager_common: a full-screen ViewPager with no variables.
 */
public class ImageViewPagerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the view id to its slot in the bindings array; slot 0 is the root, so mapBindings
        // is asked for 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
    }

    // views
    private final FrameLayout mboundView0;
    public final ViewPager viewPager;
    // others
    private long mDirtyFlags = -1L;

    public ImageViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.viewPager = (ViewPager) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 means a rebind is pending; executeBindings sets it back to 0, and -1 only lasts
            // until the constructor's invalidateAll.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Always false, as the layout declares no variables to set.
     */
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
    }

    public static ImageViewPagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws RuntimeException.
        if (!"layout/activity_image_viewpager_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageViewPagerBinding(bindingComponent, view);
    }
}
