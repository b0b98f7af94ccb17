/*
 * Connects the shop management entries to a click handler supplied by the activity, and exposes
 * the area holding the restricted entry as a field. setHandler records the handler, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings then reads the handler once and gives each of the
 * five clickable entries its own listener, which forwards the clicked view. The first pass always
 * runs, because invalidateAll in the constructor sets bit 0x2. Only the root and the five entries
 * carry binding tags; the area is found by id.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.shopManage.ShopManageActivity;

/**
 * Binds the shop management menu (activity_shop_manage): the entries, each calling the handler's
 * onClick with its view, and the entries a basic package does not get. Dirty bits: 0x1 handler,
 * 0x2 everything.
 */
public class ActivityShopManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The area's id lands in slot 6, one past the five tagged entries, which is why the
        // bindings array has seven slots.
        sViewsWithIds.put(R.id.restrictedEntryArea, 6);
    }

    // views
    public final TextView asmTvAnnouncement;
    public final TextView asmTvFunctionSettings;
    public final TextView asmTvQrCode;
    public final TextView asmTvSlideshowManage;
    private final LinearLayout mboundView0;
    public final TextView restrictedEntry;
    /**
     * Found by id rather than by tag, so its tag is not cleared in the constructor and it receives
     * no listener.
     */
    public final LinearLayout restrictedEntryArea;
    // variables
    private ShopManageActivity.ClickHandler mHandler;
    /**
     * Starts with every bit set; invalidateAll makes it 0x2, and setHandler adds 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0, 1, 2, 3, 4, 5 are tagged; 6 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.asmTvAnnouncement = (TextView) bindings[3];
        this.asmTvAnnouncement.setTag(null);
        this.asmTvFunctionSettings = (TextView) bindings[1];
        this.asmTvFunctionSettings.setTag(null);
        this.asmTvQrCode = (TextView) bindings[2];
        this.asmTvQrCode.setTag(null);
        this.asmTvSlideshowManage = (TextView) bindings[4];
        this.asmTvSlideshowManage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restrictedEntry = (TextView) bindings[5];
        this.restrictedEntry.setTag(null);
        this.restrictedEntryArea = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (BR.handler == variableId) {
            // The cast throws ClassCastException for a value of another type passed under
            // BR.handler.
            setHandler((ShopManageActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setHandler(ShopManageActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // ORing keeps a pending 0x2 from invalidateAll, so both bits can be consumed by a
            // single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public ShopManageActivity.ClickHandler getHandler() {
        return mHandler;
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
            // The snapshot and reset happen under the lock that setHandler uses, so a handler set
            // while bindings run marks the flags again and triggers another pass.
            mDirtyFlags = 0;
        }
        final ShopManageActivity.ClickHandler handler = mHandler;
        // Masked with 0x3, this block runs on the first pass (0x2) and after each setHandler
        // (0x1). With flags at 0 it leaves the current listeners in place.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null handler clears the listeners, so the views stop responding
            this.asmTvFunctionSettings.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every listener passes only the view it is attached to, so the handler has to
                    // tell the entries apart from that view alone.
                    handler.onClick(v);
                }
            });
            this.asmTvQrCode.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onClick(v);
                }
            });
            this.asmTvAnnouncement.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onClick(v);
                }
            });
            this.asmTvSlideshowManage.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onClick(v);
                }
            });
            this.restrictedEntry.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onClick(v);
                }
            });
        }
    }

    public static ActivityShopManageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_shop_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopManageBinding(bindingComponent, view);
    }
}
