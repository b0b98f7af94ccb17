/*
 * Routes the splice toolbar's clicks to a SpliceClickHandler: the three mode tabs call
 * onFormatClick, onBackgroundClick and onBorderClick, and the unnamed text view in slot 5 calls
 * onShareClick. The back button is only exposed as a field, with no listener set here.
 * setClickHandler marks bit 0x1 and schedules a rebind, and invalidateAll marks bit 0x2.
 * executeBindings then replaces all four listeners together from one snapshot of the handler, so
 * they always point at the same handler.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.poster.R;
import com.pritera.poster.ui.PosterSpliceActivity;
import com.pritera.socialelectronicbusiness.BR;

/**
 * Binding for include_toolbar_splice, the splice screen's top bar: back, the three mode tabs (the
 * disabled one is the active mode) and done, whose clicks go to the click handler. Dirty bits: 0x1
 * clickHandler, 0x2 everything.
 */
public class IncludeToolbarSpliceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are found by id. Slot 5 is found by its binding tag and has no id mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.formatTab, 2);
        sViewsWithIds.put(R.id.backgroundTab, 3);
        sViewsWithIds.put(R.id.borderTab, 4);
    }

    // views
    private final RelativeLayout mboundView0;
    public final ImageView backButton;
    public final TextView formatTab;
    public final TextView backgroundTab;
    public final TextView borderTab;
    private final TextView mboundView5;
    // variables
    private PosterSpliceActivity.SpliceClickHandler mClickHandler;
    // others
    private long mDirtyFlags = -1L;

    public IncludeToolbarSpliceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0, back 1, the three tabs 2 to 4 and the text view 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.formatTab = (TextView) bindings[2];
        this.backgroundTab = (TextView) bindings[3];
        this.borderTab = (TextView) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        // The slot 5 view's binding tag is cleared once it has been mapped.
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first rebind installs all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because this overwrites, bit 0x1 from an earlier setClickHandler is lost, but 0x2
            // still passes the 0x3 test.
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
        // Accepts only the clickHandler id. The cast fails with ClassCastException if the object
        // is another type.
        if (BR.clickHandler == variableId) {
            setClickHandler((PosterSpliceActivity.SpliceClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setClickHandler(PosterSpliceActivity.SpliceClickHandler ClickHandler) {
        // Setting null here makes the next rebind remove all four listeners, leaving the back
        // button as it is.
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that clickHandler changed.
        notifyPropertyChanged(BR.clickHandler);
        // The rebind runs later, so several setClickHandler calls in a row lead to one pass with
        // the last handler.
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
        // All four new listeners capture this one local. A handler set afterwards reaches them
        // only after the next rebind.
        final PosterSpliceActivity.SpliceClickHandler clickHandler = mClickHandler;
        // Example: flags 0x1 from setClickHandler give 0x1 & 0x3 = 1, so the four listeners are
        // replaced. Flags 0 skip the block.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null clickHandler clears the listeners, so the views stop responding
            this.formatTab.setOnClickListener(clickHandler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHandler.onFormatClick(v);
                }
            });
            this.backgroundTab.setOnClickListener(clickHandler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHandler.onBackgroundClick(v);
                }
            });
            this.borderTab.setOnClickListener(clickHandler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHandler.onBorderClick(v);
                }
            });
            this.mboundView5.setOnClickListener(clickHandler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickHandler.onShareClick(v);
                }
            });
        }
    }

    public static IncludeToolbarSpliceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Roots of include_toolbar_splice carry this tag. Any other view stops here with a
        // RuntimeException.
        if (!"layout/include_toolbar_splice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeToolbarSpliceBinding(bindingComponent, view);
    }
}
