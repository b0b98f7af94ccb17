/*
 * Binds a title string onto the toolbar TextView of a layout tagged
 * "layout/activity_base_swipe_0". The content frame sits inside a StatefulLayout, which in turn
 * sits inside a SwipeRefreshLayout, and both are exposed as public fields with the toolbar, back
 * button and extra-view container. Title changes set dirty bit 1 and request a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears both bits under the object lock and
 * copies the title into the TextView when either bit was set.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gturedi.views.StatefulLayout;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ActivityBaseSwipeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Holds slots 2 to 7 by view id. Slot 0 is the root and slot 1 is the title, giving the 8
        // entries requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_back, 3);
        sViewsWithIds.put(R.id.addView, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.stateful, 6);
        sViewsWithIds.put(R.id.contentView, 7);
    }

    public final LinearLayout addView;
    public final FrameLayout contentView;
    private long mDirtyFlags;
    private String mTitle;
    private final LinearLayout mboundView0;
    public final StatefulLayout stateful;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView title;
    public final RelativeLayout toolbar;
    public final ImageButton toolbarBack;

    public ActivityBaseSwipeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The returned array is indexed by slot, so each cast below must match the view type at
        // that slot in the layout, or the constructor throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addView = (LinearLayout) bindings[4];
        this.contentView = (FrameLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root and the title, the slot-0 and slot-1 views, have their tags reset to null
        // after lookup.
        this.mboundView0.setTag(null);
        this.stateful = (StatefulLayout) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.toolbar = (RelativeLayout) bindings[2];
        this.toolbarBack = (ImageButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Assigning 2 rather than OR-ing it replaces any earlier bits. A pending title bit is then
        // dropped, but bit 2 still makes the next pass write the title.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is simply any nonzero flag value: the -1 or 2 left by construction, or
            // a bit left by a setter since the last pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value passed under the title id must be a String or null; any other id makes this
        // method return false with no side effect.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        // The field is written before the bit is set, so the pass that reads the bit also sees
        // this value.
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the same lock that setters use means each setter bit is seen by
            // exactly one pass.
            this.mDirtyFlags = 0;
        }
        String Title = this.mTitle;
        // Mask 3 selects bit 1 (title changed) or bit 2 (full rebind). With flags 0, nothing is
        // written.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, Title);
        }
    }

    public static ActivityBaseSwipeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag string ties this binding to one layout, so a view inflated from any other layout
        // is rejected with a RuntimeException.
        if ("layout/activity_base_swipe_0".equals(view.getTag())) {
            return new ActivityBaseSwipeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
