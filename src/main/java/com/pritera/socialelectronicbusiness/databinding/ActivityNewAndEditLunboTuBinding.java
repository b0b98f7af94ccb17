/*
 * Wraps activity_new_and_edit_lunbotu: the constructor has mapBindings walk the ScrollView root
 * once and keeps the three EditTexts, the switch, the goods text and image, the add, picture and
 * delete images and the save button as public fields. Nothing is bound from data here: setVariable
 * refuses every id and executeBindings only clears the dirty flags that invalidateAll set, so
 * hasPendingBindings turns false after the first pass. bind checks the root's tag before building.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds the carousel image editor (activity_new_and_edit_lunbotu): title, subtitle, sort index, the
 * show switch, the goods it links to, the uploaded picture with its add and delete buttons, and the
 * save button. No variables.
 */
public class ActivityNewAndEditLunboTuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id fixes a slot; the constructor casts by these numbers, e.g. slot 10 to Button for
        // btnSave, so a view of another type under that id throws ClassCastException at
        // construction.
        sViewsWithIds.put(R.id.etTitle, 1);
        sViewsWithIds.put(R.id.etSubTitle, 2);
        sViewsWithIds.put(R.id.etSortIndex, 3);
        sViewsWithIds.put(R.id.switchShow, 4);
        sViewsWithIds.put(R.id.tvSelectGoods, 5);
        sViewsWithIds.put(R.id.ivGoods, 6);
        sViewsWithIds.put(R.id.ivAddImage, 7);
        sViewsWithIds.put(R.id.ivLunBoTu, 8);
        sViewsWithIds.put(R.id.ivDelete, 9);
        sViewsWithIds.put(R.id.btnSave, 10);
    }

    // views
    public final Button btnSave;
    public final EditText etSortIndex;
    public final EditText etSubTitle;
    public final EditText etTitle;
    public final ImageView ivAddImage;
    public final ImageView ivDelete;
    public final ImageView ivGoods;
    public final ImageView ivLunBoTu;
    private final ScrollView mboundView0;
    public final Switch switchShow;
    public final TextView tvSelectGoods;
    private long mDirtyFlags = -1L;

    public ActivityNewAndEditLunboTuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0 are tagged; 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[10];
        this.etSortIndex = (EditText) bindings[3];
        this.etSubTitle = (EditText) bindings[2];
        this.etTitle = (EditText) bindings[1];
        this.ivAddImage = (ImageView) bindings[7];
        this.ivDelete = (ImageView) bindings[9];
        this.ivGoods = (ImageView) bindings[6];
        this.ivLunBoTu = (ImageView) bindings[8];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.switchShow = (Switch) bindings[4];
        this.tvSelectGoods = (TextView) bindings[5];
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass, after every field is assigned.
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
            // True until executeBindings has zeroed the flags.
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
        // No observable fields are bound, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityNewAndEditLunboTuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws.
        if (!"layout/activity_new_and_edit_lunbotu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewAndEditLunboTuBinding(bindingComponent, view);
    }
}
