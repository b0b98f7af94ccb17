/*
 * Binds a personal identity form layout to a PersonalAuthActivity.Presenter. The idCardName and
 * idCardCode EditTexts are two-way bound to the presenter's ObservableField<String> fields of the
 * same names, and nine clickable views forward clicks to the presenter's choosePic, deletePic and
 * hintPic1–3 methods. All pending work is tracked in one bit mask, mDirtyFlags: setPresenter,
 * invalidateAll and the two field-change callbacks set bits under a lock, and executeBindings
 * takes and clears the mask, then refreshes only the views whose bits are set. Text typed by the
 * user flows back through the two InverseBindingListener fields into the presenter's fields, whose
 * change callbacks then mark those text bits dirty again. Until a presenter is set, every click
 * listener is null and typed text is not stored anywhere.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity;
import com.pritera.socialelectronicbusiness.BR;

public class ActivityPersonalAuthBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array for the eight views at indices 12–19,
     * which are only exposed and never written to; slots 0–11 hold the views this class binds and
     * clears the tags of in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.changeHintDes, 12);
        sViewsWithIds.put(R.id.lltIdCardImg, 13);
        sViewsWithIds.put(R.id.flt_layout1, 14);
        sViewsWithIds.put(R.id.idCardHint1, 15);
        sViewsWithIds.put(R.id.flt_layout2, 16);
        sViewsWithIds.put(R.id.idCardHint2, 17);
        sViewsWithIds.put(R.id.flt_layout3, 18);
        sViewsWithIds.put(R.id.idCardHint3, 19);
    }
    // views
    public final android.widget.TextView changeHintDes;
    public final com.pritera.socialelectronicbusiness.view.RectangFrameLayout fltLayout1;
    public final com.pritera.socialelectronicbusiness.view.RectangFrameLayout fltLayout2;
    public final com.pritera.socialelectronicbusiness.view.RectangFrameLayout fltLayout3;
    public final android.widget.TextView hintPic1;
    public final android.widget.TextView hintPic2;
    public final android.widget.TextView hintPic3;
    public final android.widget.EditText idCardCode;
    public final android.widget.TextView idCardHint1;
    public final android.widget.TextView idCardHint2;
    public final android.widget.TextView idCardHint3;
    public final android.widget.EditText idCardName;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idcardPic1;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idcardPic2;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView idcardPic3;
    public final android.widget.LinearLayout lltIdCardImg;
    /**
     * Root LinearLayout of the layout, slot 0 in the bindings array.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * The three image views mboundView4, mboundView7 and mboundView10 all receive the same
     * deletePic listener, so the presenter tells them apart by the View it is passed.
     */
    private final android.widget.ImageView mboundView10;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView7;
    // variables
    private PersonalAuthActivity.Presenter mPresenter;
    // listeners
    private com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
    /**
     * One cached listener object per presenter method; executeBindings reuses each instance and
     * only swaps the presenter inside it, instead of allocating new listeners on every rebind.
     */
    private com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl1 mPresenterHintPic2AndroidViewViewOnClickListener;
    private com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl2 mPresenterHintPic1AndroidViewViewOnClickListener;
    private com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl3 mPresenterHintPic3AndroidViewViewOnClickListener;
    private com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl4 mPresenterDeletePicAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener idCardCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.idCardCode.get()
            //         is presenter.idCardCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardCode);
            // localize variables for thread safety
            // presenter.idCardCode != null
            boolean presenterIdCardCodeJavaLangObjectNull = false;
            // presenter.idCardCode
            android.databinding.ObservableField<java.lang.String> presenterIdCardCode = null;
            // presenter
            com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter presenter = mPresenter;


            // With no presenter, or with a null idCardCode field, the typed text is silently
            // dropped rather than stored.
            presenterIdCardCodeJavaLangObjectNull = (presenter) != (null);
            if (presenterIdCardCodeJavaLangObjectNull) {


                presenterIdCardCode = presenter.idCardCode;

                presenterIdCardCodeJavaLangObjectNull = (presenterIdCardCode) != (null);
                if (presenterIdCardCodeJavaLangObjectNull) {




                    // Setting the field notifies the observer registered in slot 1, which sets
                    // dirty bit 0x2 and schedules a rebind that writes the text back into the
                    // EditText.
                    presenterIdCardCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirror of the idCardCode listener for the idCardName EditText and presenter.idCardName,
     * using slot 0 and dirty bit 0x1.
     */
    private android.databinding.InverseBindingListener idCardNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.idCardName.get()
            //         is presenter.idCardName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(idCardName);
            // localize variables for thread safety
            // presenter.idCardName != null
            boolean presenterIdCardNameJavaLangObjectNull = false;
            // presenter
            com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter presenter = mPresenter;
            // presenter.idCardName
            android.databinding.ObservableField<java.lang.String> presenterIdCardName = null;


            presenterIdCardNameJavaLangObjectNull = (presenter) != (null);
            if (presenterIdCardNameJavaLangObjectNull) {


                presenterIdCardName = presenter.idCardName;

                presenterIdCardNameJavaLangObjectNull = (presenterIdCardName) != (null);
                if (presenterIdCardNameJavaLangObjectNull) {




                    presenterIdCardName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityPersonalAuthBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable-field slots this binding watches: slot 0 for
        // idCardName and slot 1 for idCardCode, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2);
        // Fills a 20-element array, indices 0–19, with the layout's views; every cast below
        // depends on the index matching the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.changeHintDes = (android.widget.TextView) bindings[12];
        this.fltLayout1 = (com.pritera.socialelectronicbusiness.view.RectangFrameLayout) bindings[14];
        this.fltLayout2 = (com.pritera.socialelectronicbusiness.view.RectangFrameLayout) bindings[16];
        this.fltLayout3 = (com.pritera.socialelectronicbusiness.view.RectangFrameLayout) bindings[18];
        this.hintPic1 = (android.widget.TextView) bindings[5];
        // Views that the binding writes to have their tags reset to null here, once the bindings
        // array has been built.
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
        // Marks everything dirty so the first executeBindings pass attaches the text watchers and
        // binds whatever presenter is set by then.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 idCardName field changed, 0x2 idCardCode field changed, 0x4 presenter
     * replaced, 0x8 full rebind. Setting only 0x8 is enough to refresh everything, because every
     * mask tested in executeBindings includes 0x8; assignment also replaces the initial -1 the
     * field starts with.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it immediately, so several changes made in
        // a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still shows stale data or lacks its listeners.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.presenter so the caller can tell the variable does
     * not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((PersonalAuthActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(PersonalAuthActivity.Presenter Presenter) {
        // The presenter is stored before bit 0x4 is set, so the rebind it requests reads the new
        // presenter. Bit 0x4 alone falls inside masks 0xc, 0xd and 0xe, refreshing the listeners
        // and both texts but not reattaching the text watchers.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateRegistration slots in executeBindings: 0 is
        // idCardName and 1 is idCardCode; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterIdCardName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterIdCardCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterIdCardName(android.databinding.ObservableField<java.lang.String> PresenterIdCardName, int fieldId) {
        // Only a whole-field change id marks the name dirty; other ids return false and leave the
        // flags untouched.
        if (fieldId == com.pritera.socialelectronicbusiness.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for idCardName, marking bit 0x2 for the idCardCode field.
     */
    private boolean onChangePresenterIdCardCode(android.databinding.ObservableField<java.lang.String> PresenterIdCardCode, int fieldId) {
        if (fieldId == com.pritera.socialelectronicbusiness.BR._all) {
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
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable commands
        java.lang.String presenterIdCardNameGet = null;
        com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl4 presenterDeletePicAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl presenterChoosePicAndroidViewViewOnClickListener = null;
        java.lang.String presenterIdCardCodeGet = null;
        com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl3 presenterHintPic3AndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> presenterIdCardName = null;
        com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter presenter = mPresenter;
        android.databinding.ObservableField<java.lang.String> presenterIdCardCode = null;
        com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl2 presenterHintPic1AndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl1 presenterHintPic2AndroidViewViewOnClickListener = null;

        // Worked case: after setPresenter only, dirtyFlags is 0x4, which passes 0xf, 0xc, 0xd and
        // 0xe but fails 0x8. Listeners and both texts are refreshed, and the text watchers stay as
        // they were.
        if ((dirtyFlags & 0xfL) != 0) {



                // Listeners depend only on the presenter, so they are rebuilt on a presenter
                // change (0x4) or a full rebind (0x8).
                if ((dirtyFlags & 0xcL) != 0) {
                    // With a null presenter the listener locals stay null, so the views below are
                    // given null listeners and stop responding to clicks.
                    if (presenter != null) {
                        // read presenter::choosePic
                        presenterChoosePicAndroidViewViewOnClickListener = (((mPresenterChoosePicAndroidViewViewOnClickListener == null) ? (mPresenterChoosePicAndroidViewViewOnClickListener = new com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl()) : mPresenterChoosePicAndroidViewViewOnClickListener).setValue(presenter));
                        // read presenter::hintPic2
                        presenterHintPic2AndroidViewViewOnClickListener = (((mPresenterHintPic2AndroidViewViewOnClickListener == null) ? (mPresenterHintPic2AndroidViewViewOnClickListener = new com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl1()) : mPresenterHintPic2AndroidViewViewOnClickListener).setValue(presenter));
                        // read presenter::hintPic1
                        presenterHintPic1AndroidViewViewOnClickListener = (((mPresenterHintPic1AndroidViewViewOnClickListener == null) ? (mPresenterHintPic1AndroidViewViewOnClickListener = new com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl2()) : mPresenterHintPic1AndroidViewViewOnClickListener).setValue(presenter));
                        // read presenter::hintPic3
                        presenterHintPic3AndroidViewViewOnClickListener = (((mPresenterHintPic3AndroidViewViewOnClickListener == null) ? (mPresenterHintPic3AndroidViewViewOnClickListener = new com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl3()) : mPresenterHintPic3AndroidViewViewOnClickListener).setValue(presenter));
                        // read presenter::deletePic
                        presenterDeletePicAndroidViewViewOnClickListener = (((mPresenterDeletePicAndroidViewViewOnClickListener == null) ? (mPresenterDeletePicAndroidViewViewOnClickListener = new com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.OnClickListenerImpl4()) : mPresenterDeletePicAndroidViewViewOnClickListener).setValue(presenter));
                    }
                }
                // Mask 0xd covers a name-field change, a new presenter or a full rebind; a change
                // to idCardCode alone (0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (presenter != null) {
                            // read presenter.idCardName
                            presenterIdCardName = presenter.idCardName;
                        }
                        // Moves the slot-0 observer to the current idCardName field, so an edit to
                        // a replaced presenter's old field no longer marks this binding dirty.
                        updateRegistration(0, presenterIdCardName);


                        // A missing field leaves the text null, which is then written into the
                        // EditText.
                        if (presenterIdCardName != null) {
                            // read presenter.idCardName.get()
                            presenterIdCardNameGet = presenterIdCardName.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (presenter != null) {
                            // read presenter.idCardCode
                            presenterIdCardCode = presenter.idCardCode;
                        }
                        // Same as slot 0, tracking the current idCardCode field in slot 1.
                        updateRegistration(1, presenterIdCardCode);


                        if (presenterIdCardCode != null) {
                            // read presenter.idCardCode.get()
                            presenterIdCardCodeGet = presenterIdCardCode.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Each hint view gets its own handler, while the three picture views share choosePic
            // and the three image views share deletePic.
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

            // Runs whenever the code text was recomputed above under the same 0xe mask, so it
            // never writes a value that this pass did not read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardCode, presenterIdCardCodeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Text watchers feeding the inverse listeners are attached only on a full rebind,
            // since those listener objects never change over the binding's life.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idCardName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs under the same 0xd mask used to compute the name above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardName, presenterIdCardNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter value;
        /**
         * Returns null for a null presenter so a caller would assign no listener; executeBindings
         * only calls it with a non-null presenter.
         */
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check: the listener is attached only after setValue was given a non-null
            // presenter.
            this.value.choosePic(arg0); 
        }
    }
    /**
     * Forwards clicks on hintPic2 to the presenter's hintPic2 method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic2(arg0); 
        }
    }
    /**
     * Forwards clicks on hintPic1 to the presenter's hintPic1 method.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic1(arg0); 
        }
    }
    /**
     * Forwards clicks on hintPic3 to the presenter's hintPic3 method.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hintPic3(arg0); 
        }
    }
    /**
     * Forwards clicks on the three image views to the presenter's deletePic method, passing the
     * clicked view.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter value;
        public OnClickListenerImpl4 setValue(com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deletePic(arg0); 
        }
    }
    public static ActivityPersonalAuthBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the layout tag for this layout, otherwise binding fails with a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_personal_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonalAuthBinding(bindingComponent, view);
    }
}
