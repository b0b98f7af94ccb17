/*
 * Binds the shop information layout without any data variables, and only caches its views for
 * direct use by calling code. The constructor maps a ScrollView root and eleven id'd views,
 * including three environment images and a face image, into public fields. Dirty-flag handling
 * keeps the binding lifecycle, but executeBindings has no view updates to apply.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.view.AddPicImageView;

public class FragmentShopInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Single bit 0x1 means a refresh is pending; it is consumed by executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView mboundView0;
    public final TextView businessCategory;
    public final LinearLayout lltEnv;
    public final LinearLayout lltFace;
    public final TextView shopAddress;
    public final AddPicImageView shopEnv1;
    public final AddPicImageView shopEnv2;
    public final AddPicImageView shopEnv3;
    public final AddPicImageView shopFace;
    public final TextView shopName;
    public final TextView tvEnv;
    public final TextView tvFace;

    static {
        // All eleven child views are found by id into slots 1 to 11, and slot 0 is the root.
        sViewsWithIds.put(R.id.shopName, 1);
        sViewsWithIds.put(R.id.shopAddress, 2);
        sViewsWithIds.put(R.id.businessCategory, 3);
        sViewsWithIds.put(R.id.tv_face, 4);
        sViewsWithIds.put(R.id.llt_face, 5);
        sViewsWithIds.put(R.id.shopFace, 6);
        sViewsWithIds.put(R.id.tv_env, 7);
        sViewsWithIds.put(R.id.llt_env, 8);
        sViewsWithIds.put(R.id.shopEnv1, 9);
        sViewsWithIds.put(R.id.shopEnv2, 10);
        sViewsWithIds.put(R.id.shopEnv3, 11);
    }

    public FragmentShopInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus the eleven ids listed in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.businessCategory = (TextView) bindings[3];
        this.lltEnv = (LinearLayout) bindings[8];
        this.lltFace = (LinearLayout) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.shopAddress = (TextView) bindings[2];
        this.shopEnv1 = (AddPicImageView) bindings[9];
        this.shopEnv2 = (AddPicImageView) bindings[10];
        this.shopEnv3 = (AddPicImageView) bindings[11];
        this.shopFace = (AddPicImageView) bindings[6];
        this.shopName = (TextView) bindings[1];
        this.tvEnv = (TextView) bindings[7];
        this.tvFace = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only dirty bit and schedules a pass, which just clears the flags.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing anything, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Consuming the flags is what makes hasPendingBindings report false after a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    /**
     * Throws unless the view carries the fragment_shop_info layout tag, because the slot casts in
     * the constructor depend on that layout.
     */
    public static FragmentShopInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shop_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopInfoBinding(bindingComponent, view);
    }
}
