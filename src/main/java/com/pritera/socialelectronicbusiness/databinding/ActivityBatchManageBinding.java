/*
 * Binds a title string and a click handler to the batch goods screen, and exposes the list, the
 * refresh layout and the empty view for the screen to drive. Either setter records its dirty bit
 * and asks for a rebind. executeBindings then writes the title and, if the handler changed,
 * rebuilds the five click listeners around the handler held at that moment. The title view and the
 * five buttons are private, so they are reached only through these variables.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.common.widget.StateView;
import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.BatchManageActivity;

/**
 * Binds the batch goods screen (activity_batch_manage): the title bar (back, title), the goods
 * list with its refresh layout and empty view, and the 上架 / 下架 / 保存排序 / 删除 buttons of the
 * handler. Dirty bits: 0x1 title, 0x2 handler, 0x4 everything.
 */
public class ActivityBatchManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 come after the seven tagged views, so mapBindings is asked for ten.
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.emptyView, 9);
    }

    public final StateView emptyView;
    private final LinearLayout mboundView0;
    private final ImageButton mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    // variables
    private String mTitle;
    private BatchManageActivity.ClickHandler mHandler;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityBatchManageBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: both variables are plain values and are refreshed only through their
        // setters.
        super(bindingComponent, root, 0);
        // 0 root, 1 back, 2 title, 3 上架, 4 下架, 5 保存排序, 6 删除 are tagged; 7 to 9 come from
        // the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.emptyView = (StateView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.refreshLayout = (SwipeRefreshLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the everything bit is set; both masks in executeBindings include it, so the
            // title and all five listeners get set.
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

    public boolean setVariable(int variableId, Object variable) {
        // An unknown id gives false; a known id is cast, so a value of the wrong type throws
        // ClassCastException.
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (BR.handler == variableId) {
            setHandler((BatchManageActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Marks only the title for the next pass and leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setHandler(BatchManageActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Marks the listeners for rebuilding; the title is not rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public BatchManageActivity.ClickHandler getHandler() {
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
            // Flags are taken and cleared under the lock, so a setter called during the pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // Captured as final so that each listener keeps calling this pass's handler until a later
        // setHandler leads to a rebuild.
        final BatchManageActivity.ClickHandler handler = mHandler;
        // 0x5 is the title bit plus the everything bit; for example, after setTitle alone the
        // flags are 0x1, so only the text is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        // 0x6 is the handler bit or the everything bit, and a new listener is created for each
        // button every time.
        if ((dirtyFlags & 0x6L) != 0) {
            // a null handler clears the listeners, so the buttons stop responding
            this.mboundView1.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.back(v);
                }
            });
            this.mboundView3.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onUpClick(v);
                }
            });
            this.mboundView4.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onDownClick(v);
                }
            });
            this.mboundView5.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onSortClick(v);
                }
            });
            this.mboundView6.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onDeleteClick(v);
                }
            });
        }
    }

    public static ActivityBatchManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's first variant is accepted; any other view throws.
        if (!"layout/activity_batch_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBatchManageBinding(bindingComponent, view);
    }
}
