/*
 * Binds the personal-auth form layout to a PersonalAuthFragment.Presenter. Two EditTexts are
 * two-way bound to the presenter's idCardName and idCardCode observable fields, and nine clickable
 * views call the presenter's choosePic, deletePic and hintPic1–3 methods. Changes are tracked in
 * mDirtyFlags: setPresenter, the field-change callbacks and invalidateAll each set a bit and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * that depend on them. Typed text flows back through the two inverse listeners into the
 * presenter's fields, which then report through onFieldChange; until setPresenter is called no
 * click listener is attached and typed text is dropped.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;

public class FragmentPersonalAuthBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12–19 of the array built by mapBindings; these views are only looked
     * up, while slots 0–11 hold the root and the views the bindings write to.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.changeHintDes, 12);
        sViewsWithIds.put(R.id.lltIdCardImg, 13);
        sViewsWithIds.put(R.id.flt_layout1, 14);
        sViewsWithIds.put(R.id.idCardHint1, 15);
        sViewsWithIds.put(R.id.flt_layout2, 16);
        sViewsWithIds.put(R.id.idCardHint2, 17);
        sViewsWithIds.put(R.id.flt_layout3, 18);
        sViewsWithIds.put(R.id.idCardHint3, 19);
    }

    /**
     * One cached listener per presenter method, created on the first pass that has a presenter and
     * reused afterwards; each one holds the current presenter.
     */
    private OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterHintPic2AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterHintPic1AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterHintPic3AndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterDeletePicAndroidViewViewOnClickListener;
    private final android.widget.LinearLayout mboundView0;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idcardPic1;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idcardPic2;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idcardPic3;
    /**
     * The three ImageViews in slots 4, 7 and 10 have no public field; their only role here is to
     * carry the deletePic click listener.
     */
    private final android.widget.ImageView mboundView10;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView7;
    /**
     * Runs when the idCardCode box's text changes and copies that text into presenter.idCardCode.
     * If the presenter or its field is null, the text is dropped. Setting the field fires
     * onFieldChange with slot 1, which marks bit 0x2, so the next executeBindings writes the value
     * back into the box.
     */
    private android.databinding.InverseBindingListener idCardCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.idCardCode.get()
            java.lang.String presenterIdCardCodeGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardCode);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter presenter = mPresenter;



            // mPresenter is read at change time, not when the watcher is installed, so a later
            // setPresenter redirects typed text without reinstalling the watcher.
            presenterJavaLangObjectNull = (presenter) != (null);
            // presenter.idCardCode != null
            boolean presenterIdCardCodeJavaLangObjectNull = false;
            // presenter.idCardCode
            android.databinding.ObservableField<java.lang.String> presenterIdCardCode = null;
            if (presenterJavaLangObjectNull) {


                presenterIdCardCode = presenter.idCardCode;

                presenterIdCardCodeJavaLangObjectNull = (presenterIdCardCode) != (null);
                if (presenterIdCardCodeJavaLangObjectNull) {




                    presenterIdCardCode.set(((java.lang.String) (presenterIdCardCodeGet)));
                }
            }
        }
    };
    /**
     * Same flow as the code listener, but for the name box and presenter.idCardName, whose change
     * marks bit 0x1.
     */
    private android.databinding.InverseBindingListener idCardNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.idCardName.get()
            java.lang.String presenterIdCardNameGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardName);
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter presenter = mPresenter;



            presenterJavaLangObjectNull = (presenter) != (null);
            // presenter.idCardName != null
            boolean presenterIdCardNameJavaLangObjectNull = false;
            // presenter.idCardName
            android.databinding.ObservableField<java.lang.String> presenterIdCardName = null;
            if (presenterJavaLangObjectNull) {


                presenterIdCardName = presenter.idCardName;

                presenterIdCardNameJavaLangObjectNull = (presenterIdCardName) != (null);
                if (presenterIdCardNameJavaLangObjectNull) {




                    presenterIdCardName.set(((java.lang.String) (presenterIdCardNameGet)));
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 means the idCardName field changed, 0x2 the idCardCode field
     * changed, 0x4 the presenter was replaced, and 0x8 a full rebind is due. It starts with every
     * bit set, then the constructor's invalidateAll narrows it to 0x8. Every later read and write
     * holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    public final com.pritera.socialelectronicbusiness.view.RectangFrameLayout fltLayout1;
    public final com.pritera.socialelectronicbusiness.view.RectangFrameLayout fltLayout2;
    public final com.pritera.socialelectronicbusiness.view.RectangFrameLayout fltLayout3;
    public final android.widget.LinearLayout lltIdCardImg;
    public final android.widget.TextView changeHintDes;
    public final android.widget.TextView hintPic1;
    public final android.widget.TextView hintPic2;
    public final android.widget.TextView hintPic3;
    public final android.widget.TextView idCardHint1;
    public final android.widget.TextView idCardHint2;
    public final android.widget.TextView idCardHint3;
    public final android.widget.EditText idCardName;
    public final android.widget.EditText idCardCode;
    // variables
    private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter mPresenter;

    public FragmentPersonalAuthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 watches presenter.idCardName and slot 1
        // watches presenter.idCardCode.
        super(bindingComponent, root, 2);
        // Collects 20 views: slot 0 is the root, slots 1–11 are the bound views, and slots 12–19
        // are the ones listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.changeHintDes = (android.widget.TextView) bindings[12];
        this.fltLayout1 = (com.pritera.socialelectronicbusiness.view.RectangFrameLayout) bindings[14];
        this.fltLayout2 = (com.pritera.socialelectronicbusiness.view.RectangFrameLayout) bindings[16];
        this.fltLayout3 = (com.pritera.socialelectronicbusiness.view.RectangFrameLayout) bindings[18];
        this.hintPic1 = (android.widget.TextView) bindings[5];
        // setTag(null) clears the tag that mapBindings used to locate this view.
        this.hintPic1.setTag(null);
        this.hintPic2 = (android.widget.TextView) bindings[8];
        this.hintPic2.setTag(null);
        this.hintPic3 = (android.widget.TextView) bindings[11];
        this.hintPic3.setTag(null);
        this.idCardCode = (android.widget.EditText) bindings[2];
        this.idCardCode.setTag(null);
        this.idCardHint1 = (android.widget.TextView) bindings[15];
        this.idCardHint2 = (android.widget.TextView) bindings[17];
        this.idCardHint3 = (android.widget.TextView) bindings[19];
        this.idCardName = (android.widget.EditText) bindings[1];
        this.idCardName.setTag(null);
        this.idcardPic1 = (com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[3];
        this.idcardPic1.setTag(null);
        this.idcardPic2 = (com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[6];
        this.idcardPic2.setTag(null);
        this.idcardPic3 = (com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[9];
        this.idcardPic3.setTag(null);
        this.lltIdCardImg = (android.widget.LinearLayout) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which installs the text watchers even though no presenter
        // is bound yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting 0x8 alone selects every block of executeBindings, because each of the
                // masks 0xc, 0xd, 0xe and 0x8 includes that bit.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 25 is the variable id for presenter, the same id passed to notifyPropertyChanged; any
        // other id leaves the binding unchanged and returns false.
        if (25 == variableId) {
            setPresenter((com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null as well as a new presenter. Bit 0x4 makes the next pass rebind the click
     * listeners and re-read both text fields from whatever presenter is now set.
     */
    public void setPresenter(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterIdCardName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterIdCardCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterIdCardName(android.databinding.ObservableField<java.lang.String> PresenterIdCardName, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the name
        // dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterIdCardCode(android.databinding.ObservableField<java.lang.String> PresenterIdCardCode, int fieldId) {
        // Same rule for the code field, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterIdCardNameGet = null;
        java.lang.String presenterIdCardCodeGet = null;
        android.databinding.ObservableField<java.lang.String> presenterIdCardCode = null;
        com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterChoosePicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterHintPic2AndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> presenterIdCardName = null;
        android.view.View.OnClickListener presenterHintPic1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterHintPic3AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeletePicAndroidViewViewOnClickListener = null;

        // 0xf covers all four bits, so the reads below happen on any pending change.
        if ((dirtyFlags & 0xfL) != 0) {


                // Listeners depend only on the presenter, so they update on bit 0x4 or a full
                // rebind (0x8). With a null presenter this block is skipped and the locals stay
                // null, so the setOnClickListener calls further down detach every listener.
                if ((dirtyFlags & 0xcL) != 0 && presenter != null) {
                    // read presenter::choosePic
                    presenterChoosePicAndroidViewViewOnClickListener = (((mPresenterChoosePicAndroidViewViewOnClickListener == null) ? (mPresenterChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterChoosePicAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::hintPic2
                    presenterHintPic2AndroidViewViewOnClickListener = (((mPresenterHintPic2AndroidViewViewOnClickListener == null) ? (mPresenterHintPic2AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterHintPic2AndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::hintPic1
                    presenterHintPic1AndroidViewViewOnClickListener = (((mPresenterHintPic1AndroidViewViewOnClickListener == null) ? (mPresenterHintPic1AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterHintPic1AndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::hintPic3
                    presenterHintPic3AndroidViewViewOnClickListener = (((mPresenterHintPic3AndroidViewViewOnClickListener == null) ? (mPresenterHintPic3AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterHintPic3AndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::deletePic
                    presenterDeletePicAndroidViewViewOnClickListener = (((mPresenterDeletePicAndroidViewViewOnClickListener == null) ? (mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterDeletePicAndroidViewViewOnClickListener).setValue(presenter));
                }
                // Mask 0xd means the name field changed (0x1), the presenter is new (0x4) or a
                // full rebind is due (0x8). Example: typing in the name box sets only 0x1. This
                // block and the name setText then run, while 0x1 & 0xc and 0x1 & 0xe are both 0,
                // so the listeners and the code box stay untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (presenter != null) {
                                // read presenter.idCardName
                                presenterIdCardName = presenter.idCardName;
                        }
                        // Moves slot 0's observer onto the current field object, or drops it when
                        // that object is null, so a previous presenter's field no longer marks
                        // this binding dirty.
                        updateRegistration(0, presenterIdCardName);


                        // When the presenter or its field is null, presenterIdCardNameGet stays
                        // null and null is what gets passed to setText.
                        if (presenterIdCardName != null) {
                                // read presenter.idCardName.get()
                                presenterIdCardNameGet = presenterIdCardName.get();
                        }
                }
                // Mask 0xe means the code field changed (0x2), the presenter is new or a full
                // rebind is due.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (presenter != null) {
                                // read presenter.idCardCode
                                presenterIdCardCode = presenter.idCardCode;
                        }
                        // Same re-registration as slot 0, for the code field in slot 1.
                        updateRegistration(1, presenterIdCardCode);


                        if (presenterIdCardCode != null) {
                                // read presenter.idCardCode.get()
                                presenterIdCardCodeGet = presenterIdCardCode.get();
                        }
                }
        }
        // The three picture views share the choosePic listener and the three ImageViews share
        // deletePic, so the View argument passed to those methods is what identifies which of the
        // three was clicked.
        if ((dirtyFlags & 0xcL) != 0) {

                this.hintPic1.setOnClickListener(presenterHintPic1AndroidViewViewOnClickListener);
                this.hintPic2.setOnClickListener(presenterHintPic2AndroidViewViewOnClickListener);
                this.hintPic3.setOnClickListener(presenterHintPic3AndroidViewViewOnClickListener);
                this.idcardPic1.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
                this.idcardPic2.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
                this.idcardPic3.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
                this.mboundView10.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
                this.mboundView4.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
                this.mboundView7.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardCode, presenterIdCardCodeGet);
        }
        // Text watchers are installed only on a full rebind (0x8); because they read mPresenter
        // when the text changes, a new presenter needs no new watcher.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardName, presenterIdCardNameGet);
        }
    }
    /**
     * Forwards clicks to presenter.choosePic. setValue returns null for a null presenter, so a
     * listener is handed out and attached only while its value is non-null, which onClick depends
     * on.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter value;
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.choosePic(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to hintPic2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic2(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to hintPic1.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter value;
        public OnClickListenerImpl2 setValue(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic1(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to hintPic3.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter value;
        public OnClickListenerImpl3 setValue(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic3(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to deletePic for all three ImageViews.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter value;
        public OnClickListenerImpl4 setValue(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deletePic(arg0); 
        }
    }
    /**
     * Accepts only a root whose tag equals the layout's tag string. Any other tag, including null,
     * throws RuntimeException before any view is looked up.
     */
    public static FragmentPersonalAuthBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_personal_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalAuthBinding(bindingComponent, view);
    }
}
