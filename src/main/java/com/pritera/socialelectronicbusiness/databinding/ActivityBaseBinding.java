/*
 * Binds a title string onto a toolbar TextView in a layout whose root carries the tag
 * "layout/activity_base_0", and exposes the toolbar, back button, extra-view container and content
 * frame as public fields. A caller gets an instance through bind and may set the title through
 * setTitle or setVariable. Each setter records a dirty bit and requests a rebind; executeBindings
 * later reads and clears the bits under the object lock and writes the title only when a relevant
 * bit is set.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ActivityBaseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slots 0 and 1, the root
     * and the title, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_back, 3);
        sViewsWithIds.put(R.id.addView, 4);
        sViewsWithIds.put(R.id.contentView, 5);
    }

    public final LinearLayout addView;
    public final FrameLayout contentView;
    private long mDirtyFlags;
    private String mTitle;
    public final LinearLayout llRoot;
    public final TextView title;
    public final RelativeLayout toolbar;
    public final ImageButton toolbarBack;

    public ActivityBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addView = (LinearLayout) bindings[4];
        this.contentView = (FrameLayout) bindings[5];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.toolbar = (RelativeLayout) bindings[2];
        this.toolbarBack = (ImageButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full pass. Because executeBindings tests the mask 3, this bit alone
            // makes it write the title, even while mTitle is still null.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the title id is accepted. Any other id returns false and changes nothing, and a
        // value that is not a String throws ClassCastException at the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 1 marks a title change. If the first pass has not run yet, the flags become 2|1
            // = 3; either way, the mask 3 in executeBindings is nonzero.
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
            // The flags are taken and cleared together under the lock, so a setter that runs
            // during the pass sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String Title = this.mTitle;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, Title);
        }
    }

    public static ActivityBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag, or with any other tag, fails the equals test and throws; the message
        // shows the actual tag, which is "null" when none is set.
        if ("layout/activity_base_0".equals(view.getTag())) {
            return new ActivityBaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
