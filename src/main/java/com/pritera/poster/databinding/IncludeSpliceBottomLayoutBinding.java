/*
 * Wires the splice screen's bottom bar to a SpliceClickHandler: a click on the row in slot 1 calls
 * onSwitchClick, and a click on the row in slot 4 calls restoreSelections. setClickHandler, or
 * setVariable with BR.clickHandler, stores the handler, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then rebuilds both listeners from a snapshot of the handler. The icon and label
 * views are only exposed as references for the screen to update itself.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.poster.R;
import com.pritera.poster.ui.PosterSpliceActivity;
import com.pritera.socialelectronicbusiness.BR;

/**
 * Binding for include_splice_bottom_layout, the bar under the splice: the switch of the active mode
 * (icon and label) and the border button. Dirty bits: 0x1 clickHandler, 0x2 everything.
 */
public class IncludeSpliceBottomLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the icon and label are found by id. The two clickable rows in slots 1 and 4 are
        // found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabIcon, 2);
        sViewsWithIds.put(R.id.tabLabel, 3);
    }

    // views
    public final RelativeLayout bottomContainer;
    private final LinearLayout mboundView1;
    public final ImageView tabIcon;
    public final TextView tabLabel;
    private final LinearLayout mboundView4;
    // variables
    private PosterSpliceActivity.SpliceClickHandler mClickHandler;
    // others
    private long mDirtyFlags = -1L;

    public IncludeSpliceBottomLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, clickable rows 1 and 4, icon 2 and label 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomContainer = (RelativeLayout) bindings[0];
        this.bottomContainer.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Binding tags of the clickable rows are cleared once they have been located.
        this.mboundView1.setTag(null);
        this.tabIcon = (ImageView) bindings[2];
        this.tabLabel = (TextView) bindings[3];
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets bit 0x2, so the first executeBindings passes the 0x3 test and installs
            // listeners even when no handler has been set yet. In that case the listeners are
            // null.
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
        // Returns true only for the clickHandler id. An object of another type under that id fails
        // the cast with ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((PosterSpliceActivity.SpliceClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setClickHandler(PosterSpliceActivity.SpliceClickHandler ClickHandler) {
        // The field is written before the flag is set and the rebind is requested, so the
        // scheduled pass reads the new handler.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing this binding that clickHandler changed.
        notifyPropertyChanged(BR.clickHandler);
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
        // The listeners capture this local, not the field. They keep calling the handler from this
        // pass until a later rebind replaces them.
        final PosterSpliceActivity.SpliceClickHandler clickHandler = mClickHandler;
        // Example: after setClickHandler alone the flags are 0x1, and 0x1 & 0x3 = 1, so both
        // listeners are rebuilt. With the flags at 0 the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null clickHandler clears the listeners, so the views stop responding
            this.mboundView1.setOnClickListener(clickHandler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHandler.onSwitchClick(v);
                }
            });
            this.mboundView4.setOnClickListener(clickHandler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHandler.restoreSelections(v);
                }
            });
        }
    }

    public static IncludeSpliceBottomLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from include_splice_bottom_layout carries this tag. Any other view
        // throws before a binding is built.
        if (!"layout/include_splice_bottom_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeSpliceBottomLayoutBinding(bindingComponent, view);
    }
}
