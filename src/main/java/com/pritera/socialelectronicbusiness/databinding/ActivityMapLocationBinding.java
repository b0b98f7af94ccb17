/*
 * Connects a map-location screen to a title string and a MapLocationActivity.Presenter. Each
 * setter stores its value, sets its dirty bit under the lock, notifies observers and asks for a
 * rebind. executeBindings then reads and clears the bits and updates only the views whose group is
 * set: the title text in mboundView2, and the click listeners on mboundView1, mboundView3 and
 * mboundView4. Three small listener classes forward clicks to the presenter's back, confirm and
 * myLocation methods; each is created once and re-pointed on later passes. The map view, pin and
 * location text are exposed by id only.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.MapLocationActivity;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * Binds activity_map_location: a map with a centre pin for picking the shop location. The title is
 * bound to the title text and the presenter handles back, my-location and confirm clicks.
 * Dirty bits: 0x1 title, 0x2 presenter, 0x4 full rebind.
 */
public class ActivityMapLocationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final TextView location;
    public final ImageView locationIcon;
    public final MapView mapview;
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final ImageView mboundView4;
    // variables
    private String mTitle;
    private MapLocationActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterConfirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterMyLocationAndroidViewViewOnClickListener;
    /**
     * Every bit set, so the binding counts as pending until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views looked up only by id take slots 5 to 7, after the root and the tagged views.
        sViewsWithIds.put(R.id.mapview, 5);
        sViewsWithIds.put(R.id.locationIcon, 6);
        sViewsWithIds.put(R.id.location, 7);
    }

    public ActivityMapLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 4 are the root and the views with expressions, found by tag, and slots 5 to 7
        // come from the id table, so the size 8 must stay one past the top slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.location = (TextView) bindings[7];
        this.locationIcon = (ImageView) bindings[6];
        this.mapview = (MapView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings matched on, once the view is held in
        // its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4L alone is part of every mask in executeBindings, so it redoes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing. A value of the wrong type fails the cast
        // with a ClassCastException.
        if (BR.title == variableId) {
            setTitle((String) variable);
            return true;
        } else if (BR.presenter == variableId) {
            setPresenter((MapLocationActivity.Presenter) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1 only, so the next pass rewrites the title text and leaves the listeners as they
     * are. A null title is stored as given.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Sets bit 0x2 only; the listeners change when the scheduled pass runs, not here.
     */
    public void setPresenter(MapLocationActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public MapLocationActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step keeps a bit that a setter sets during the
            // pass for the next pass, instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;

        // Example: after setTitle alone the flags are 0x1. 0x1 & 0x5 is 1, so the text is set, and
        // 0x1 & 0x6 is 0, so the listeners are untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        MapLocationActivity.Presenter presenter = mPresenter;
        View.OnClickListener presenterBackListener = null;
        View.OnClickListener presenterConfirmListener = null;
        View.OnClickListener presenterMyLocationListener = null;

        // Example: after setPresenter alone the flags are 0x2. 0x2 & 0x5 is 0 and 0x2 & 0x6 is 2,
        // so only the listeners are redone.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null presenter leaves every listener null, so the views get none.
            if (presenter != null) {
                // read presenter::back
                presenterBackListener = ((mPresenterBackAndroidViewViewOnClickListener == null) ? (mPresenterBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterBackAndroidViewViewOnClickListener).setValue(presenter);
                // read presenter::confirm
                presenterConfirmListener = ((mPresenterConfirmAndroidViewViewOnClickListener == null) ? (mPresenterConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterConfirmAndroidViewViewOnClickListener).setValue(presenter);
                // read presenter::myLocation
                presenterMyLocationListener = ((mPresenterMyLocationAndroidViewViewOnClickListener == null) ? (mPresenterMyLocationAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterMyLocationAndroidViewViewOnClickListener).setValue(presenter);
            }
            // Passing null removes the view's click handler.
            this.mboundView1.setOnClickListener(presenterBackListener);
            this.mboundView3.setOnClickListener(presenterConfirmListener);
            this.mboundView4.setOnClickListener(presenterMyLocationListener);
        }
    }

    /**
     * Forwards a click to presenter.back. setValue returns null for a null presenter, so the
     * listener is attached only while it holds one.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MapLocationActivity.Presenter value;

        public OnClickListenerImpl setValue(MapLocationActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.back(arg0);
        }
    }

    /**
     * Follows the same pattern but forwards to confirm; it is attached to mboundView3.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private MapLocationActivity.Presenter value;

        public OnClickListenerImpl1 setValue(MapLocationActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.confirm(arg0);
        }
    }

    /**
     * Follows the same pattern but forwards to myLocation; it is attached to mboundView4.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private MapLocationActivity.Presenter value;

        public OnClickListenerImpl2 setValue(MapLocationActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.myLocation(arg0);
        }
    }

    public static ActivityMapLocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_map_location carries this tag.
        if (!"layout/activity_map_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMapLocationBinding(bindingComponent, view);
    }
}
