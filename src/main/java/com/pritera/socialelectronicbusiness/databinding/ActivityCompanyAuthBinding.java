/*
 * Binds a company authentication form to a presenter object. Two text-entry fields and two text
 * views mirror four ObservableField<String> values on the presenter in both directions, and a set
 * of picture, hint and delete views forward clicks to presenter methods. All pending work lives in
 * one bit mask, mDirtyFlags: bits 0 to 3 stand for the four observable fields, bit 4 for the
 * presenter reference and bit 5 for a full refresh. setPresenter, the field-change callbacks and
 * invalidateAll only set bits and request a rebind, and executeBindings later reads and clears the
 * mask and touches only the views whose bits are set. Typing flows back through four
 * InverseBindingListener instances that write the view text into the matching field.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.BR;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthActivity;
import com.pritera.socialelectronicbusiness.view.AddPicImageView;
import com.pritera.socialelectronicbusiness.view.RectangFrameLayout;

/**
 * Holds final references to the views in the layout, all found once in the constructor; the root
 * scroll view and the four delete icons are private because only this class sets their listeners.
 */
public class ActivityCompanyAuthBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included sub-layouts, so mapBindings has nothing extra
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry an id but no binding expression to their slot in
     * the 28-entry array built by mapBindings; slots 0 to 16 go to the views that do have bindings
     * and are located by tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each pair fixes the array index at which the constructor casts the view; changing a
        // number here without changing the matching bindings[...] read would hand the wrong view
        // to a field or throw ClassCastException.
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
    @NonNull
    public final TextView businessLicense;
    @NonNull
    public final AddPicImageView businessPic;
    @NonNull
    public final TextView changeHintDes;
    @NonNull
    public final RectangFrameLayout fltLayout1;
    @NonNull
    public final RectangFrameLayout fltLayout2;
    @NonNull
    public final RectangFrameLayout fltLayout3;
    @NonNull
    public final TextView hintPic1;
    @NonNull
    public final TextView hintPic4;
    @NonNull
    public final EditText idCardCode;
    @NonNull
    public final TextView idCardHint1;
    @NonNull
    public final TextView idCardHint2;
    @NonNull
    public final EditText idCardName;
    @NonNull
    public final AddPicImageView idcardPic1;
    @NonNull
    public final AddPicImageView idcardPic2;
    @NonNull
    public final TextView license;
    @NonNull
    public final AddPicImageView licensePic;
    @NonNull
    public final LinearLayout lltIdCardImg;
    @NonNull
    public final LinearLayout lltIndustry;
    /**
     * Slot 0, the root of the layout; it gets no bindings of its own, but its tag is cleared like
     * the other bound views.
     */
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * The four delete icons receive the same deletePic listener in executeBindings and are not
     * exposed to callers.
     */
    @NonNull
    private final ImageView deleteIcon10;
    @NonNull
    private final ImageView deleteIcon14;
    @NonNull
    private final ImageView deleteIcon4;
    @NonNull
    private final ImageView deleteIcon7;
    @NonNull
    public final TextView picHint1;
    @NonNull
    public final TextView picHint2;
    @NonNull
    public final TextView picHint3;
    @NonNull
    public final TextView picHint4;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until setPresenter runs; every read below checks it, so a binding without a presenter
     * shows null text and leaves the click listeners unset.
     */
    @Nullable
    private CompanyAuthActivity.Presenter mPresenter;

    // cached click listeners, reused across rebinds
    private OnClickListenerImpl mChoosePicClickListener;
    private OnClickListenerImpl1 mBusinssLicenseClickListener;
    private OnClickListenerImpl2 mHintPic2ClickListener;
    private OnClickListenerImpl3 mHintPic1ClickListener;
    private OnClickListenerImpl4 mHintPic4ClickListener;
    private OnClickListenerImpl5 mHintPic3ClickListener;
    private OnClickListenerImpl6 mDeletePicClickListener;
    private OnClickListenerImpl7 mLicenseClickListener;

    /**
     * Starts with all bits set, but the constructor's invalidateAll immediately overwrites it with
     * 0x20; every read and write happens inside synchronized(this) because setters and field
     * callbacks change it outside the binding pass.
     */
    private long mDirtyFlags = -1;

    /**
     * Resolves all views from the inflated root, clears their binding tags, attaches this binding
     * to the root and schedules the first full bind; the presenter must be supplied later through
     * setPresenter or setVariable.
     */
    public ActivityCompanyAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 tells the base class how many observable slots to keep, matching the registration
        // ids 0 to 3 used in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings walks the view tree once and returns a 28-entry array; views with binding
        // expressions land at the index carried in their tag, the others at the index from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.businessLicense = (TextView) bindings[12];
        // Clearing the tag after lookup removes the marker that mapBindings used, so it is done
        // only for views that carry bindings; views found by id, such as changeHintDes below, are
        // left alone.
        this.businessLicense.setTag(null);
        this.businessPic = (AddPicImageView) bindings[9];
        this.businessPic.setTag(null);
        this.changeHintDes = (TextView) bindings[17];
        this.fltLayout1 = (RectangFrameLayout) bindings[19];
        this.fltLayout2 = (RectangFrameLayout) bindings[21];
        this.fltLayout3 = (RectangFrameLayout) bindings[25];
        this.hintPic1 = (TextView) bindings[11];
        this.hintPic1.setTag(null);
        this.hintPic4 = (TextView) bindings[15];
        this.hintPic4.setTag(null);
        this.idCardCode = (EditText) bindings[2];
        this.idCardCode.setTag(null);
        this.idCardHint1 = (TextView) bindings[20];
        this.idCardHint2 = (TextView) bindings[22];
        this.idCardName = (EditText) bindings[1];
        this.idCardName.setTag(null);
        this.idcardPic1 = (AddPicImageView) bindings[3];
        this.idcardPic1.setTag(null);
        this.idcardPic2 = (AddPicImageView) bindings[6];
        this.idcardPic2.setTag(null);
        this.license = (TextView) bindings[16];
        this.license.setTag(null);
        this.licensePic = (AddPicImageView) bindings[13];
        this.licensePic.setTag(null);
        this.lltIdCardImg = (LinearLayout) bindings[18];
        this.lltIndustry = (LinearLayout) bindings[24];
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.deleteIcon10 = (ImageView) bindings[10];
        this.deleteIcon10.setTag(null);
        this.deleteIcon14 = (ImageView) bindings[14];
        this.deleteIcon14.setTag(null);
        this.deleteIcon4 = (ImageView) bindings[4];
        this.deleteIcon4.setTag(null);
        this.deleteIcon7 = (ImageView) bindings[7];
        this.deleteIcon7.setTag(null);
        this.picHint1 = (TextView) bindings[5];
        this.picHint1.setTag(null);
        this.picHint2 = (TextView) bindings[8];
        this.picHint2.setTag(null);
        // picHint3 and picHint4 come from id slots and never get a click listener in this class,
        // unlike picHint1 and picHint2.
        this.picHint3 = (TextView) bindings[23];
        this.picHint4 = (TextView) bindings[26];
        this.recyclerView = (RecyclerView) bindings[27];
        // Stores this binding on the root view so DataBindingUtil can return this instance for
        // that root instead of mapping the views again.
        setRootTag(root);
        // Without this call nothing would be shown or wired until some setter ran, because
        // executeBindings acts only on set bits.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20 because bit 5 alone is enough: every mask tested in
     * executeBindings includes 0x20, so all four texts, all listeners and the text watchers are
     * refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, meaning a setter, field change or invalidateAll has happened
     * since the last executeBindings cleared the mask.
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
     * Generic entry point keyed by variable id. Only id 25, the same id that setPresenter
     * notifies, is accepted; any other id returns false and changes nothing. The cast throws
     * ClassCastException if an object of another type is passed for id 25.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setPresenter((CompanyAuthActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 4, which every mask in executeBindings except the text-watcher one includes, so a
     * new presenter re-reads all four fields, moves the observer registrations to them and rebinds
     * every click listener; passing null clears the texts and listeners on the next pass.
     */
    public void setPresenter(@Nullable CompanyAuthActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 25 changed before the rebind is requested.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed ObservableField changes; localFieldId is the slot
     * given to updateRegistration: 0 idCardName, 1 businessValidTime, 2 idCardCode, 3
     * licenseValidTime. Returning true makes the base class request a rebind, and unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterIdCardName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePresenterBusinessValidTime((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePresenterIdCardCode((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePresenterLicenseValidTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all, which ObservableField.set sends) sets bit 0, so
     * only the idCardName text is rewritten on the next pass; any other property id returns false
     * and leaves the view untouched.
     */
    private boolean onChangePresenterIdCardName(ObservableField<String> Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, setting bit 0x2, so only the businessLicense text is rewritten on
     * the next pass.
     */
    private boolean onChangePresenterBusinessValidTime(ObservableField<String> Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2, setting bit 0x4, so only the idCardCode text is rewritten on the
     * next pass.
     */
    private boolean onChangePresenterIdCardCode(ObservableField<String> Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3, setting bit 0x8, so only the license text is rewritten on the next
     * pass.
     */
    private boolean onChangePresenterLicenseValidTime(ObservableField<String> Presenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending work in one pass: listeners are rebuilt under mask 0x30, each field is
     * re-read under its own mask, and view setters run afterwards from the collected locals. For
     * example, a change to idCardCode alone leaves the mask at 0x4, so only the 0x34 branch reads
     * idCardCode and only that EditText gets setText; a new presenter (0x10) runs every branch
     * except the 0x20 text-watcher one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change arriving while views are being updated sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every local starts null, so a skipped branch or a null presenter leaves null for the
        // setters below; each setter runs only under the same mask as its read, so values from
        // skipped branches are never written.
        OnClickListenerImpl mChoosePicEventHandlerOnClickChoosePicAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mPresenterBusinssLicenseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mPresenterHintPic2AndroidViewViewOnClickListener = null;
        CompanyAuthActivity.Presenter presenter = mPresenter;
        java.lang.String idCardNameGet = null;
        OnClickListenerImpl3 mPresenterHintPic1AndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 mPresenterHintPic4AndroidViewViewOnClickListener = null;
        java.lang.String businessValidTimeGet = null;
        android.databinding.ObservableField<java.lang.String> presenterBusinessValidTime = null;
        OnClickListenerImpl5 mPresenterHintPic3AndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 mPresenterDeletePicAndroidViewViewOnClickListener = null;
        java.lang.String idCardCodeGet = null;
        android.databinding.ObservableField<java.lang.String> presenterLicenseValidTime = null;
        android.databinding.ObservableField<java.lang.String> presenterIdCardName = null;
        android.databinding.ObservableField<java.lang.String> presenterIdCardCode = null;
        java.lang.String licenseValidTimeGet = null;
        OnClickListenerImpl7 mPresenterLicenseAndroidViewViewOnClickListener = null;

        // 0x3f covers all six bits, so the reads are skipped entirely only when the mask is empty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners are built only when the presenter or a full refresh is pending and a
            // presenter exists; with a null presenter the locals stay null and the views below
            // lose their click listeners.
            if ((dirtyFlags & 0x30L) != 0 && presenter != null) {
                    // read Presenter::choosePic
                    mChoosePicEventHandlerOnClickChoosePicAndroidViewViewOnClickListener = mChoosePicClickListener;
        
                if (mChoosePicClickListener == null) {
                    mChoosePicEventHandlerOnClickChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mChoosePicClickListener = mChoosePicEventHandlerOnClickChoosePicAndroidViewViewOnClickListener;
                }
                // setValue stores the presenter and returns the listener itself, or null for a
                // null presenter; here the presenter is non-null, so the local always ends up as
                // the cached listener.
                mChoosePicEventHandlerOnClickChoosePicAndroidViewViewOnClickListener = mChoosePicEventHandlerOnClickChoosePicAndroidViewViewOnClickListener.setValue(presenter);
                    // read Presenter::businssLicense
                    mPresenterBusinssLicenseAndroidViewViewOnClickListener = mBusinssLicenseClickListener;
        
                if (mBusinssLicenseClickListener == null) {
                    mPresenterBusinssLicenseAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    mBusinssLicenseClickListener = mPresenterBusinssLicenseAndroidViewViewOnClickListener;
                }
                mPresenterBusinssLicenseAndroidViewViewOnClickListener = mPresenterBusinssLicenseAndroidViewViewOnClickListener.setValue(presenter);
                    // read Presenter::hintPic2
                    mPresenterHintPic2AndroidViewViewOnClickListener = mHintPic2ClickListener;
        
                if (mHintPic2ClickListener == null) {
                    mPresenterHintPic2AndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    mHintPic2ClickListener = mPresenterHintPic2AndroidViewViewOnClickListener;
                }
                mPresenterHintPic2AndroidViewViewOnClickListener = mPresenterHintPic2AndroidViewViewOnClickListener.setValue(presenter);
                    // read Presenter::hintPic1
                    mPresenterHintPic1AndroidViewViewOnClickListener = mHintPic1ClickListener;
        
                if (mHintPic1ClickListener == null) {
                    mPresenterHintPic1AndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    mHintPic1ClickListener = mPresenterHintPic1AndroidViewViewOnClickListener;
                }
                mPresenterHintPic1AndroidViewViewOnClickListener = mPresenterHintPic1AndroidViewViewOnClickListener.setValue(presenter);
                    // read Presenter::hintPic4
                    mPresenterHintPic4AndroidViewViewOnClickListener = mHintPic4ClickListener;
        
                if (mHintPic4ClickListener == null) {
                    mPresenterHintPic4AndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    mHintPic4ClickListener = mPresenterHintPic4AndroidViewViewOnClickListener;
                }
                mPresenterHintPic4AndroidViewViewOnClickListener = mPresenterHintPic4AndroidViewViewOnClickListener.setValue(presenter);
                    // read Presenter::hintPic3
                    mPresenterHintPic3AndroidViewViewOnClickListener = mHintPic3ClickListener;
        
                if (mHintPic3ClickListener == null) {
                    mPresenterHintPic3AndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    mHintPic3ClickListener = mPresenterHintPic3AndroidViewViewOnClickListener;
                }
                mPresenterHintPic3AndroidViewViewOnClickListener = mPresenterHintPic3AndroidViewViewOnClickListener.setValue(presenter);
                    // read Presenter::deletePic
                    mPresenterDeletePicAndroidViewViewOnClickListener = mDeletePicClickListener;
        
                if (mDeletePicClickListener == null) {
                    mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    mDeletePicClickListener = mPresenterDeletePicAndroidViewViewOnClickListener;
                }
                mPresenterDeletePicAndroidViewViewOnClickListener = mPresenterDeletePicAndroidViewViewOnClickListener.setValue(presenter);
                    // read Presenter::license
                    mPresenterLicenseAndroidViewViewOnClickListener = mLicenseClickListener;
        
                if (mLicenseClickListener == null) {
                    mPresenterLicenseAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                    mLicenseClickListener = mPresenterLicenseAndroidViewViewOnClickListener;
                }
                mPresenterLicenseAndroidViewViewOnClickListener = mPresenterLicenseAndroidViewViewOnClickListener.setValue(presenter);
            }
            // Bit 0 plus bits 4 and 5: re-read idCardName when the field itself, the presenter or
            // everything changed.
            if ((dirtyFlags & 0x31L) != 0) {
                        if (presenter != null) {
                            // read Presenter::idCardName
                            presenterIdCardName = presenter.idCardName;
                        }
                        // Registers slot 0 on the current field object, replacing the previous
                        // registration; with a null presenter or field it unregisters, so the
                        // field of a replaced presenter stops triggering rebinds.
                        updateRegistration(0, presenterIdCardName);


                        // A null field yields null text rather than a NullPointerException.
                        if (presenterIdCardName != null) {
                            // read Presenter::idCardName.get()
                            idCardNameGet = presenterIdCardName.get();
                        }
            }
            // Same scheme for businessValidTime with bit 1 and slot 1.
            if ((dirtyFlags & 0x32L) != 0) {
                        if (presenter != null) {
                            // read Presenter::businessValidTime
                            presenterBusinessValidTime = presenter.businessValidTime;
                        }
                        updateRegistration(1, presenterBusinessValidTime);


                        if (presenterBusinessValidTime != null) {
                            // read Presenter::businessValidTime.get()
                            businessValidTimeGet = presenterBusinessValidTime.get();
                        }
            }
            // Same scheme for idCardCode with bit 2 and slot 2.
            if ((dirtyFlags & 0x34L) != 0) {
                        if (presenter != null) {
                            // read Presenter::idCardCode
                            presenterIdCardCode = presenter.idCardCode;
                        }
                        updateRegistration(2, presenterIdCardCode);


                        if (presenterIdCardCode != null) {
                            // read Presenter::idCardCode.get()
                            idCardCodeGet = presenterIdCardCode.get();
                        }
            }
            // Same scheme for licenseValidTime with bit 3 and slot 3.
            if ((dirtyFlags & 0x38L) != 0) {
                        if (presenter != null) {
                            // read Presenter::licenseValidTime
                            presenterLicenseValidTime = presenter.licenseValidTime;
                        }
                        updateRegistration(3, presenterLicenseValidTime);


                        if (presenterLicenseValidTime != null) {
                            // read Presenter::licenseValidTime.get()
                            licenseValidTimeGet = presenterLicenseValidTime.get();
                        }
            }
        }
        // Click listeners are reassigned only when the presenter or everything changed; a change
        // to a text field leaves them as they are.
        if ((dirtyFlags & 0x30L) != 0) {

            this.businessLicense.setOnClickListener(mPresenterBusinssLicenseAndroidViewViewOnClickListener);
            // The same choosePic listener goes to all four picture views, and the same deletePic
            // listener to all four delete icons; each onClick passes the clicked view on, so the
            // presenter method receives which one was tapped.
            this.businessPic.setOnClickListener(mChoosePicEventHandlerOnClickChoosePicAndroidViewViewOnClickListener);
            this.hintPic1.setOnClickListener(mPresenterHintPic3AndroidViewViewOnClickListener);
            this.hintPic4.setOnClickListener(mPresenterHintPic4AndroidViewViewOnClickListener);
            this.idcardPic1.setOnClickListener(mChoosePicEventHandlerOnClickChoosePicAndroidViewViewOnClickListener);
            this.idcardPic2.setOnClickListener(mChoosePicEventHandlerOnClickChoosePicAndroidViewViewOnClickListener);
            this.license.setOnClickListener(mPresenterLicenseAndroidViewViewOnClickListener);
            this.licensePic.setOnClickListener(mChoosePicEventHandlerOnClickChoosePicAndroidViewViewOnClickListener);
            this.deleteIcon10.setOnClickListener(mPresenterDeletePicAndroidViewViewOnClickListener);
            this.deleteIcon14.setOnClickListener(mPresenterDeletePicAndroidViewViewOnClickListener);
            this.deleteIcon4.setOnClickListener(mPresenterDeletePicAndroidViewViewOnClickListener);
            this.deleteIcon7.setOnClickListener(mPresenterDeletePicAndroidViewViewOnClickListener);
            this.picHint1.setOnClickListener(mPresenterHintPic1AndroidViewViewOnClickListener);
            this.picHint2.setOnClickListener(mPresenterHintPic2AndroidViewViewOnClickListener);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text matches what it
        // already shows, which keeps a value typed by the user from being written straight back
        // into the same view.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.businessLicense, businessValidTimeGet);
        }
        // Only a full refresh reaches this branch, so the four text watchers are installed at
        // construction and on later invalidateAll calls, not on presenter or text changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // The before-change and on-change callbacks are null; only the last argument is
            // active, and it runs the inverse listener that copies the text into the presenter.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.businessLicense, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, businessLicenseandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.license, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, licenseandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardCode, idCardCodeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardName, idCardNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.license, licenseValidTimeGet);
        }
    }
    /**
     * Runs after each text change in businessLicense and copies the view text into
     * presenter.businessValidTime; the set fires the field's change callback, which sets bit 1 and
     * rebinds the same text, where setText sees no difference and stops.
     */
    private InverseBindingListener businessLicenseandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Presenter.businessValidTime.get()
            //         is Presenter.businessValidTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(businessLicense);
            // Presenter.businessValidTime != null
            boolean PresenterBusinessValidTimeJavaLangObjectNull = false;
            // Presenter.businessValidTime
            android.databinding.ObservableField<java.lang.String> PresenterBusinessValidTime = null;
            // Presenter
            CompanyAuthActivity.Presenter Presenter = mPresenter;
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;



            // With no presenter, or a presenter whose field is null, the typed text stays only in
            // the view and is not stored in the presenter.
            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterBusinessValidTime = Presenter.businessValidTime;
                PresenterBusinessValidTimeJavaLangObjectNull = (PresenterBusinessValidTime) != (null);
                if (PresenterBusinessValidTimeJavaLangObjectNull) {




                    PresenterBusinessValidTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the idCardCode EditText, writing into presenter.idCardCode and coming
     * back through bit 2.
     */
    private InverseBindingListener idCardCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Presenter.idCardCode.get()
            //         is Presenter.idCardCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardCode);
            // Presenter
            CompanyAuthActivity.Presenter Presenter = mPresenter;
            // Presenter.idCardCode
            android.databinding.ObservableField<java.lang.String> PresenterIdCardCode = null;
            // Presenter.idCardCode != null
            boolean PresenterIdCardCodeJavaLangObjectNull = false;
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;



            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterIdCardCode = Presenter.idCardCode;
                PresenterIdCardCodeJavaLangObjectNull = (PresenterIdCardCode) != (null);
                if (PresenterIdCardCodeJavaLangObjectNull) {




                    PresenterIdCardCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the idCardName EditText, writing into presenter.idCardName and coming
     * back through bit 0.
     */
    private InverseBindingListener idCardNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Presenter.idCardName.get()
            //         is Presenter.idCardName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardName);
            // Presenter.idCardName
            android.databinding.ObservableField<java.lang.String> PresenterIdCardName = null;
            // Presenter
            CompanyAuthActivity.Presenter Presenter = mPresenter;
            // Presenter.idCardName != null
            boolean PresenterIdCardNameJavaLangObjectNull = false;
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;



            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterIdCardName = Presenter.idCardName;
                PresenterIdCardNameJavaLangObjectNull = (PresenterIdCardName) != (null);
                if (PresenterIdCardNameJavaLangObjectNull) {




                    PresenterIdCardName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the license text view, writing into presenter.licenseValidTime and
     * coming back through bit 3.
     */
    private InverseBindingListener licenseandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Presenter.licenseValidTime.get()
            //         is Presenter.licenseValidTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(license);
            // Presenter.licenseValidTime != null
            boolean PresenterLicenseValidTimeJavaLangObjectNull = false;
            // Presenter.licenseValidTime
            android.databinding.ObservableField<java.lang.String> PresenterLicenseValidTime = null;
            // Presenter
            CompanyAuthActivity.Presenter Presenter = mPresenter;
            // Presenter != null
            boolean PresenterJavaLangObjectNull = false;



            PresenterJavaLangObjectNull = (Presenter) != (null);
            if (PresenterJavaLangObjectNull) {


                PresenterLicenseValidTime = Presenter.licenseValidTime;
                PresenterLicenseValidTimeJavaLangObjectNull = (PresenterLicenseValidTime) != (null);
                if (PresenterLicenseValidTimeJavaLangObjectNull) {




                    PresenterLicenseValidTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Adapts View.OnClickListener to the presenter's choosePic method; the presenter sits in a
     * mutable field so the single cached instance can follow presenter changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CompanyAuthActivity.Presenter value;
        public OnClickListenerImpl setValue(CompanyAuthActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller install no listener at all;
            // executeBindings calls setValue only with a non-null presenter, so it never installs
            // a listener holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, which lets one presenter method serve all four picture
            // views.
            this.value.choosePic(arg0);
        }
    }
    /**
     * Same adapter for businssLicense, installed only on the businessLicense text view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CompanyAuthActivity.Presenter value;
        public OnClickListenerImpl1 setValue(CompanyAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.businssLicense(arg0);
        }
    }
    /**
     * Same adapter for hintPic2, installed on picHint2.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CompanyAuthActivity.Presenter value;
        public OnClickListenerImpl2 setValue(CompanyAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic2(arg0);
        }
    }
    /**
     * Same adapter for hintPic1, installed on picHint1.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private CompanyAuthActivity.Presenter value;
        public OnClickListenerImpl3 setValue(CompanyAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic1(arg0);
        }
    }
    /**
     * Same adapter for hintPic4, installed on the hintPic4 view.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private CompanyAuthActivity.Presenter value;
        public OnClickListenerImpl4 setValue(CompanyAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic4(arg0);
        }
    }
    /**
     * Same adapter for hintPic3, installed on the hintPic1 view.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private CompanyAuthActivity.Presenter value;
        public OnClickListenerImpl5 setValue(CompanyAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic3(arg0);
        }
    }
    /**
     * Same adapter for deletePic, shared by the four delete icons.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private CompanyAuthActivity.Presenter value;
        public OnClickListenerImpl6 setValue(CompanyAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deletePic(arg0);
        }
    }
    /**
     * Same adapter for the presenter's license method, installed on the license text view.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private CompanyAuthActivity.Presenter value;
        public OnClickListenerImpl7 setValue(CompanyAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.license(arg0);
        }
    }
    /**
     * Wraps an already-inflated view in a new binding. The tag check ensures the view came from
     * this layout; a view with any other tag, or none, makes it throw a RuntimeException that
     * includes the tag in its message.
     */
    @NonNull
    public static ActivityCompanyAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal handles a null tag without a NullPointerException.
        if (!"layout/activity_company_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyAuthBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Presenter.idCardName
        flag 1 (0x2L): Presenter.businessValidTime
        flag 2 (0x4L): Presenter.idCardCode
        flag 3 (0x8L): Presenter.licenseValidTime
        flag 4 (0x10L): Presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
