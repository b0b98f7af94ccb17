/*
 * Binds a form with three picture slots to a presenter. ImageViews in slots 1, 3 and 5 call the
 * presenter's choosePic when tapped, and those in slots 2, 4 and 6 call its deletePic. Three tip
 * text views in slots 7 to 9 are only looked up. setPresenter and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. executeBindings clears those bits and gives the six images one
 * of two cached listener objects, each pointed at the current presenter.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;

public class PicRestaurantServiceBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each tip view's id to its slot, 7 to 9. There is no title entry, and the bound views
     * take slots 0 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.restaurantServicePicTip, 7);
        sViewsWithIds.put(R.id.healthPermitPicTip, 8);
        sViewsWithIds.put(R.id.menuListPicTip, 9);
    }
    // views
    public final android.widget.ImageView healthPermitPic;
    public final android.widget.TextView healthPermitPicTip;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView6;
    public final android.widget.ImageView menuListPic;
    public final android.widget.TextView menuListPicTip;
    public final android.widget.ImageView restaurantServicePic;
    public final android.widget.TextView restaurantServicePicTip;
    // variables
    private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter mPresenter;
    private com.pritera.socialelectronicbusiness.databinding.PicRestaurantServiceBinding.OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
    private com.pritera.socialelectronicbusiness.databinding.PicRestaurantServiceBinding.OnClickListenerImpl1 mPresenterDeletePicAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PicRestaurantServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 10 slots: the root, six bound images and three tips.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.healthPermitPic = (android.widget.ImageView) bindings[3];
        // A bound view's lookup tag is cleared once the view is held in a field.
        this.healthPermitPic.setTag(null);
        this.healthPermitPicTip = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.menuListPic = (android.widget.ImageView) bindings[5];
        this.menuListPic.setTag(null);
        this.menuListPicTip = (android.widget.TextView) bindings[9];
        this.restaurantServicePic = (android.widget.ImageView) bindings[1];
        this.restaurantServicePic.setTag(null);
        this.restaurantServicePicTip = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Forces one full pass, so each image gets a listener, or null if no presenter has been
        // set by then.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits rather than ORing them in; 0x2 still meets the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles only variable id 25, casting the value to the presenter type, so a value of another
     * type throws ClassCastException. Other ids return false, and nothing is stored or scheduled
     * for them.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 25 :
                setPresenter((com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setPresenter(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter Presenter) {
        // Stored before the dirty bit is set, so the rebind requested below sees this presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor observes no fields (count 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; a later change sets new bits and
            // leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterChoosePicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeletePicAndroidViewViewOnClickListener = null;

        // Example: only setPresenter since the last pass leaves 0x1, and 0x1 & 0x3 = 1 is nonzero,
        // so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null presenter leaves both locals null, so every image loses its click
                // handler.
                if (presenter != null) {
                    // read presenter::choosePic(android.view.View)
                    presenterChoosePicAndroidViewViewOnClickListener = (((mPresenterChoosePicAndroidViewViewOnClickListener == null) ? (mPresenterChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterChoosePicAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::deletePic(android.view.View)
                    presenterDeletePicAndroidViewViewOnClickListener = (((mPresenterDeletePicAndroidViewViewOnClickListener == null) ? (mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterDeletePicAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Choose listeners go to slots 1, 3 and 5, and delete listeners to slots 2, 4 and 6.
            // The presenter gets the tapped view and must tell the images apart from it.
            this.healthPermitPic.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.menuListPic.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.restaurantServicePic.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
        }
    }

    public static PicRestaurantServiceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a root without this layout's tag, so a view from another
        // layout is never cast into these fields.
        if (!"layout/pic_restaurant_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PicRestaurantServiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value) {
            this.value = value;
            // Gives back null for a null presenter, leaving the view without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Sends the tapped image to deletePic; the presenter was not null when this listener
            // was attached.
            this.value.deletePic(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value) {
            this.value = value;
            // Returns itself so the call result can be set straight onto the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Sends the tapped image to choosePic; the shared instance relies on this argument to
            // tell the three images apart.
            this.value.choosePic(arg0); 
        }
    }
}
