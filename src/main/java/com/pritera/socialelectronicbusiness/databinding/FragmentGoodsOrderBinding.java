/*
 * Holds typed references to the root, the five tab buttons and the view pager of
 * fragment_goods_order, looked up once in the constructor. inflate creates the view tree and the
 * binding together; bind wraps an existing root after checking its layout tag. No values are
 * bound, so the dirty flag only records whether a pass is due. invalidateAll, hasPendingBindings
 * and executeBindings share that flag, and each access holds the binding's lock.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;

/**
 * The processed-order page of one kind (fragment_goods_order): five status tab buttons over
 * the pager of their order lists. No variables.
 */
public class FragmentGoodsOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null means the layout has no include tags, so mapBindings builds no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tab buttons take slots 1 to 5 in order and the pager takes slot 6; the casts below
        // index by these numbers.
        sViewsWithIds.put(R.id.tab_button1, 1);
        sViewsWithIds.put(R.id.tab_button2, 2);
        sViewsWithIds.put(R.id.tab_button3, 3);
        sViewsWithIds.put(R.id.tab_button4, 4);
        sViewsWithIds.put(R.id.tab_button5, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button tabButton1;
    public final android.widget.Button tabButton2;
    public final android.widget.Button tabButton3;
    public final android.widget.Button tabButton4;
    public final android.widget.Button tabButton5;
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentGoodsOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 7 is one root slot plus the six ids above; adding an id means raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root once the slots are filled.
        this.mboundView0.setTag(null);
        this.tabButton1 = (android.widget.Button) bindings[1];
        this.tabButton2 = (android.widget.Button) bindings[2];
        this.tabButton3 = (android.widget.Button) bindings[3];
        this.tabButton4 = (android.widget.Button) bindings[4];
        this.tabButton5 = (android.widget.Button) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since there are no variables with bits of their own.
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
        // No variables exist, so every id is refused.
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
            // Zeroing the flag ends the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static FragmentGoodsOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_goods_order through DataBindingUtil, which returns the binding for
        // that layout. With attachToRoot false, root only supplies layout params.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_goods_order, root, attachToRoot);
    }

    public static FragmentGoodsOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, or one with no tag, with a RuntimeException that
        // names the tag found.
        if (!"layout/fragment_goods_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsOrderBinding(bindingComponent, view);
    }
}
