/*
 * Wraps activity_new_coupon and routes eleven clickable views to a
 * NewCouponActivity.CouponClickHandler. The constructor has mapBindings fill 24 slots, tagged
 * views 0 to 11 and id-table views 12 to 23, and clears the tags of the tagged ones. setHandler,
 * reached directly or through setVariable, stores the handler, marks bit 0x1 and schedules a
 * rebind; executeBindings reads the handler once and, when that bit or the full-rebind bit 0x2 is
 * set, replaces every listener. The layouts, recyclers and edit fields from the id table are only
 * exposed; nothing here writes to them.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.huoDong.NewCouponActivity;

/**
 * Binds the new coupon form (activity_new_coupon): the pickers (validity, dates, limit, scope, goods,
 * categories, time range, channel), the add-row and submit buttons that call the handler, and the
 * fields and sections the screen reads or shows and hides itself. Dirty bits: 0x1 handler, 0x2 everything.
 */
public class ActivityNewCouponBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 23 come from these ids while lower slots are found by binding tags, so a new
        // entry needs an unused slot and the array size passed to mapBindings must cover it.
        sViewsWithIds.put(R.id.fixedDateLayout, 12);
        sViewsWithIds.put(R.id.rangeDateLayout, 13);
        sViewsWithIds.put(R.id.startAbleDayEdit, 14);
        sViewsWithIds.put(R.id.ableDayEdit, 15);
        sViewsWithIds.put(R.id.stockEdit, 16);
        sViewsWithIds.put(R.id.goodsLayout, 17);
        sViewsWithIds.put(R.id.goodsRecycler, 18);
        sViewsWithIds.put(R.id.categoryLayout, 19);
        sViewsWithIds.put(R.id.categoryRecycler, 20);
        sViewsWithIds.put(R.id.timeRangeLayout, 21);
        sViewsWithIds.put(R.id.timeRemarkEdit, 22);
        sViewsWithIds.put(R.id.itemContainer, 23);
    }

    // views
    public final EditText ableDayEdit;
    public final TextView categoryCountText;
    public final LinearLayout categoryLayout;
    public final RecyclerView categoryRecycler;
    public final TextView channelText;
    public final TextView endDate;
    public final LinearLayout fixedDateLayout;
    public final TextView goodsCountText;
    public final LinearLayout goodsLayout;
    public final RecyclerView goodsRecycler;
    public final LinearLayout itemContainer;
    public final TextView limitText;
    private final ScrollView mboundView0;
    private final TextView mboundView10;
    private final Button mboundView11;
    public final LinearLayout rangeDateLayout;
    public final TextView scopeText;
    public final EditText startAbleDayEdit;
    public final TextView startDate;
    public final EditText stockEdit;
    public final LinearLayout timeRangeLayout;
    public final TextView timeRangeText;
    public final EditText timeRemarkEdit;
    public final TextView validTypeText;
    // variables
    private NewCouponActivity.CouponClickHandler mHandler;
    private long mDirtyFlags = -1L;

    public ActivityNewCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 are tagged; 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Casts follow the slot numbers, not field order; a slot whose view is not of the cast
        // type throws ClassCastException here.
        this.ableDayEdit = (EditText) bindings[15];
        this.categoryCountText = (TextView) bindings[7];
        // Each tagged view has its tag cleared once found, freeing it for other code.
        this.categoryCountText.setTag(null);
        this.categoryLayout = (LinearLayout) bindings[19];
        this.categoryRecycler = (RecyclerView) bindings[20];
        this.channelText = (TextView) bindings[9];
        this.channelText.setTag(null);
        this.endDate = (TextView) bindings[3];
        this.endDate.setTag(null);
        this.fixedDateLayout = (LinearLayout) bindings[12];
        this.goodsCountText = (TextView) bindings[6];
        this.goodsCountText.setTag(null);
        this.goodsLayout = (LinearLayout) bindings[17];
        this.goodsRecycler = (RecyclerView) bindings[18];
        this.itemContainer = (LinearLayout) bindings[23];
        this.limitText = (TextView) bindings[4];
        this.limitText.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Not in the id table, so found by tag; private, reached only through the listeners set
        // below.
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.rangeDateLayout = (LinearLayout) bindings[13];
        this.scopeText = (TextView) bindings[5];
        this.scopeText.setTag(null);
        this.startAbleDayEdit = (EditText) bindings[14];
        this.startDate = (TextView) bindings[2];
        this.startDate.setTag(null);
        this.stockEdit = (EditText) bindings[16];
        this.timeRangeLayout = (LinearLayout) bindings[21];
        this.timeRangeText = (TextView) bindings[8];
        this.timeRangeText.setTag(null);
        this.timeRemarkEdit = (EditText) bindings[22];
        this.validTypeText = (TextView) bindings[1];
        this.validTypeText.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass sees all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit only; the first pass therefore sets listeners from whatever handler
            // is held, null on a fresh binding.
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
        // Any other id returns false so the caller knows it was not taken.
        if (BR.handler == variableId) {
            setHandler((NewCouponActivity.CouponClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setHandler(NewCouponActivity.CouponClickHandler Handler) {
        // Written before the bit is set, so the next pass reads this handler. Example: a fresh
        // binding holds 0x2, this makes 0x3, and one pass handles both.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that handler changed, then schedules the pass.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public NewCouponActivity.CouponClickHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock, so a setHandler arriving during the pass
            // sets 0x1 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; every listener below closes over this local, so each calls the handler held
        // when the pass ran, not a later one.
        final NewCouponActivity.CouponClickHandler handler = mHandler;
        // 0x3 covers both bits: a handler change (0x1) or a full rebind (0x2) reaches the block;
        // with neither, the listeners stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null handler clears the listeners, so the views stop responding
            this.validTypeText.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onValidityClick(v);
                }
            });
            this.startDate.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onStartTimeClick(v);
                }
            });
            this.endDate.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onEndTimeClick(v);
                }
            });
            this.limitText.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onLimitClick(v);
                }
            });
            this.scopeText.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onScopeClick(v);
                }
            });
            this.goodsCountText.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onGoodsClick(v);
                }
            });
            this.categoryCountText.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onCategoryClick(v);
                }
            });
            this.timeRangeText.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onTimeRangeClick(v);
                }
            });
            this.channelText.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onChannelClick(v);
                }
            });
            // Slot 10 forwards to onAddItemClick and slot 11 to onSubmitClick; the other nine
            // views go to the matching picker callbacks.
            this.mboundView10.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onAddItemClick(v);
                }
            });
            this.mboundView11.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onSubmitClick(v);
                }
            });
        }
    }

    public static ActivityNewCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, or untagged, before the casts can fail.
        if (!"layout/activity_new_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewCouponBinding(bindingComponent, view);
    }
}
