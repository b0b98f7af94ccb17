/*
 * Gives the goods library screen typed access to its views by mapping them once through
 * mapBindings into an array of slots. bind validates the root's layout tag before construction.
 * The constructor reads the slots in sViewsWithIds order, tags the root with the binding and asks
 * for one pass. With no variables in the layout, each pass only resets mDirtyFlags.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gturedi.views.StatefulLayout;
import com.pritera.socialelectronicbusiness.R;

/**
 * Goods library page: the source picker, the library category tree and the paged goods list. No
 * variables are bound; the views are exposed for the screen to use directly.
 */
public class FragmentWireAddGoodsBinding extends ViewDataBinding {
    /**
     * No included layouts with their own bindings, so nothing beyond this layout is mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 1 to 5; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlt_source, 1);
        sViewsWithIds.put(R.id.expandableListView, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.stateful, 4);
        sViewsWithIds.put(R.id.recycler_product, 5);
    }
    // views
    public final ExpandableListView expandableListView;
    /**
     * Kept only so the constructor can clear the root's layout tag.
     */
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerProduct;
    public final RelativeLayout rltSource;
    public final StatefulLayout stateful;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * There is nothing to bind, so a pass only clears the flag.
     */
    private long mDirtyFlags = -1L;

    public FragmentWireAddGoodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id-mapped views; raising a slot number in the static
        // block needs this size raised too.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so calling bind on the same view again throws.
        this.mboundView0.setTag(null);
        this.rltSource = (RelativeLayout) bindings[1];
        this.expandableListView = (ExpandableListView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.stateful = (StatefulLayout) bindings[4];
        this.recyclerProduct = (RecyclerView) bindings[5];
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Requests the first pass; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit exists here, so assigning it replaces nothing else.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; after executeBindings it is zero again.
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
        // Zero observed fields were passed to the base, so there is never a field change to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock invalidateAll takes, so a request made during the pass
            // is not lost.
            mDirtyFlags = 0;
        }
    }

    public static FragmentWireAddGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, and the message includes whatever tag was found.
        if (!"layout/fragment_wire_add_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWireAddGoodsBinding(bindingComponent, view);
    }
}
