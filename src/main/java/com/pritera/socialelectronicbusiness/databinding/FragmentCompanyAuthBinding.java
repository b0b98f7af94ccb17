/*
 * Binds the company authentication form layout to a CompanyAuthFragment.Presenter. The constructor
 * resolves every view once from the inflated tree. setPresenter or setVariable then stores the
 * presenter and marks it dirty, and a later executeBindings pass pushes presenter state into the
 * views. Four ObservableField<String> values on the presenter flow both ways: they are written
 * into two EditTexts and two TextViews, and the inverse listeners copy user edits back. Click
 * listeners on the picture views, delete icons and hint texts forward to presenter methods through
 * small reusable listener classes. One mDirtyFlags bit set, guarded by synchronized(this), is
 * shared by all these paths and decides which parts of executeBindings run.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.view.RectangFrameLayout;

/**
 * Views that have an id in the layout are public final fields. Views reached only through binding
 * expressions, with no id, stay private as mboundViewN, where N is their slot in the bindings
 * array.
 */
public class FragmentCompanyAuthBinding extends ViewDataBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here and finds every
     * view in the root tree alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slot indices for views that carry an id but no binding expression.
        // Slots 0 to 16 hold the tagged, bound views, so these eleven id-only views take 17
        // through 27, the last index of the 28-slot array built in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changeHintDes, 17);
        sViewsWithIds.put(R.id.lltIdCardImg, 18);
        sViewsWithIds.put(R.id.flt_layout1, 19);
        sViewsWithIds.put(R.id.idCardHint1, 20);
        sViewsWithIds.put(R.id.flt_layout2, 21);
        sViewsWithIds.put(R.id.idCardHint2, 22);
        sViewsWithIds.put(R.id.picHint3, 23);
        sViewsWithIds.put(R.id.llt_industry, 24);
        sViewsWithIds.put(R.id.flt_layout3, 25);
        sViewsWithIds.put(R.id.picHint4, 26);
        sViewsWithIds.put(R.id.recyclerView, 27);
    }
    // views
    public final android.widget.TextView businessLicense;
    /**
     * One of four AddPicImageViews (businessPic, idcardPic1, idcardPic2, licensePic) that share a
     * single choosePic click listener.
     */
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView businessPic;
    public final TextView changeHintDes;
    public final RectangFrameLayout fltLayout1;
    public final RectangFrameLayout fltLayout2;
    public final RectangFrameLayout fltLayout3;
    public final android.widget.TextView hintPic1;
    public final android.widget.TextView hintPic4;
    /**
     * Two-way bound to presenter.idCardCode: executeBindings writes the field into it, and
     * idCardCodeandroidTextAttrChanged copies edits back.
     */
    public final android.widget.EditText idCardCode;
    public final TextView idCardHint1;
    public final TextView idCardHint2;
    public final android.widget.EditText idCardName;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idcardPic1;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idcardPic2;
    public final android.widget.TextView license;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView licensePic;
    public final LinearLayout lltIdCardImg;
    public final LinearLayout lltIndustry;
    /**
     * Root ScrollView at slot 0, kept only so its tag can be cleared in the constructor; no
     * binding writes to it.
     */
    private final android.widget.ScrollView mboundView0;
    /**
     * The four ImageViews at slots 4, 7, 10 and 14 all receive the same deletePic listener in
     * executeBindings.
     */
    private final android.widget.ImageView mboundView10;
    private final android.widget.ImageView mboundView14;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView7;
    public final android.widget.TextView picHint1;
    public final android.widget.TextView picHint2;
    public final TextView picHint3;
    public final TextView picHint4;
    /**
     * Id-only view at slot 27; this binding sets nothing on it.
     */
    public final RecyclerView recyclerView;
    // variables
    private com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null and is created the first time executeBindings sees a
     * non-null presenter, then reused. setValue only swaps the presenter it calls into, so a later
     * rebind allocates no new listener. The classes differ only in which presenter method onClick
     * calls.
     */
    private OnClickListenerImpl1 mPresenterBusinssLicenseAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterLicenseAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterDeletePicAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterHintPic1AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterHintPic2AndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterHintPic3AndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterHintPic4AndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener businessLicenseandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires when businessLicense's text changes, through the watcher installed in
        // executeBindings, and copies that text into presenter.businessValidTime. It does nothing
        // while the presenter or that field is null, so edits made before a presenter is bound are
        // not stored.
        @Override
        public void onChange() {
            // Inverse of presenter.businessValidTime.get()
            //         is presenter.businessValidTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(businessLicense);
            // localize variables for thread safety
            // presenter.businessValidTime
            android.databinding.ObservableField<java.lang.String> presenterBusinessValidTime = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter presenter = mPresenter;
            // presenter.businessValidTime != null
            boolean presenterBusinessValidTimeJavaLangObjectNull = false;

            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterBusinessValidTime = presenter.businessValidTime;

                presenterBusinessValidTimeJavaLangObjectNull = (presenterBusinessValidTime) != (null);
                if (presenterBusinessValidTimeJavaLangObjectNull) {

                    // set notifies the registered callback, which reaches
                    // onChangePresenterBusinessValidTime, sets bit 0x2 and schedules another
                    // executeBindings pass that writes this value back into businessLicense.
                    presenterBusinessValidTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener idCardCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same round trip for the idCardCode EditText: typed text goes into presenter.idCardCode
        // and returns through dirty bit 0x4.
        @Override
        public void onChange() {
            // Inverse of presenter.idCardCode.get()
            //         is presenter.idCardCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardCode);
            // localize variables for thread safety
            // presenter.idCardCode != null
            boolean presenterIdCardCodeJavaLangObjectNull = false;
            // presenter
            com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter presenter = mPresenter;
            // presenter.idCardCode
            android.databinding.ObservableField<java.lang.String> presenterIdCardCode = null;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;

            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterIdCardCode = presenter.idCardCode;

                presenterIdCardCodeJavaLangObjectNull = (presenterIdCardCode) != (null);
                if (presenterIdCardCodeJavaLangObjectNull) {

                    // Writes only into the field object of the presenter bound at the moment of
                    // the edit, because mPresenter is read when the listener fires, not when the
                    // watcher was installed.
                    presenterIdCardCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener idCardNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies idCardName edits into presenter.idCardName; the change comes back to the view
        // through dirty bit 0x1.
        @Override
        public void onChange() {
            // Inverse of presenter.idCardName.get()
            //         is presenter.idCardName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardName);
            // localize variables for thread safety
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.idCardName
            android.databinding.ObservableField<java.lang.String> presenterIdCardName = null;
            // presenter.idCardName != null
            boolean presenterIdCardNameJavaLangObjectNull = false;
            // presenter
            com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter presenter = mPresenter;

            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterIdCardName = presenter.idCardName;

                presenterIdCardNameJavaLangObjectNull = (presenterIdCardName) != (null);
                if (presenterIdCardNameJavaLangObjectNull) {

                    presenterIdCardName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener licenseandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies edits of the license TextView into presenter.licenseValidTime; the change comes
        // back to the view through dirty bit 0x8.
        @Override
        public void onChange() {
            // Inverse of presenter.licenseValidTime.get()
            //         is presenter.licenseValidTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(license);
            // localize variables for thread safety
            // presenter.licenseValidTime != null
            boolean presenterLicenseValidTimeJavaLangObjectNull = false;
            // presenter
            com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter.licenseValidTime
            android.databinding.ObservableField<java.lang.String> presenterLicenseValidTime = null;

            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenterLicenseValidTime = presenter.licenseValidTime;

                presenterLicenseValidTimeJavaLangObjectNull = (presenterLicenseValidTime) != (null);
                if (presenterLicenseValidTimeJavaLangObjectNull) {

                    presenterLicenseValidTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): presenter.idCardName
        flag 1 (0x2L): presenter.businessValidTime
        flag 2 (0x4L): presenter.idCardCode
        flag 3 (0x8L): presenter.licenseValidTime
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * The 4 passed to super is the number of observable slots, matching local field ids 0 to 3
     * used by updateRegistration and onFieldChange. mapBindings walks root and fills a 28-entry
     * array: bound views land at their tag index and id-only views at the index from
     * sViewsWithIds.
     */
    public FragmentCompanyAuthBinding(android.databinding.DataBindingComponent bindingComponent, View root
    ) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.businessLicense = ((android.widget.TextView) bindings[12]);
        // Only views that carry a binding expression have their tag cleared once they sit in their
        // slot; id-only views such as changeHintDes are left as they are.
        this.businessLicense.setTag(null);
        this.businessPic = ((com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[9]);
        this.businessPic.setTag(null);
        this.changeHintDes = ((TextView) bindings[17]);
        this.fltLayout1 = ((RectangFrameLayout) bindings[19]);
        this.fltLayout2 = ((RectangFrameLayout) bindings[21]);
        this.fltLayout3 = ((RectangFrameLayout) bindings[25]);
        this.hintPic1 = ((android.widget.TextView) bindings[11]);
        this.hintPic1.setTag(null);
        this.hintPic4 = ((android.widget.TextView) bindings[15]);
        this.hintPic4.setTag(null);
        this.idCardCode = ((android.widget.EditText) bindings[2]);
        this.idCardCode.setTag(null);
        this.idCardHint1 = ((TextView) bindings[20]);
        this.idCardHint2 = ((TextView) bindings[22]);
        this.idCardName = ((android.widget.EditText) bindings[1]);
        this.idCardName.setTag(null);
        this.idcardPic1 = ((com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[3]);
        this.idcardPic1.setTag(null);
        this.idcardPic2 = ((com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[6]);
        this.idcardPic2.setTag(null);
        this.license = ((android.widget.TextView) bindings[16]);
        this.license.setTag(null);
        this.licensePic = ((com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[13]);
        this.licensePic.setTag(null);
        this.lltIdCardImg = ((LinearLayout) bindings[18]);
        this.lltIndustry = ((LinearLayout) bindings[24]);
        this.mboundView0 = ((android.widget.ScrollView) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView10 = ((android.widget.ImageView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView14 = ((android.widget.ImageView) bindings[14]);
        this.mboundView14.setTag(null);
        this.mboundView4 = ((android.widget.ImageView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView7 = ((android.widget.ImageView) bindings[7]);
        this.mboundView7.setTag(null);
        this.picHint1 = ((android.widget.TextView) bindings[5]);
        this.picHint1.setTag(null);
        this.picHint2 = ((android.widget.TextView) bindings[8]);
        this.picHint2.setTag(null);
        this.picHint3 = ((TextView) bindings[23]);
        this.picHint4 = ((TextView) bindings[26]);
        this.recyclerView = ((RecyclerView) bindings[27]);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // invalidateAll sets only bit 0x20, and every mask in executeBindings includes that bit.
        // The first pass therefore installs the text watchers and writes texts and listeners even
        // before any presenter exists; with no presenter, the texts become null and the click
        // listeners null.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because bit 0x20 on its own already selects every branch
     * of executeBindings, which makes other pending bits redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings, which zeroes the flags under the same
     * lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by numeric id. Only id 25 is accepted and routed to setPresenter; any other
     * id returns false and changes nothing. A non-null value that is not a Presenter makes the
     * cast throw ClassCastException, while null passes through as "no presenter".
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setPresenter((com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets bit 0x10. In executeBindings that bit falls within masks 0x30,
     * 0x31, 0x32, 0x34 and 0x38, so every listener and all four fields are read again from the new
     * presenter. Passing null clears the click listeners and blanks the four texts.
     */
    public void setPresenter(com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports id 25, the id setVariable accepts, to callbacks observing this binding.
        // requestRebind then schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterIdCardName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterBusinessValidTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterIdCardCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePresenterLicenseValidTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterIdCardName(android.databinding.ObservableField<java.lang.String> PresenterIdCardName, int fieldId) {
        // ObservableField.set reports its change as BR._all, so that is the only field id counted.
        // Bit 0x1 then selects the idCardName read and setText, both under mask 0x31.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterBusinessValidTime(android.databinding.ObservableField<java.lang.String> PresenterBusinessValidTime, int fieldId) {
        // Bit 0x2 selects the businessValidTime read and its setText on businessLicense, both
        // under mask 0x32.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterIdCardCode(android.databinding.ObservableField<java.lang.String> PresenterIdCardCode, int fieldId) {
        // Bit 0x4 selects the idCardCode read and setText under mask 0x34, leaving listeners and
        // other texts alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterLicenseValidTime(android.databinding.ObservableField<java.lang.String> PresenterLicenseValidTime, int fieldId) {
        // Bit 0x8 selects the licenseValidTime read and its setText on the license view under mask
        // 0x38.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the dirty bits and zeroes them in one locked step. A change arriving while the
        // views are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter presenter = mPresenter;
        // presenter::choosePic
        android.view.View.OnClickListener presenterChoosePicAndroidViewViewOnClickListener = null;
        // presenter::businssLicense
        android.view.View.OnClickListener presenterBusinssLicenseAndroidViewViewOnClickListener = null;
        // presenter::hintPic2
        android.view.View.OnClickListener presenterHintPic2AndroidViewViewOnClickListener = null;
        // presenter::hintPic1
        android.view.View.OnClickListener presenterHintPic1AndroidViewViewOnClickListener = null;
        // presenter::hintPic4
        android.view.View.OnClickListener presenterHintPic4AndroidViewViewOnClickListener = null;
        // presenter::hintPic3
        android.view.View.OnClickListener presenterHintPic3AndroidViewViewOnClickListener = null;
        // presenter::deletePic
        android.view.View.OnClickListener presenterDeletePicAndroidViewViewOnClickListener = null;
        // presenter::license
        android.view.View.OnClickListener presenterLicenseAndroidViewViewOnClickListener = null;
        // presenter.idCardName
        android.databinding.ObservableField<java.lang.String> presenterIdCardName = null;
        // presenter.licenseValidTime.get()
        java.lang.String presenterLicenseValidTimeGet = null;
        // presenter.businessValidTime != null
        boolean presenterBusinessValidTimeJavaLangObjectNull = false;
        // presenter.licenseValidTime != null
        boolean presenterLicenseValidTimeJavaLangObjectNull = false;
        // presenter.businessValidTime.get()
        java.lang.String presenterBusinessValidTimeGet = null;
        // presenter.licenseValidTime
        android.databinding.ObservableField<java.lang.String> presenterLicenseValidTime = null;
        // presenter.businessValidTime
        android.databinding.ObservableField<java.lang.String> presenterBusinessValidTime = null;
        // presenter.idCardCode != null
        boolean presenterIdCardCodeJavaLangObjectNull = false;
        // presenter.idCardCode.get()
        java.lang.String presenterIdCardCodeGet = null;
        // presenter.idCardName != null
        boolean presenterIdCardNameJavaLangObjectNull = false;
        // presenter.idCardCode
        android.databinding.ObservableField<java.lang.String> presenterIdCardCode = null;
        // presenter.idCardName.get()
        java.lang.String presenterIdCardNameGet = null;

        // 0x3f is the union of all six bits. If none is set nothing is read, and every later view
        // write is skipped as well, since each of their masks lies inside 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Listeners depend only on the presenter, so only bit 0x10 or 0x20 rebuilds them.
            // Example: a change to idCardCode alone gives flags 0x4, and 0x4 & 0x30 is 0, so the
            // listeners stay as they are.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read presenter != null
                    presenterJavaLangObjectNull = (presenter) != (null);
                // With a null presenter the listener locals stay null, and the block after this
                // batch passes null to every setOnClickListener.
                if (presenterJavaLangObjectNull) {

                    // setValue returns the listener itself here because presenter is non-null;
                    // only a null argument would make it return null.
                    presenterChoosePicAndroidViewViewOnClickListener = (((mPresenterChoosePicAndroidViewViewOnClickListener == null) ? (mPresenterChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterChoosePicAndroidViewViewOnClickListener).setValue(presenter));
                    presenterBusinssLicenseAndroidViewViewOnClickListener = (((mPresenterBusinssLicenseAndroidViewViewOnClickListener == null) ? (mPresenterBusinssLicenseAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterBusinssLicenseAndroidViewViewOnClickListener).setValue(presenter));
                    presenterHintPic2AndroidViewViewOnClickListener = (((mPresenterHintPic2AndroidViewViewOnClickListener == null) ? (mPresenterHintPic2AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterHintPic2AndroidViewViewOnClickListener).setValue(presenter));
                    presenterHintPic1AndroidViewViewOnClickListener = (((mPresenterHintPic1AndroidViewViewOnClickListener == null) ? (mPresenterHintPic1AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterHintPic1AndroidViewViewOnClickListener).setValue(presenter));
                    presenterHintPic4AndroidViewViewOnClickListener = (((mPresenterHintPic4AndroidViewViewOnClickListener == null) ? (mPresenterHintPic4AndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterHintPic4AndroidViewViewOnClickListener).setValue(presenter));
                    presenterHintPic3AndroidViewViewOnClickListener = (((mPresenterHintPic3AndroidViewViewOnClickListener == null) ? (mPresenterHintPic3AndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterHintPic3AndroidViewViewOnClickListener).setValue(presenter));
                    presenterDeletePicAndroidViewViewOnClickListener = (((mPresenterDeletePicAndroidViewViewOnClickListener == null) ? (mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterDeletePicAndroidViewViewOnClickListener).setValue(presenter));
                    presenterLicenseAndroidViewViewOnClickListener = (((mPresenterLicenseAndroidViewViewOnClickListener == null) ? (mPresenterLicenseAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterLicenseAndroidViewViewOnClickListener).setValue(presenter));
                }
            }
            // Reads idCardName when its own bit 0x1 or a presenter bit is set. For example, flags
            // 0x10 & 0x31 = 0x10, so a new presenter refreshes this field too.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (presenter != null) {
                        // read presenter.idCardName
                        presenterIdCardName = presenter.idCardName;
                    }
                    // Moves slot 0's change listener onto the current field object and drops the
                    // one on any previous presenter's field. With a null field the slot ends up
                    // unregistered and the text local stays null.
                    updateRegistration(0, presenterIdCardName);

                    if (presenterIdCardName != null) {
                        // read presenter.idCardName.get()
                        presenterIdCardNameGet = presenterIdCardName.get();
                    }
            }
            // Same pattern for businessValidTime under bit 0x2, re-registered in slot 1 so later
            // set calls reach onChangePresenterBusinessValidTime.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (presenter != null) {
                        // read presenter.businessValidTime
                        presenterBusinessValidTime = presenter.businessValidTime;
                    }
                    updateRegistration(1, presenterBusinessValidTime);

                    // read presenter.businessValidTime != null
                    presenterBusinessValidTimeJavaLangObjectNull = (presenterBusinessValidTime) != (null);
                if (presenterBusinessValidTimeJavaLangObjectNull) {

                    // read presenter.businessValidTime.get()
                    presenterBusinessValidTimeGet = presenterBusinessValidTime.get();
                }
            }
            // idCardCode under bit 0x4 in slot 2; a null presenter or null field leaves
            // presenterIdCardCodeGet null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (presenter != null) {
                        // read presenter.idCardCode
                        presenterIdCardCode = presenter.idCardCode;
                    }
                    updateRegistration(2, presenterIdCardCode);

                    if (presenterIdCardCode != null) {
                        // read presenter.idCardCode.get()
                        presenterIdCardCodeGet = presenterIdCardCode.get();
                    }
            }
            // licenseValidTime under bit 0x8 in slot 3, feeding the license TextView further down.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (presenter != null) {
                        // read presenter.licenseValidTime
                        presenterLicenseValidTime = presenter.licenseValidTime;
                    }
                    updateRegistration(3, presenterLicenseValidTime);

                    // read presenter.licenseValidTime != null
                    presenterLicenseValidTimeJavaLangObjectNull = (presenterLicenseValidTime) != (null);
                if (presenterLicenseValidTimeJavaLangObjectNull) {

                    // read presenter.licenseValidTime.get()
                    presenterLicenseValidTimeGet = presenterLicenseValidTime.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Views that share a presenter method share one listener object. The four
            // AddPicImageViews all use choosePic, and the ImageViews at slots 4, 7, 10 and 14 all
            // use deletePic, so only the View passed to onClick tells them apart.
            this.businessLicense.setOnClickListener(presenterBusinssLicenseAndroidViewViewOnClickListener);
            this.businessPic.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            // Receives the listener built from OnClickListenerImpl5, which calls
            // presenter.hintPic3.
            this.hintPic1.setOnClickListener(presenterHintPic3AndroidViewViewOnClickListener);
            this.hintPic4.setOnClickListener(presenterHintPic4AndroidViewViewOnClickListener);
            this.idcardPic1.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.idcardPic2.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.license.setOnClickListener(presenterLicenseAndroidViewViewOnClickListener);
            this.licensePic.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.picHint1.setOnClickListener(presenterHintPic1AndroidViewViewOnClickListener);
            this.picHint2.setOnClickListener(presenterHintPic2AndroidViewViewOnClickListener);
        }
        // Writes businessValidTime into businessLicense when bit 0x2, 0x10 or 0x20 is set; a null
        // presenter or null field writes null text.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.businessLicense, presenterBusinessValidTimeGet);
        }
        // Bit 0x20 is set only by invalidateAll, so the text watchers are installed once per full
        // invalidation, not on each presenter or text change. A later presenter is still reached
        // because each inverse listener reads mPresenter when it fires.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.businessLicense, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, businessLicenseandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.license, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, licenseandroidTextAttrChanged);
        }
        // Writes idCardCode into its EditText for bit 0x4, 0x10 or 0x20.
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardCode, presenterIdCardCodeGet);
        }
        // Writes idCardName into its EditText for bit 0x1, 0x10 or 0x20.
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardName, presenterIdCardNameGet);
        }
        // Writes licenseValidTime into the license TextView for bit 0x8, 0x10 or 0x20.
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.license, presenterLicenseValidTimeGet);
        }
    }

    /**
     * Accepts only a root view whose tag equals this layout's tag string. Any other tag, including
     * none, throws RuntimeException naming the tag found, before any view lookup.
     */
    public static FragmentCompanyAuthBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_company_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompanyAuthBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards clicks to; setValue replaces it on every rebind
         * that includes bit 0x10 or 0x20.
         */
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value;
        /**
         * Returns null for a null presenter so no listener gets installed; otherwise it returns
         * this so the call can feed setOnClickListener directly.
         */
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to presenter.choosePic; the four AddPicImageViews share this
         * listener.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.choosePic(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Installed on the businessLicense TextView and forwards its clicks to
         * presenter.businssLicense.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.businssLicense(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value;
        public OnClickListenerImpl2 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Installed on picHint2 and forwards to presenter.hintPic2.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic2(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value;
        public OnClickListenerImpl3 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Installed on picHint1 and forwards to presenter.hintPic1.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic1(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value;
        public OnClickListenerImpl4 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Installed on the hintPic4 TextView and forwards to presenter.hintPic4.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic4(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value;
        public OnClickListenerImpl5 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Installed on the hintPic1 TextView and forwards to presenter.hintPic3.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic3(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value;
        public OnClickListenerImpl6 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Shared by the four ImageViews at slots 4, 7, 10 and 14; presenter.deletePic receives
         * whichever one was clicked.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deletePic(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value;
        public OnClickListenerImpl7 setValue(com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Installed on the license TextView and forwards its clicks to presenter.license.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.license(arg0); 
        }
    }
}
