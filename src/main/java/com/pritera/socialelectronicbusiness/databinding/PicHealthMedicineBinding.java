/*
 * Binds a form with seven picture slots to a presenter. Seven ImageViews in odd slots 1 to 13 call
 * the presenter's choosePic when tapped, and seven in even slots 2 to 14 call its deletePic. The
 * title and seven tip text views in slots 15 to 22 are only looked up. setPresenter and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * them and then gives all fourteen images one of two shared listener objects. Those objects are
 * created once and pointed at the current presenter on each pass.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;

public class PicHealthMedicineBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the views with no binding expression are listed: the title goes to slot 15 and the
     * seven tips to slots 16 to 22. The bound views fill slots 0 to 14.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.taxRegCertificateTip, 16);
        sViewsWithIds.put(R.id.healthPermitPicTip, 17);
        sViewsWithIds.put(R.id.healthCertificateTip, 18);
        sViewsWithIds.put(R.id.pharmacistLicenseTip, 19);
        sViewsWithIds.put(R.id.drugBusinessLicenseTip, 20);
        sViewsWithIds.put(R.id.medicalDeviceLicenseTip, 21);
        sViewsWithIds.put(R.id.goodsListPicTip, 22);
    }
    // views
    public final android.widget.ImageView drugBusinessLicense;
    public final android.widget.TextView drugBusinessLicenseTip;
    public final android.widget.ImageView goodsListPic;
    public final android.widget.TextView goodsListPicTip;
    public final android.widget.ImageView healthCertificate;
    public final android.widget.TextView healthCertificateTip;
    public final android.widget.ImageView healthPermitPic;
    public final android.widget.TextView healthPermitPicTip;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView10;
    private final android.widget.ImageView mboundView12;
    private final android.widget.ImageView mboundView14;
    private final android.widget.ImageView mboundView2;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView6;
    private final android.widget.ImageView mboundView8;
    public final android.widget.ImageView medicalDeviceLicense;
    public final android.widget.TextView medicalDeviceLicenseTip;
    public final android.widget.ImageView pharmacistLicense;
    public final android.widget.TextView pharmacistLicenseTip;
    public final android.widget.ImageView taxRegCertificate;
    public final android.widget.TextView taxRegCertificateTip;
    public final android.widget.TextView title;
    // variables
    private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter mPresenter;
    private com.pritera.socialelectronicbusiness.databinding.PicHealthMedicineBinding.OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
    private com.pritera.socialelectronicbusiness.databinding.PicHealthMedicineBinding.OnClickListenerImpl1 mPresenterDeletePicAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PicHealthMedicineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 23 slots, 0 to 22: the root, fourteen bound images, the title and seven
        // tips.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.drugBusinessLicense = (android.widget.ImageView) bindings[9];
        // Clears the lookup tag on each bound view once it is mapped; the id-mapped text views are
        // left alone.
        this.drugBusinessLicense.setTag(null);
        this.drugBusinessLicenseTip = (android.widget.TextView) bindings[20];
        this.goodsListPic = (android.widget.ImageView) bindings[13];
        this.goodsListPic.setTag(null);
        this.goodsListPicTip = (android.widget.TextView) bindings[22];
        this.healthCertificate = (android.widget.ImageView) bindings[5];
        this.healthCertificate.setTag(null);
        this.healthCertificateTip = (android.widget.TextView) bindings[18];
        this.healthPermitPic = (android.widget.ImageView) bindings[3];
        this.healthPermitPic.setTag(null);
        this.healthPermitPicTip = (android.widget.TextView) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.medicalDeviceLicense = (android.widget.ImageView) bindings[11];
        this.medicalDeviceLicense.setTag(null);
        this.medicalDeviceLicenseTip = (android.widget.TextView) bindings[21];
        this.pharmacistLicense = (android.widget.ImageView) bindings[7];
        this.pharmacistLicense.setTag(null);
        this.pharmacistLicenseTip = (android.widget.TextView) bindings[19];
        this.taxRegCertificate = (android.widget.ImageView) bindings[1];
        this.taxRegCertificate.setTag(null);
        this.taxRegCertificateTip = (android.widget.TextView) bindings[16];
        this.title = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // Marks everything dirty so the first pass attaches listeners even if no presenter is ever
        // set; with none set, every image gets a null listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits rather than adding to them; 0x2 on its own still
                // passes the 0x3 test below.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to clear them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 25 is accepted, and its value is cast to the presenter type, so a value of
     * another type throws ClassCastException. Every other id returns false.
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
        // The presenter is stored before bit 0x1 is set, so the rebind this requests reads the new
        // value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 25 that setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0 in the constructor), so this always returns
        // false and only the presenter setter or invalidateAll start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy and clears the flags in one locked step; a setPresenter call made after
            // this sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterChoosePicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeletePicAndroidViewViewOnClickListener = null;

        // Example: the constructor leaves 0x2, and a later setPresenter makes it 0x3. Either value
        // ANDed with 0x3 is nonzero, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both locals stay null and every image below loses its
                // click handler.
                if (presenter != null) {
                    // read presenter::choosePic(android.view.View)
                    presenterChoosePicAndroidViewViewOnClickListener = (((mPresenterChoosePicAndroidViewViewOnClickListener == null) ? (mPresenterChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterChoosePicAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::deletePic(android.view.View)
                    presenterDeletePicAndroidViewViewOnClickListener = (((mPresenterDeletePicAndroidViewViewOnClickListener == null) ? (mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterDeletePicAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Choose listeners go to slots 1, 3, 5, 7, 9, 11 and 13, and delete listeners to slots
            // 2, 4, 6, 8, 10, 12 and 14. Each call passes the tapped view, so the presenter must
            // tell the images apart from that view.
            this.drugBusinessLicense.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.goodsListPic.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.healthCertificate.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.healthPermitPic.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.medicalDeviceLicense.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.pharmacistLicense.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.taxRegCertificate.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
        }
    }

    public static PicHealthMedicineBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker; any other tag, including none,
        // throws RuntimeException naming the tag it found.
        if (!"layout/pic_health_medicine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PicHealthMedicineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value) {
            this.value = value;
            // A null presenter gives back null, so the caller gets no listener rather than one
            // that would call a method on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Sends the tapped image to the presenter's deletePic. value is set before this
            // listener is attached, since executeBindings only calls setValue with a presenter
            // that is not null.
            this.value.deletePic(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter value) {
            this.value = value;
            // Returns itself so it can be assigned directly as a view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Sends the tapped image to the presenter's choosePic. One shared instance serves all
            // seven choose images, so the argument is what tells them apart.
            this.value.choosePic(arg0); 
        }
    }
}
