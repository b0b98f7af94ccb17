/*
 * Connects the template bar's close icon to a SpliceClickHandler, whose hideBottomBars runs on
 * each click. The template list itself is only exposed as a field for the screen to fill. Setting
 * the handler marks bit 0x1 and schedules a rebind. invalidateAll marks bit 0x2, and either bit
 * makes executeBindings replace the close icon's listener.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.poster.R;
import com.pritera.poster.ui.PosterSpliceActivity;
import com.pritera.socialelectronicbusiness.BR;

/**
 * Binding for include_splice_layout_one_list, the template bar: the template list and its close
 * button. Dirty bits: 0x1 clickHandler, 0x2 everything.
 */
public class IncludeSpliceLayoutOneListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is the only view found by id. The root and the close icon are found through
        // their binding tags.
        sViewsWithIds.put(R.id.templateList, 2);
    }

    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    public final RecyclerView templateList;
    // variables
    private PosterSpliceActivity.SpliceClickHandler mClickHandler;
    // others
    private long mDirtyFlags = -1L;

    public IncludeSpliceLayoutOneListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, close icon 1 and list 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        // Frees the close icon's tag after mapping.
        this.mboundView1.setTag(null);
        this.templateList = (RecyclerView) bindings[2];
        setRootTag(root);
        // After this call the flags hold 0x2 and a rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x2 already covers the handler bit in the 0x3
            // test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is reported as unknown by returning false, and nothing changes.
        if (BR.clickHandler == variableId) {
            setClickHandler((PosterSpliceActivity.SpliceClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setClickHandler(PosterSpliceActivity.SpliceClickHandler ClickHandler) {
        // Stored first, so the rebind that follows sees this value. Passing null removes the close
        // icon's listener on that rebind.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        // Schedules executeBindings, which runs later rather than inside this call.
        super.requestRebind();
    }

    public PosterSpliceActivity.SpliceClickHandler getClickHandler() {
        return mClickHandler;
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
            mDirtyFlags = 0;
        }
        // This snapshot is captured by the new listener, so a later setClickHandler takes effect
        // only after the next rebind.
        final PosterSpliceActivity.SpliceClickHandler clickHandler = mClickHandler;
        // Example: a fresh binding has 0x2, and 0x2 & 0x3 = 2, so the listener is set. With flags
        // 0 the old listener stays.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null clickHandler clears the listeners, so the views stop responding
            this.mboundView1.setOnClickListener(clickHandler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHandler.hideBottomBars(v);
                }
            });
        }
    }

    public static IncludeSpliceLayoutOneListBinding bind(View view, DataBindingComponent bindingComponent) {
        // This tag is written on the root of include_splice_layout_one_list. A mismatch throws
        // with the tag that was found.
        if (!"layout/include_splice_layout_one_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeSpliceLayoutOneListBinding(bindingComponent, view);
    }
}
