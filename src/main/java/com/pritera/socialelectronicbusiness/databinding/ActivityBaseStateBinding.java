/*
 * Binds one title string onto the toolbar TextView of a layout tagged
 * "layout/activity_base_state_0". The layout wraps its content frame in a StatefulLayout, which
 * callers reach through the public stateful field alongside the toolbar, back button and
 * extra-view container. Calling setTitle or setVariable records a dirty bit and requests a rebind.
 * executeBindings consumes the bits under the object lock and pushes the stored title into the
 * TextView.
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

import com.gturedi.views.StatefulLayout;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ActivityBaseStateBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Holds slots 2 to 6, which are filled by view id. The root LinearLayout takes slot 0 and
        // the title takes slot 1, so mapBindings is asked for 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_back, 3);
        sViewsWithIds.put(R.id.addView, 4);
        sViewsWithIds.put(R.id.stateful, 5);
        sViewsWithIds.put(R.id.contentView, 6);
    }

    public final LinearLayout addView;
    public final FrameLayout contentView;
    private long mDirtyFlags;
    private String mTitle;
    private final LinearLayout mboundView0;
    public final StatefulLayout stateful;
    public final TextView title;
    public final RelativeLayout toolbar;
    public final ImageButton toolbarBack;

    public ActivityBaseStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Setting -1 marks every bit dirty until invalidateAll, at the end of the constructor,
        // replaces it with bit 2 alone.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addView = (LinearLayout) bindings[4];
        this.contentView = (FrameLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared on the root and on the title, the two views this binding fills by
        // slot rather than by id.
        this.mboundView0.setTag(null);
        this.stateful = (StatefulLayout) bindings[5];
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.toolbar = (RelativeLayout) bindings[2];
        this.toolbarBack = (ImageButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means "rebind everything". It is the only bit set right after construction, so
            // hasPendingBindings reports true until the first executeBindings runs.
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
        // Returns false for any id other than the title, so an unknown variable leaves mTitle and
        // the flags untouched.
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
            // OR-ing in bit 1 keeps a pending full-rebind bit. For example, flags 2 become 3, and
            // executeBindings still sees both.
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
            this.mDirtyFlags = 0;
        }
        String Title = this.mTitle;
        // Mask 3 covers the title bit and the full-rebind bit, so a null title is also written as
        // the TextView text during the first pass.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.title, Title);
        }
    }

    public static ActivityBaseStateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including none, throws a
        // RuntimeException that names the tag.
        if ("layout/activity_base_state_0".equals(view.getTag())) {
            return new ActivityBaseStateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
