/*
 * Connects the views of a shop base-info form to a CompanyShopBaseInfoActivity.Presenter, so that
 * taps on the category, city, location, picture and delete views and on the bottom button call the
 * matching Presenter method. The constructor resolves the inflated tree into a 27-slot array,
 * keeps each slot in a field, and calls invalidateAll so a first bind is scheduled. setPresenter,
 * or setVariable with BR.presenter, stores the presenter, raises dirty bit 0x1 and asks for a
 * rebind. executeBindings then reads and clears the dirty bits and attaches reusable listener
 * objects that wrap the current presenter. mDirtyFlags is the state these methods share, and each
 * read or write of it is done while synchronized on this.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ContentCompanyShopBaseInfoBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding-array slots 19 to 26, for views found by id rather than by a
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 18 are not listed here because mapBindings finds those views by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageInfo, 19);
        sViewsWithIds.put(R.id.quaInfo, 20);
        sViewsWithIds.put(R.id.licenseName, 21);
        sViewsWithIds.put(R.id.name, 22);
        sViewsWithIds.put(R.id.address, 23);
        sViewsWithIds.put(R.id.shopIconTip, 24);
        sViewsWithIds.put(R.id.shopFaceTip, 25);
        sViewsWithIds.put(R.id.shopEnvTip, 26);
    }
    // views
    public final android.widget.EditText address;
    public final android.widget.TextView baseInfo;
    public final android.widget.TextView city;
    public final android.widget.ImageView deleteImg1;
    public final android.widget.ImageView deleteImg2;
    public final android.widget.ImageView deleteImg3;
    public final android.widget.ImageView deleteImg4;
    public final android.widget.ImageView deleteImg5;
    public final android.widget.ImageView deleteImg6;
    public final android.widget.ImageView deleteImg7;
    public final android.widget.TextView imageInfo;
    public final android.widget.EditText licenseName;
    public final android.widget.TextView location;
    /**
     * The root ScrollView and the bottom Button have no public field, because the layout gives
     * them no id.
     */
    private final android.widget.ScrollView mboundView0;
    /**
     * This is the only Button, and it receives the nextStep listener.
     */
    private final android.widget.Button mboundView18;
    public final android.widget.EditText name;
    public final android.widget.TextView quaInfo;
    public final android.widget.ImageView shopEnv1;
    public final android.widget.ImageView shopEnv2;
    public final android.widget.ImageView shopEnv3;
    public final android.widget.TextView shopEnvTip;
    public final android.widget.ImageView shopFace1;
    public final android.widget.ImageView shopFace2;
    public final android.widget.ImageView shopFace3;
    public final android.widget.TextView shopFaceTip;
    public final android.widget.ImageView shopIcon;
    public final android.widget.TextView shopIconTip;
    // variables
    private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind with a non-null presenter and then reused,
     * so rebinding allocates no new objects.
     */
    private OnClickListenerImpl1 mPresenterChooseCityAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterNextStepAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterLocationAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterCompanyCategoryActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterDeletePicAndroidViewViewOnClickListener;

    public ContentCompanyShopBaseInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means the binding observes no observable fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // Fills the 27-slot array from the root: tagged views go to slots 0 to 18, and the
        // id-mapped views go to slots 19 to 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.address = (android.widget.EditText) bindings[23];
        this.baseInfo = (android.widget.TextView) bindings[1];
        // Views found by binding tag have that tag cleared once they are captured, so it no longer
        // sits on the view.
        this.baseInfo.setTag(null);
        this.city = (android.widget.TextView) bindings[2];
        this.city.setTag(null);
        this.deleteImg1 = (android.widget.ImageView) bindings[5];
        this.deleteImg1.setTag(null);
        this.deleteImg2 = (android.widget.ImageView) bindings[7];
        this.deleteImg2.setTag(null);
        this.deleteImg3 = (android.widget.ImageView) bindings[9];
        this.deleteImg3.setTag(null);
        this.deleteImg4 = (android.widget.ImageView) bindings[11];
        this.deleteImg4.setTag(null);
        this.deleteImg5 = (android.widget.ImageView) bindings[13];
        this.deleteImg5.setTag(null);
        this.deleteImg6 = (android.widget.ImageView) bindings[15];
        this.deleteImg6.setTag(null);
        this.deleteImg7 = (android.widget.ImageView) bindings[17];
        this.deleteImg7.setTag(null);
        // Views found through sViewsWithIds carry no binding tag, so their tags are left as they
        // are.
        this.imageInfo = (android.widget.TextView) bindings[19];
        this.licenseName = (android.widget.EditText) bindings[21];
        this.location = (android.widget.TextView) bindings[3];
        this.location.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.Button) bindings[18];
        this.mboundView18.setTag(null);
        this.name = (android.widget.EditText) bindings[22];
        this.quaInfo = (android.widget.TextView) bindings[20];
        this.shopEnv1 = (android.widget.ImageView) bindings[12];
        this.shopEnv1.setTag(null);
        this.shopEnv2 = (android.widget.ImageView) bindings[14];
        this.shopEnv2.setTag(null);
        this.shopEnv3 = (android.widget.ImageView) bindings[16];
        this.shopEnv3.setTag(null);
        this.shopEnvTip = (android.widget.TextView) bindings[26];
        this.shopFace1 = (android.widget.ImageView) bindings[6];
        this.shopFace1.setTag(null);
        this.shopFace2 = (android.widget.ImageView) bindings[8];
        this.shopFace2.setTag(null);
        this.shopFace3 = (android.widget.ImageView) bindings[10];
        this.shopFace3.setTag(null);
        this.shopFaceTip = (android.widget.TextView) bindings[25];
        this.shopIcon = (android.widget.ImageView) bindings[4];
        this.shopIcon.setTag(null);
        this.shopIconTip = (android.widget.TextView) bindings[24];
        // Marks the root so that later lookups from the root view can find this binding.
        setRootTag(root);
        // Sets the catch-all dirty bit and schedules the first executeBindings, so the views get
        // their listeners even before a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns the value rather than OR-ing it in, which drops any earlier bits; bit
                // 0x2 alone is enough, because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, only this binding's own flags decide whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the presenter variable is known here; any other id returns false, so the caller can
        // tell the variable was ignored.
        if (BR.presenter == variableId) {
            setPresenter((com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter Presenter) {
        // The field is written outside the lock, and only the dirty bit is set inside it.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 records that the presenter changed; executeBindings clears it after reading
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // Schedules executeBindings rather than running it here, so several setter calls in a row
        // lead to a single rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered and so no field change can
        // make the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs during binding raises
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter presenter = mPresenter;
        // The listeners start as null, so with a null presenter every view below gets a null click
        // listener and any earlier handler is removed.
        OnClickListenerImpl presenterChoosePicAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterChooseCityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterNextStepAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presenterLocationAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterCompanyCategoryActivityAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 presenterDeletePicAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers both a presenter change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (presenter != null) {
                    // read presenter::choosePic
                    if (mPresenterChoosePicAndroidViewViewOnClickListener == null) {mPresenterChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl();}
                    presenterChoosePicAndroidViewViewOnClickListener = mPresenterChoosePicAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::chooseCity
                    if (mPresenterChooseCityAndroidViewViewOnClickListener == null) {mPresenterChooseCityAndroidViewViewOnClickListener = new OnClickListenerImpl1();}
                    presenterChooseCityAndroidViewViewOnClickListener = mPresenterChooseCityAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::nextStep
                    if (mPresenterNextStepAndroidViewViewOnClickListener == null) {mPresenterNextStepAndroidViewViewOnClickListener = new OnClickListenerImpl2();}
                    presenterNextStepAndroidViewViewOnClickListener = mPresenterNextStepAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::location
                    if (mPresenterLocationAndroidViewViewOnClickListener == null) {mPresenterLocationAndroidViewViewOnClickListener = new OnClickListenerImpl3();}
                    presenterLocationAndroidViewViewOnClickListener = mPresenterLocationAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::companyCategoryActivity
                    if (mPresenterCompanyCategoryActivityAndroidViewViewOnClickListener == null) {mPresenterCompanyCategoryActivityAndroidViewViewOnClickListener = new OnClickListenerImpl4();}
                    presenterCompanyCategoryActivityAndroidViewViewOnClickListener = mPresenterCompanyCategoryActivityAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::deletePic
                    if (mPresenterDeletePicAndroidViewViewOnClickListener == null) {mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl5();}
                    presenterDeletePicAndroidViewViewOnClickListener = mPresenterDeletePicAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The category text, city, location and bottom button each get their own Presenter
            // method.
            this.baseInfo.setOnClickListener(presenterCompanyCategoryActivityAndroidViewViewOnClickListener);
            this.city.setOnClickListener(presenterChooseCityAndroidViewViewOnClickListener);
            // One deletePic listener is shared by all seven delete icons, so the Presenter must
            // use the View argument to tell which icon was tapped.
            this.deleteImg1.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg2.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg3.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg4.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg5.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg6.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg7.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.location.setOnClickListener(presenterLocationAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(presenterNextStepAndroidViewViewOnClickListener);
            // One choosePic listener serves the seven picture slots: three environment images,
            // three face images and the shop icon. As with the delete icons, the tapped View tells
            // them apart.
            this.shopEnv1.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.shopEnv2.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.shopEnv3.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.shopFace1.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.shopFace2.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.shopFace3.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.shopIcon.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that the clicks are forwarded to; it is replaced each time executeBindings
         * calls setValue.
         */
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter keeps a listener from being attached that would
            // fail on a null value when clicked.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped view to choosePic, for example shopEnv2 or shopIcon.
            this.value.choosePic(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding taps on the city view to chooseCity.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The city TextView is the only view that uses this listener.
            this.value.chooseCity(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding taps on the bottom Button to nextStep.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextStep(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding taps on the location view to location.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.location(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding taps on the baseInfo view to
     * companyCategoryActivity.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl4 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.companyCategoryActivity(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding taps on any of the seven delete icons to
     * deletePic.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl5 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The argument is the tapped delete icon, for example deleteImg4, which lets the
            // Presenter work out which picture to remove.
            this.value.deletePic(arg0); 
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/

    public static ContentCompanyShopBaseInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not exactly "layout/content_company_shop_base_info_0"; a
        // view inflated from another layout, or one with no tag, fails here with a
        // RuntimeException that names the tag it found.
        if (!"layout/content_company_shop_base_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Building the binding also runs invalidateAll, so a rebind is already pending when this
        // returns.
        return new ContentCompanyShopBaseInfoBinding(bindingComponent, view);
    }
}
