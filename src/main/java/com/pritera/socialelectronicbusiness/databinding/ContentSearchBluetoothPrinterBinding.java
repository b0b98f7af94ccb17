/*
 * Wraps an inflated content_search_bluetooth_printer view tree and hands its five id-marked views
 * to the screen as public fields. The constructor maps the tree once into a six-slot array, slot 0
 * for the root and slots 1 to 5 by id, then casts each slot to its field. The dirty flag only
 * tracks whether a pass is pending: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds content_search_bluetooth_printer: the connected printer, the not-connected hint, the list
 * of found devices and the test print button. No variables.
 */
public class ContentSearchBluetoothPrinterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final Button btnPrint;
    public final LinearLayout LayoutConnected;
    public final LinearLayout LayoutNotConnected;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerViewFind;
    public final TextView tvBlueConnName;
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views looked up only by id take slots 1 to 5, after the root.
        sViewsWithIds.put(R.id.LayoutConnected, 1);
        sViewsWithIds.put(R.id.tvBlueConnName, 2);
        sViewsWithIds.put(R.id.LayoutNotConnected, 3);
        sViewsWithIds.put(R.id.recyclerViewFind, 4);
        sViewsWithIds.put(R.id.btnPrint, 5);
    }

    public ContentSearchBluetoothPrinterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six is the highest slot, 5 for btnPrint, plus one; the array index of each view comes
        // from sViewsWithIds, not from field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnPrint = (Button) bindings[5];
        this.LayoutConnected = (LinearLayout) bindings[1];
        this.LayoutNotConnected = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag after the match leaves setRootTag below free to mark the
        // root with this binding instead.
        this.mboundView0.setTag(null);
        this.recyclerViewFind = (RecyclerView) bindings[4];
        this.tvBlueConnName = (TextView) bindings[2];
        setRootTag(root);
        // Called last, after every field is assigned, so the scheduled pass never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, as no variable here has a bit of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass runs, and again after each invalidateAll
            // until the next pass.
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
        // Flags are read and cleared under the same lock that invalidateAll uses, so a flag set
        // after the clear survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ContentSearchBluetoothPrinterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from content_search_bluetooth_printer carries this tag.
        if (!"layout/content_search_bluetooth_printer_0".equals(view.getTag())) {
            // Any other tag, a null one included, fails here before a wrong cast could fail deeper
            // in the constructor.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentSearchBluetoothPrinterBinding(bindingComponent, view);
    }
}
