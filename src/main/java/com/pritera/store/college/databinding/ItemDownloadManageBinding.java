/*
 * Exposes every view of a course's download row to code, the content area, cover image, status
 * icon and text, course name, size, progress bar and delete button, as the layout holds no binding
 * expressions. The constructor maps ten slots through mapBindings and then marks a full rebind,
 * which executeBindings just clears. Instances come from inflate, or from bind after the root tag
 * check.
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
 * Binds item_download_manage: a course's downloads row. No variables.
 */
public class ItemDownloadManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 given here must match the indices cast in the constructor; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.courseImage, 2);
        sViewsWithIds.put(R.id.statusLayout, 3);
        sViewsWithIds.put(R.id.statusIcon, 4);
        sViewsWithIds.put(R.id.statusText, 5);
        sViewsWithIds.put(R.id.courseNameText, 6);
        sViewsWithIds.put(R.id.sizeText, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.deleteView, 9);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ImageView courseImage;
    public final android.widget.LinearLayout statusLayout;
    public final android.widget.ImageView statusIcon;
    public final android.widget.TextView statusText;
    public final android.widget.TextView courseNameText;
    public final android.widget.TextView sizeText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView deleteView;
    /**
     * 0x1L asks for a full rebind; there are no variables.
     */
    private long mDirtyFlags = -1L;

    public ItemDownloadManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus nine views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag, checked by bind, is cleared once the views are resolved.
        this.mboundView0.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.courseImage = (android.widget.ImageView) bindings[2];
        this.statusLayout = (android.widget.LinearLayout) bindings[3];
        this.statusIcon = (android.widget.ImageView) bindings[4];
        this.statusText = (android.widget.TextView) bindings[5];
        this.courseNameText = (android.widget.TextView) bindings[6];
        this.sizeText = (android.widget.TextView) bindings[7];
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.deleteView = (android.widget.ImageView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the single flag: with no variables there are no other bits to
            // keep.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until the first executeBindings clears it.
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
        // Nothing observable is bound, so field changes never ask for a rebind.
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

    public static ItemDownloadManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil so the result is this binding type for
        // R.layout.item_download_manage; attachToRoot decides whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_download_manage, root, attachToRoot);
    }

    public static ItemDownloadManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not item_download_manage's layout tag, including an untagged
        // one, before any cast runs.
        if (!"layout/item_download_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDownloadManageBinding(bindingComponent, view);
    }
}
