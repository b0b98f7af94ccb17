/*
 * Ties the fragment_shop_qr layout to a Shop and a ShopQRFragment.ClickHandler. The shop's name
 * and its combined province and city go into two text views, and two more text views forward
 * clicks to the handler's onRefreshClick and onSaveClick. The icon, QR image, error text and tip
 * layout are public fields for the fragment to set itself. Each setter stores its value, raises
 * its own dirty bit and requests a rebind, and executeBindings updates only the group of views
 * whose bit, or the full-rebind bit 0x4, is set.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.ui.manage.ShopQRFragment;

/**
 * Binds the shop QR code page (fragment_shop_qr): the shop's icon, name and place, the code, the error
 * line and tips, and the refresh and save buttons of the handler. Dirty bits: 0x1 shop, 0x2 handler,
 * 0x4 everything.
 */
public class ShopQrBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four views with no binding tag are mapped by id to slots 5 to 8, so mapBindings can
        // find them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shopIconView, 5);
        sViewsWithIds.put(R.id.qrCodeView, 6);
        sViewsWithIds.put(R.id.errorText, 7);
        sViewsWithIds.put(R.id.tipLayout, 8);
    }

    // views
    public final TextView errorText;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final ImageView qrCodeView;
    public final ImageView shopIconView;
    public final LinearLayout tipLayout;
    // variables
    private Shop mShop;
    private ShopQRFragment.ClickHandler mHandler;
    /**
     * Every bit starts out set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ShopQrBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0, 1, 2, 3, 4 are tagged; 5, 6, 7, 8 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slots are picked by number, not in field order: errorText is slot 7, and the icon and QR
        // views are 5 and 6.
        this.errorText = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tagged views have their binding tag cleared once captured. The views found by id were
        // never located by tag and are left alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.qrCodeView = (ImageView) bindings[6];
        this.shopIconView = (ImageView) bindings[5];
        this.tipLayout = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks used in executeBindings, 0x5 and 0x6, so one full rebind
            // refreshes the texts and the listeners.
            mDirtyFlags = 0x4L;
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
        if (BR.shop == variableId) {
            setShop((Shop) variable);
            return true;
        }
        // Each id matches at most one variable, so checking shop first does not change the result.
        if (BR.handler == variableId) {
            setHandler((ShopQRFragment.ClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setShop(Shop Shop) {
        // The shop is stored before bit 0x1 is raised, so the requested pass reads it.
        this.mShop = Shop;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shop);
        super.requestRebind();
    }

    public Shop getShop() {
        return mShop;
    }

    public void setHandler(ShopQRFragment.ClickHandler Handler) {
        // Same order for the handler: store it, raise bit 0x2, then request the rebind.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public ShopQRFragment.ClickHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and zeroed under the lock, so a setter called mid-pass sets a
        // fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Shop shop = mShop;
        // Example: after only setHandler the flags are 0x2, and 0x2 & 0x5 = 0, so the shop texts
        // are not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            String name = null;
            String place = null;
            // A null shop passes null to both text views instead of reading its fields.
            if (shop != null) {
                name = shop.name;
                // Province and city are joined with no separator between them.
                place = shop.province + shop.city;
            }
            TextViewBindingAdapter.setText(this.mboundView1, name);
            TextViewBindingAdapter.setText(this.mboundView2, place);
        }
        // The handler is kept in a final local because the anonymous listeners below capture it.
        // They call the handler present at bind time, not whatever mHandler holds later.
        final ShopQRFragment.ClickHandler handler = mHandler;
        // Same example: 0x2 & 0x6 = 0x2, so both listeners are rebuilt while the texts stay as
        // they were.
        if ((dirtyFlags & 0x6L) != 0) {
            // a null handler clears the listeners, so the views stop responding
            this.mboundView3.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onRefreshClick(v);
                }
            });
            this.mboundView4.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onSaveClick(v);
                }
            });
        }
    }

    public static ShopQrBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root inflated from fragment_shop_qr carries this tag; any other view throws.
        if (!"layout/fragment_shop_qr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopQrBinding(bindingComponent, view);
    }
}
