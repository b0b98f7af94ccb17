/*
 * Exposes the QR picture popup's three TextView buttons as typed fields for the holder to wire. No
 * variables are bound. The constructor maps the tree into four slots and flags a full refresh, and
 * every rebind merely clears the flags.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.poster.R;

/**
 * Binding for pop_poster_details2, the actions offered for a tapped QR-code picture: replace,
 * rotate and make a QR code.
 */
public class PopupSimpleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // replaceButton, rotateButton and actionButton take slots 1 to 3 behind the root at 0,
        // matching the size of 4. The first two ids also appear in PopupEditBinding, but each
        // binding maps only its own tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.replaceButton, 1);
        sViewsWithIds.put(R.id.rotateButton, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
    }

    // views
    private final LinearLayout mboundView0;
    public final TextView replaceButton;
    public final TextView rotateButton;
    public final TextView actionButton;
    // others
    private long mDirtyFlags = -1L;

    public PopupSimpleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        this.replaceButton = (TextView) bindings[1];
        this.rotateButton = (TextView) bindings[2];
        this.actionButton = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh is the only state this binding tracks.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports work left to do until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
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
    }

    public static PopupSimpleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view was inflated from pop_poster_details2, naming the tag it found.
        if (!"layout/pop_poster_details2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupSimpleBinding(bindingComponent, view);
    }
}
