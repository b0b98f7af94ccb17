/*
 * Connects the views of a company shop data form to click handlers on a
 * CompanyShopDataActivity.Presenter. The constructor finds 27 views under the root and keeps typed
 * references to them. It then calls invalidateAll, which schedules a first rebind. setPresenter
 * stores the presenter and marks it dirty. executeBindings reads and clears the dirty bits under a
 * lock, wraps each of six presenter methods in a reusable listener, and attaches those listeners
 * to the clickable views. A null presenter leaves every listener null, so rebinding with null
 * removes all click handling.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity;

/**
 * Holds the views as public final fields, plus one private presenter variable and a bit set
 * recording which parts still need binding.
 */
public class ContentCompanyShopDataBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null and resolves only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array. The eight views listed here are
     * found by id. The constructor does not clear their tags, and they never receive a listener.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 19 to 26 follow the slots 0 to 18 used by the views whose tags the constructor
        // clears and which take part in binding.
        sViewsWithIds.put(R.id.quaInfo, 19);
        sViewsWithIds.put(R.id.artificialPerson, 20);
        sViewsWithIds.put(R.id.idcard, 21);
        sViewsWithIds.put(R.id.idcardPic1Tip, 22);
        sViewsWithIds.put(R.id.idcardPic2Tip, 23);
        sViewsWithIds.put(R.id.idcardPic3Tip, 24);
        sViewsWithIds.put(R.id.businessPicTip, 25);
        sViewsWithIds.put(R.id.picLayout, 26);
    }
    // views
    public final TextView IDType;
    public final ImageView additionLicense1;
    public final ImageView additionLicense2;
    public final ImageView additionLicense3;
    public final EditText artificialPerson;
    public final TextView baseInfo;
    public final ImageView businessPic;
    public final TextView businessPicTip;
    public final ImageView deleteImg1;
    public final ImageView deleteImg2;
    public final ImageView deleteImg3;
    public final ImageView deleteImg4;
    public final ImageView deleteImg5;
    public final ImageView deleteImg6;
    public final ImageView deleteImg7;
    public final EditText idcard;
    public final ImageView idcardPic1;
    public final TextView idcardPic1Tip;
    public final ImageView idcardPic2;
    public final TextView idcardPic2Tip;
    public final ImageView idcardPic3;
    public final TextView idcardPic3Tip;
    public final TextView imageInfo;
    /**
     * The root ScrollView (slot 0) and the button in slot 18 stay private. The button is reached
     * only through the nextStep listener set in executeBindings.
     */
    private final ScrollView mboundView0;
    private final Button mboundView18;
    public final LinearLayout picLayout;
    public final TextView quaInfo;
    // variables
    private CompanyShopDataActivity.Presenter mPresenter;
    /**
     * Each field caches one wrapper per presenter method. Later rebinds reuse the same object and
     * only swap its presenter, instead of allocating new listeners.
     */
    private OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterCompanyCategoryActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterCompanyInfoActivityAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterDeletePicAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterNextStepAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterSelectCardTypeAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ContentCompanyShopDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 27 is the size of the slot array, covering indices 0 to 26, which are shared by the
        // tagged views and the sViewsWithIds entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Clearing the tag on each bound view removes the marker used to locate it, so only the
        // root keeps a binding tag (set by setRootTag below).
        this.IDType = (TextView) bindings[3];
        this.IDType.setTag(null);
        this.additionLicense1 = (ImageView) bindings[12];
        this.additionLicense1.setTag(null);
        this.additionLicense2 = (ImageView) bindings[14];
        this.additionLicense2.setTag(null);
        this.additionLicense3 = (ImageView) bindings[16];
        this.additionLicense3.setTag(null);
        // Id-located views such as this EditText keep their tag untouched.
        this.artificialPerson = (EditText) bindings[20];
        this.baseInfo = (TextView) bindings[1];
        this.baseInfo.setTag(null);
        this.businessPic = (ImageView) bindings[10];
        this.businessPic.setTag(null);
        this.businessPicTip = (TextView) bindings[25];
        this.deleteImg1 = (ImageView) bindings[5];
        this.deleteImg1.setTag(null);
        this.deleteImg2 = (ImageView) bindings[7];
        this.deleteImg2.setTag(null);
        this.deleteImg3 = (ImageView) bindings[9];
        this.deleteImg3.setTag(null);
        this.deleteImg4 = (ImageView) bindings[11];
        this.deleteImg4.setTag(null);
        this.deleteImg5 = (ImageView) bindings[13];
        this.deleteImg5.setTag(null);
        this.deleteImg6 = (ImageView) bindings[15];
        this.deleteImg6.setTag(null);
        this.deleteImg7 = (ImageView) bindings[17];
        this.deleteImg7.setTag(null);
        this.idcard = (EditText) bindings[21];
        this.idcardPic1 = (ImageView) bindings[4];
        this.idcardPic1.setTag(null);
        this.idcardPic1Tip = (TextView) bindings[22];
        this.idcardPic2 = (ImageView) bindings[6];
        this.idcardPic2.setTag(null);
        this.idcardPic2Tip = (TextView) bindings[23];
        this.idcardPic3 = (ImageView) bindings[8];
        this.idcardPic3.setTag(null);
        this.idcardPic3Tip = (TextView) bindings[24];
        this.imageInfo = (TextView) bindings[2];
        this.imageInfo.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (Button) bindings[18];
        this.mboundView18.setTag(null);
        this.picLayout = (LinearLayout) bindings[26];
        this.quaInfo = (TextView) bindings[19];
        // Order matters here: the root is tagged first, and invalidateAll then sets the dirty bits
        // and requests the first pass of executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, for example right after setPresenter and before
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 25 is the presenter, the same id passed to notifyPropertyChanged in
     * setPresenter. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 25 :
                setPresenter((CompanyShopDataActivity.Presenter) variable);
                return true;
        }
        return false;
    }

    /**
     * The field is written outside the lock, and only the dirty bit is set under it. Observers are
     * notified before the rebind is requested.
     */
    public void setPresenter(CompanyShopDataActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public CompanyShopDataActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setPresenter call that arrives
        // during binding sets a fresh bit and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterChoosePicAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterCompanyInfoActivityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterNextStepAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterCompanyCategoryActivityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeletePicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSelectCardTypeAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either bit. For example, flags 0x1 after setPresenter give 0x1 & 0x3 =
        // 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the presenter is null, all six locals stay null. Each wrapper is created on
                // first use and then reused, and setValue points it at the current presenter.
                if (presenter != null) {
                    // read presenter::choosePic
                    presenterChoosePicAndroidViewViewOnClickListener = (((mPresenterChoosePicAndroidViewViewOnClickListener == null) ? (mPresenterChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterChoosePicAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::companyInfoActivity
                    presenterCompanyInfoActivityAndroidViewViewOnClickListener = (((mPresenterCompanyInfoActivityAndroidViewViewOnClickListener == null) ? (mPresenterCompanyInfoActivityAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterCompanyInfoActivityAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::nextStep
                    presenterNextStepAndroidViewViewOnClickListener = (((mPresenterNextStepAndroidViewViewOnClickListener == null) ? (mPresenterNextStepAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterNextStepAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::companyCategoryActivity
                    presenterCompanyCategoryActivityAndroidViewViewOnClickListener = (((mPresenterCompanyCategoryActivityAndroidViewViewOnClickListener == null) ? (mPresenterCompanyCategoryActivityAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterCompanyCategoryActivityAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::deletePic
                    presenterDeletePicAndroidViewViewOnClickListener = (((mPresenterDeletePicAndroidViewViewOnClickListener == null) ? (mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterDeletePicAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::selectCardType
                    presenterSelectCardTypeAndroidViewViewOnClickListener = (((mPresenterSelectCardTypeAndroidViewViewOnClickListener == null) ? (mPresenterSelectCardTypeAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterSelectCardTypeAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Seven image slots (three ID card pictures, the business picture and three additional
            // licences) share the choosePic listener, and the seven delete icons share deletePic.
            // The clicked View is passed through, so the presenter can tell which view fired.
            this.IDType.setOnClickListener(presenterSelectCardTypeAndroidViewViewOnClickListener);
            this.additionLicense1.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.additionLicense2.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.additionLicense3.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.baseInfo.setOnClickListener(presenterCompanyCategoryActivityAndroidViewViewOnClickListener);
            this.businessPic.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.deleteImg1.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg2.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg3.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg4.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg5.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg6.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.deleteImg7.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.idcardPic1.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.idcardPic2.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.idcardPic3.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.imageInfo.setOnClickListener(presenterCompanyInfoActivityAndroidViewViewOnClickListener);
            // The slot-18 button drives nextStep. baseInfo and imageInfo open the category and
            // company info actions respectively.
            this.mboundView18.setOnClickListener(presenterNextStepAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter captured by the most recent setValue. onClick calls it without a null check.
         */
        private CompanyShopDataActivity.Presenter value;
        /**
         * Returns null for a null presenter, so executeBindings installs no listener instead of a
         * wrapper with nothing to call.
         */
        public OnClickListenerImpl setValue(CompanyShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the presenter's choosePic.
            this.value.choosePic(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but dispatching to companyInfoActivity (used by
     * imageInfo).
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl1 setValue(CompanyShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.companyInfoActivity(arg0); 
        }
    }
    /**
     * Same pattern, dispatching to nextStep for the slot-18 button.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl2 setValue(CompanyShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextStep(arg0); 
        }
    }
    /**
     * Same pattern, dispatching to companyCategoryActivity for baseInfo.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl3 setValue(CompanyShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.companyCategoryActivity(arg0); 
        }
    }
    /**
     * Same pattern, dispatching to deletePic for all seven delete icons.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl4 setValue(CompanyShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deletePic(arg0); 
        }
    }
    /**
     * Same pattern, dispatching to selectCardType for IDType.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private CompanyShopDataActivity.Presenter value;
        public OnClickListenerImpl5 setValue(CompanyShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectCardType(arg0); 
        }
    }

    /**
     * Binds an already-inflated view only if its tag equals the layout's marker string. A missing
     * (null) tag or any other tag fails the equals check and throws a RuntimeException that
     * includes the actual tag.
     */
    public static ContentCompanyShopDataBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/content_company_shop_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentCompanyShopDataBinding(bindingComponent, view);
    }
}
