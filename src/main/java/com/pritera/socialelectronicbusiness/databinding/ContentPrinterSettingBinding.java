package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.pritera.socialelectronicbusiness.R;

/**
 * Binds content_printer_setting: the switch for printing a second "本店保留" copy. No variables.
 */
public class ContentPrinterSettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout mboundView0;
    public final Switch rBtn1;
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The view looked up only by id takes slot 1, after the root.
        sViewsWithIds.put(R.id.rBtn1, 1);
    }

    public ContentPrinterSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rBtn1 = (Switch) bindings[1];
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

    public static ContentPrinterSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from content_printer_setting carries this tag.
        if (!"layout/content_printer_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentPrinterSettingBinding(bindingComponent, view);
    }
}
