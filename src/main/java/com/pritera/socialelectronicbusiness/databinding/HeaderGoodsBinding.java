/*
 * Binds the goods header layout to a GoodsActivity.Presenter so that taps on the camera view call
 * the presenter's camera method and taps on the add-pictures view call addPictures. The
 * constructor maps the view tree once into final fields and calls invalidateAll, so the first bind
 * pass always runs. setPresenter registers the presenter for change notices, marks bit 0x1 and
 * requests a rebind, and onFieldChange routes presenter changes to the same bit. executeBindings
 * copies and clears the dirty bits under the lock, then points two cached listener objects at the
 * current presenter and attaches them.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsActivity;
import com.pritera.socialelectronicbusiness.BR;

public class HeaderGoodsBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 2 are not listed by id; they are the views whose tags the constructor clears
     * after mapping.
     */
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showPictures, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.indicatorView, 5);
        sViewsWithIds.put(R.id.goodsName, 6);
        sViewsWithIds.put(R.id.batchManagement, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.goodsStock, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.llt_goodsCode, 12);
        sViewsWithIds.put(R.id.et_goodsCode, 13);
        sViewsWithIds.put(R.id.scanCode, 14);
    }

    /**
     * Bit 0x1 marks a changed presenter and 0x2 a full invalidate; starting at -1 sets every bit,
     * so a bind pass is pending from construction.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout addPictures;
    public final TextView batchManagement;
    public final ImageView camera;
    public final EditText etGoodsCode;
    public final EditText goodsName;
    public final EditText goodsStock;
    public final TextView indicatorView;
    public final View line;
    public final View line1;
    public final LinearLayout lltGoodsCode;
    /**
     * Listener objects are kept across rebinds, so a new presenter only retargets them through
     * setValue instead of allocating new ones.
     */
    private OnClickListenerImpl1 mPresenterAddPicturesAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterCameraAndroidViewViewOnClickListener;
    private GoodsActivity.Presenter mPresenter;
    private final ScrollView rootScrollView;
    public final EditText price;
    public final ImageView scanCode;
    public final FrameLayout showPictures;
    public final ViewPager viewPager;

    public HeaderGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, matching the single registration slot 0 that setPresenter uses
        // for the presenter.
        super(bindingComponent, root, 1);
        // 15 slots, 0 to 14: the three tagged views plus the twelve ids listed in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addPictures = (LinearLayout)bindings[2];
        this.addPictures.setTag(null);
        this.batchManagement = (TextView)bindings[7];
        this.camera = (ImageView)bindings[1];
        this.camera.setTag(null);
        this.etGoodsCode = (EditText)bindings[13];
        this.goodsName = (EditText)bindings[6];
        this.goodsStock = (EditText)bindings[10];
        this.indicatorView = (TextView)bindings[5];
        this.line = (View)bindings[11];
        this.line1 = (View)bindings[9];
        this.lltGoodsCode = (LinearLayout)bindings[12];
        this.rootScrollView = (ScrollView)bindings[0];
        this.rootScrollView.setTag(null);
        this.price = (EditText)bindings[8];
        this.scanCode = (ImageView)bindings[14];
        this.showPictures = (FrameLayout)bindings[3];
        this.viewPager = (ViewPager)bindings[4];
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces the first pass, so the click listeners are set (to null) even before any
        // presenter arrives.
        invalidateAll();
    }

    public void invalidateAll() {

        synchronized(this) {
                // Assigning replaces any pending 0x1 bit, which loses nothing because
                // executeBindings tests the mask 0x3 and either bit triggers the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the presenter id is accepted; any other id returns false so the caller knows this
        // binding did not take the value.
        if (BR.presenter == variableId) {
            setPresenter((GoodsActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(GoodsActivity.Presenter Presenter) {
        // Registers the presenter as observable slot 0, replacing any earlier one, so its change
        // notices reach onFieldChange with localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((GoodsActivity.Presenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(GoodsActivity.Presenter Presenter, int fieldId) {
        // Only fieldId 0 marks the presenter dirty; notices for any other field return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterCameraAndroidViewViewOnClickListener = null;
        GoodsActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterAddPicturesAndroidViewViewOnClickListener = null;

        // Either dirty bit recomputes both listeners; with a null presenter both stay null.
        if ((dirtyFlags & 0x3L) != 0) {


                // Each listener is created on first use and then only retargeted; setValue returns
                // the listener itself because the presenter here is non-null.
                if (presenter != null) {
                    // read presenter::camera
                    presenterCameraAndroidViewViewOnClickListener = (((mPresenterCameraAndroidViewViewOnClickListener == null) ? (mPresenterCameraAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterCameraAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::addPictures
                    presenterAddPicturesAndroidViewViewOnClickListener = (((mPresenterAddPicturesAndroidViewViewOnClickListener == null) ? (mPresenterAddPicturesAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterAddPicturesAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here removes the earlier one, which is what happens after
            // setPresenter(null).
            this.addPictures.setOnClickListener(presenterAddPicturesAndroidViewViewOnClickListener);
            this.camera.setOnClickListener(presenterCameraAndroidViewViewOnClickListener);
        }
    }
    public static HeaderGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/header_goods_0"; any other tag, or none, throws
        // instead of binding the wrong layout.
        if (!"layout/header_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderGoodsBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the presenter's camera method; executeBindings only attaches it after
     * setValue was given a non-null presenter.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GoodsActivity.Presenter value;
        public OnClickListenerImpl setValue(GoodsActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter so the result can go straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.camera(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks are forwarded to the presenter's addPictures
     * method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private GoodsActivity.Presenter value;
        public OnClickListenerImpl1 setValue(GoodsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addPictures(arg0);
        }
    }
}
