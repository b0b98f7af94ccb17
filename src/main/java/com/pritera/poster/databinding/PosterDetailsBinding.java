/*
 * Gathers the poster editor's twelve views as typed fields, so the holder can fill the poster
 * layers and wire the bar and the controls. The constructor maps the tree once into thirteen
 * slots, casts each to its declared type and flags a full refresh. No variables are bound, so each
 * rebind only clears the flags, and all view content is set outside the binding.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.poster.R;

/**
 * Binding for activity_poster_details, the template editor: the top bar (back, show/hide controls,
 * share), the poster (background image, the image layers below and above it, the text layer) and
 * the bottom controls.
 */
public class PosterDetailsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each put fixes a view's slot, from backButton at 1 through extraLayout at 12, with the
        // root at 0. Reordering or adding ids here shifts the slots, so the slot count of 13 and
        // every cast in the constructor must change in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.toggleButton, 2);
        sViewsWithIds.put(R.id.secondShareButton, 3);
        sViewsWithIds.put(R.id.posterContainer, 4);
        sViewsWithIds.put(R.id.posterLayout, 5);
        sViewsWithIds.put(R.id.bottomImageLayer, 6);
        sViewsWithIds.put(R.id.backgroundImage, 7);
        sViewsWithIds.put(R.id.topImageLayer, 8);
        sViewsWithIds.put(R.id.textLayer, 9);
        sViewsWithIds.put(R.id.controlsLayout, 10);
        sViewsWithIds.put(R.id.shareButton, 11);
        sViewsWithIds.put(R.id.extraLayout, 12);
    }

    // views
    private final RelativeLayout mboundView0;
    public final ImageView backButton;
    public final TextView toggleButton;
    public final TextView secondShareButton;
    public final ScrollView posterContainer;
    public final RelativeLayout posterLayout;
    public final FrameLayout bottomImageLayer;
    public final ImageView backgroundImage;
    public final FrameLayout topImageLayer;
    public final FrameLayout textLayer;
    public final LinearLayout controlsLayout;
    public final TextView shareButton;
    public final LinearLayout extraLayout;
    // others
    private long mDirtyFlags = -1L;

    public PosterDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 covers the root plus the twelve ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.toggleButton = (TextView) bindings[2];
        this.secondShareButton = (TextView) bindings[3];
        // Each cast must match the layout's view type at that slot; posterContainer, for example,
        // has to be a ScrollView or construction throws ClassCastException.
        this.posterContainer = (ScrollView) bindings[4];
        this.posterLayout = (RelativeLayout) bindings[5];
        this.bottomImageLayer = (FrameLayout) bindings[6];
        this.backgroundImage = (ImageView) bindings[7];
        this.topImageLayer = (FrameLayout) bindings[8];
        this.textLayer = (FrameLayout) bindings[9];
        this.controlsLayout = (LinearLayout) bindings[10];
        this.shareButton = (TextView) bindings[11];
        this.extraLayout = (LinearLayout) bindings[12];
        setRootTag(root);
        // Leaves the full-refresh bit set and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, which loses nothing because 0x1 is the only bit.
            mDirtyFlags = 0x1L;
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
        // There are no variables, so all ids return false and callers can tell that nothing was
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The read and the clear share one lock, so a flag set in the meantime cannot be wiped
            // without being seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PosterDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from activity_poster_details, including ones with no tag.
        if (!"layout/activity_poster_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PosterDetailsBinding(bindingComponent, view);
    }
}
