/*
 * Wraps the material download screen's view tree and routes clicks on the save text view to the
 * bound activity's downImage. The constructor resolves each view into a slot of the array that
 * mapBindings returns and keeps it in a field. setActivity or invalidateAll raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and reattaches the listener. The save view responds only after a non-null activity
 * is set and a pass has run.
 */
package com.pritera.poster.databinding;

import com.pritera.socialelectronicbusiness.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.poster.R;
import com.pritera.poster.ui.MaterialDownloadActivity;

/**
 * Binding for activity_material_download: the pager of poster images, previous/next, the page
 * counter, the image name and the save button, which calls the activity's downImage. Dirty bits:
 * 0x1 activity, 0x2 everything.
 */
public class ActivityMaterialDownloadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; for example
        // R.id.viewPager goes to slot 1, so bindings[1] is cast to ViewPager. Slot 0 is the root,
        // and slot 6 has no entry here, so it is filled from the view's binding tag, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.previousButton, 2);
        sViewsWithIds.put(R.id.pageIndexText, 3);
        sViewsWithIds.put(R.id.nextButton, 4);
        sViewsWithIds.put(R.id.imageNameText, 5);
    }

    // views
    private final LinearLayout mboundView0;
    public final ViewPager viewPager;
    public final ImageView previousButton;
    public final TextView pageIndexText;
    public final ImageView nextButton;
    public final TextView imageNameText;
    private final TextView mboundView6;
    // variables
    private MaterialDownloadActivity mActivity;
    // others
    private long mDirtyFlags = -1L;

    public ActivityMaterialDownloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6, hold the root, the five id-mapped views and the save view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.previousButton = (ImageView) bindings[2];
        this.pageIndexText = (TextView) bindings[3];
        this.nextButton = (ImageView) bindings[4];
        this.imageNameText = (TextView) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full rebind; executeBindings tests the mask 0x3, so either this bit
            // or the activity bit reattaches the listener.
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
        if (BR.activity == variableId) {
            // An object of another type under BR.activity fails this cast with ClassCastException;
            // other ids return false, meaning they name no variable here.
            setActivity((MaterialDownloadActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(MaterialDownloadActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Raises only the activity bit; the requested pass reads mActivity when it runs, so it
            // uses whichever activity was set last.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public MaterialDownloadActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags inside one lock means a setActivity made while binding
            // runs raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Captured in a final local so the listener keeps the activity seen at bind time, even if
        // mActivity changes before the click.
        final MaterialDownloadActivity activity = mActivity;
        if ((dirtyFlags & 0x3L) != 0) {
            // a null activity clears the listeners, so the views stop responding
            this.mboundView6.setOnClickListener(activity == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.downImage(v);
                }
            });
        }
    }

    public static ActivityMaterialDownloadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; a view from another layout, or one with a
        // null tag, throws here with its actual tag in the message.
        if (!"layout/activity_material_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMaterialDownloadBinding(bindingComponent, view);
    }
}
