/*
 * Holds the views of the poster module's entry screen and routes clicks on five tiles to the five
 * open methods of a PosterDayDayActivity.ClickHandler. The constructor fills seven slots through
 * mapBindings and clears the tiles' binding tags. setHandler records the handler, raises bit 0x1,
 * notifies observers of BR.handler and requests a rebind. executeBindings then takes and clears
 * mDirtyFlags under the lock and, when either bit of 0x3 is set, rebuilds all five listeners from
 * the handler captured at that moment. Until a handler is set and a pass runs, the tiles have no
 * listeners.
 */
package com.pritera.poster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.poster.R;
import com.pritera.poster.ui.PosterDayDayActivity;
import com.pritera.socialelectronicbusiness.BR;

/**
 * Binding for activity_poster_day_day, the poster module's entry screen: the advertising image and
 * the five tiles, whose clicks go to the handler. Dirty bits: 0x1 handler, 0x2 everything.
 */
public class ActivityPosterDayDayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the advertising image has an id; slots 1 to 5 are the five tiles, found by their
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.advertisingImage, 6);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Tiles in slot order: 1 calls openPosterListType1, 2 openPosterListType2, 3
     * openPictureSelector, 4 openMaterialCenter and 5 openFeedback.
     */
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView5;
    public final ImageView advertisingImage;
    // variables
    private PosterDayDayActivity.ClickHandler mHandler;
    // others
    private long mDirtyFlags = -1L;

    public ActivityPosterDayDayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag-bound view has its binding tag cleared once it is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.advertisingImage = (ImageView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; 0x2 alone passes executeBindings'
            // 0x3 mask and rebuilds every listener.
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
        if (BR.handler == variableId) {
            // An object of another type under BR.handler throws ClassCastException at this cast.
            setHandler((PosterDayDayActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setHandler(PosterDayDayActivity.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the handler property changed; this runs before the
        // rebind request.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public PosterDayDayActivity.ClickHandler getHandler() {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so a setHandler made during binding is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Each listener captures this final local, so a click reaches the handler that was in
        // place at bind time.
        final PosterDayDayActivity.ClickHandler handler = mHandler;
        // Example: a setHandler on a fresh binding, before its first pass, leaves 0x2|0x1 = 0x3,
        // and a later setHandler alone leaves 0x1; both pass this test.
        if ((dirtyFlags & 0x3L) != 0) {
            // a null handler clears the listeners, so the views stop responding
            this.mboundView1.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.openPosterListType1(v);
                }
            });
            this.mboundView2.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.openPosterListType2(v);
                }
            });
            this.mboundView3.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.openPictureSelector(v);
                }
            });
            this.mboundView4.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.openMaterialCenter(v);
                }
            });
            this.mboundView5.setOnClickListener(handler == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.openFeedback(v);
                }
            });
        }
    }

    public static ActivityPosterDayDayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this layout's, or a null tag, throws with the actual tag in the
        // message.
        if (!"layout/activity_poster_day_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPosterDayDayBinding(bindingComponent, view);
    }
}
