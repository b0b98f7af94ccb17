/*
 * Connects the settings screen's layout to a SettingFragment.Presenter and a Shop. It caches the
 * layout's views and wires ten rows and a button to presenter actions through small reusable click
 * listeners. It also colours the verification label from the shop's hasVerify and shopStatus
 * fields. The setters and invalidateAll only record dirty bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, and then
 * updates just the views whose inputs changed.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.ui.setting.SettingFragment;
import com.pritera.socialelectronicbusiness.view.CheckableTextView;

public class FragmentSettingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slot in
     * the bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each listener field is created lazily on the first bind and then reused, so a later
     * presenter change only swaps the presenter held inside the existing listener object.
     */
    private OnClickListenerImpl7 mPresenterQuestionsAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterAccountInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterEnterAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterFeedbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterCustomerServiceAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterRateAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 is a new presenter, 0x2 a new shop and 0x4 a full refresh; the higher bits
     * are branch markers set during executeBindings. It starts at -1 (all bits set) until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    private OnClickListenerImpl9 mPresenterLogoutAndroidViewViewOnClickListener;
    /**
     * The root layout and the clickable rows, indexed by their slot in the bindings array; they
     * stay private because only executeBindings touches them.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView10;
    private final Button mboundView11;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView5;
    private final LinearLayout mboundView6;
    private final LinearLayout mboundView7;
    private final LinearLayout mboundView8;
    private final LinearLayout mboundView9;
    /**
     * Exposed for the fragment to use directly; executeBindings only changes hasVerify (its text
     * colour), not these other three.
     */
    public final TextView hasOpen;
    public final CheckableTextView hasVerify;
    public final TextView title;
    public final TextView versionName;
    private OnClickListenerImpl8 mPresenterAboutUsAndroidViewViewOnClickListener;
    private SettingFragment.Presenter mPresenter;
    private OnClickListenerImpl2 mPresenterWebAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterOpeningAndroidViewViewOnClickListener;
    private Shop mShop;

    static {
        // Slots 12 to 14 come from this id table, while slots 0 to 11 are views the layout marks
        // with binding tags.
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.hasOpen, 13);
        sViewsWithIds.put(R.id.versionName, 14);
    }

    public FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Scans the root hierarchy once into 15 slots, so each later cast reads a fixed index
        // rather than calling findViewById.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.hasOpen = (TextView) bindings[13];
        this.hasVerify = (CheckableTextView) bindings[2];
        // Clears the binding marker tag that mapBindings used to locate the view, leaving the tag
        // free for other code.
        this.hasVerify.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.title = (TextView) bindings[12];
        this.versionName = (TextView) bindings[14];
        // Tags the root view with this binding, so the root can later be resolved back to it.
        setRootTag(root);
        // Forces the first executeBindings to apply every binding even before any variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, which is harmless because 0x4 falls inside both the
                // 0x5 and the 0x6 masks and so covers the presenter bit and the shop bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit, including the initial full-refresh bit, means executeBindings has
            // work left to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the typed setter: 25 goes to setPresenter and 29 to
     * setShop. It returns false for any other id, so the caller can tell the variable is not used
     * by this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setPresenter((SettingFragment.Presenter) variable);
        }
        else if (29 == variableId) {
            setShop((Shop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(SettingFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Records the change under the lock shared with executeBindings, which reads and
            // clears the flags in one step, so a concurrent setter cannot lose its bit.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts, and only then schedules
        // the rebind.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * A null shop is accepted; executeBindings then treats hasVerify and shopStatus as 0, which
     * selects the unverified path.
     */
    public void setShop(Shop Shop) {
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Returns false because neither variable is observed field by field; changes only arrive
     * through the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags together, so a setter that runs during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterQuestionsAndroidViewViewOnClickListener = null;
        int verifiedTextColor = 0;
        int shopStatusTextColor = 0;
        int hasVerifyTextColor = 0;
        android.view.View.OnClickListener presenterAccountInfoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterAboutUsAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.ui.setting.SettingFragment.Presenter presenter = mPresenter;
        boolean shopHasVerifyIs0 = false;
        boolean shopHasVerifyIs1 = false;
        android.view.View.OnClickListener presenterLogoutAndroidViewViewOnClickListener = null;
        int shopHasVerify = 0;
        android.view.View.OnClickListener presenterRateAndroidViewViewOnClickListener = null;
        int shopShopStatus = 0;
        com.pritera.socialelectronicbusiness.data.model.Shop shop = mShop;
        android.view.View.OnClickListener presenterEnterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterFeedbackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterCustomerServiceAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterWebAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOpeningAndroidViewViewOnClickListener = null;
        boolean shopShopStatusIs4 = false;

        // Runs when the presenter changed or a full refresh is pending (mask 0x5 = 0x1 | 0x4). If
        // the presenter is null, every listener variable stays null and the setOnClickListener
        // calls below clear the click handlers.
        if ((0x5L & dirtyFlags) != 0) {



                // setValue stores the presenter and returns the same cached listener, so each row
                // keeps one listener object across presenter changes.
                if (presenter != null) {
                    // read presenter::aboutUs
                    presenterAboutUsAndroidViewViewOnClickListener = (((mPresenterAboutUsAndroidViewViewOnClickListener == null) ? (mPresenterAboutUsAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresenterAboutUsAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::customerService
                    presenterCustomerServiceAndroidViewViewOnClickListener = (((mPresenterCustomerServiceAndroidViewViewOnClickListener == null) ? (mPresenterCustomerServiceAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterCustomerServiceAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::Enter
                    presenterEnterAndroidViewViewOnClickListener = (((mPresenterEnterAndroidViewViewOnClickListener == null) ? (mPresenterEnterAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterEnterAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::feedback
                    presenterFeedbackAndroidViewViewOnClickListener = (((mPresenterFeedbackAndroidViewViewOnClickListener == null) ? (mPresenterFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterFeedbackAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::logout
                    presenterLogoutAndroidViewViewOnClickListener = (((mPresenterLogoutAndroidViewViewOnClickListener == null) ? (mPresenterLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mPresenterLogoutAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::opening
                    presenterOpeningAndroidViewViewOnClickListener = (((mPresenterOpeningAndroidViewViewOnClickListener == null) ? (mPresenterOpeningAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterOpeningAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::questions
                    presenterQuestionsAndroidViewViewOnClickListener = (((mPresenterQuestionsAndroidViewViewOnClickListener == null) ? (mPresenterQuestionsAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterQuestionsAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::rate
                    presenterRateAndroidViewViewOnClickListener = (((mPresenterRateAndroidViewViewOnClickListener == null) ? (mPresenterRateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterRateAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::accountInfo
                    presenterAccountInfoAndroidViewViewOnClickListener = (((mPresenterAccountInfoAndroidViewViewOnClickListener == null) ? (mPresenterAccountInfoAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterAccountInfoAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::web
                    presenterWebAndroidViewViewOnClickListener = (((mPresenterWebAndroidViewViewOnClickListener == null) ? (mPresenterWebAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterWebAndroidViewViewOnClickListener).setValue(presenter));
                }

        }
        // Runs on a shop change or a full refresh (0x6 = 0x2 | 0x4). It decides whether the status
        // branch (0x40, hasVerify == 0) or the verified branch (0x20, anything else) computes the
        // colour.
        if ((0x6L & dirtyFlags) != 0) {


                if (shop != null) {
                    // read shop.hasVerify
                    shopHasVerify = shop.hasVerify;
                }


                // read shop.hasVerify == 0
                shopHasVerifyIs0 = (shopHasVerify) == (0);




                // Folds the choice into the local dirtyFlags copy, so the 0x40 or 0x20 test below
                // picks exactly one of the two colour computations in this pass.
                if((dirtyFlags & 0x6L) != 0) {
                    if(shopHasVerifyIs0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

        }
        // unverified shops: colour depends on the shop status
        if ((0x40L & dirtyFlags) != 0) {


                // A null shop leaves shopStatus at 0, which is not 4, so the grey resource is
                // chosen.
                if (shop != null) {
                    // read shop.shopStatus
                    shopShopStatus = shop.shopStatus;
                }


                // read shop.shopStatus == 4
                shopShopStatusIs4 = (shopShopStatus) == (4);




                // Worked case: hasVerify 0 with shopStatus 4 takes 0x40 and then 0x100 and picks
                // text_color_E6102C, while shopStatus 2 takes 0x80 and picks text_color_999999.
                if((dirtyFlags & 0x40L) != 0) {
                    if(shopShopStatusIs4) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read shop.shopStatus == 4 ? @color/text_color_E6102C : @color/text_color_999999
                shopStatusTextColor = shopShopStatusIs4 ? getColorFromResource(hasVerify, R.color.text_color_E6102C) : getColorFromResource(hasVerify, R.color.text_color_999999);

        }
        // otherwise: green when verified
        if ((0x20L & dirtyFlags) != 0) {



                // read shop.hasVerify == 1
                shopHasVerifyIs1 = (shopHasVerify) == (1);




                // Reached for any nonzero hasVerify: 1 selects color_01C221, while another value
                // such as 2 falls through to text_color_999999.
                if((dirtyFlags & 0x20L) != 0) {
                    if(shopHasVerifyIs1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read shop.hasVerify == 1 ? @color/color_01C221 : @color/text_color_999999
                verifiedTextColor = shopHasVerifyIs1 ? getColorFromResource(hasVerify, R.color.color_01C221) : getColorFromResource(hasVerify, R.color.text_color_999999);

        }
        // Only the colour from the branch that ran is meaningful here, because the other colour
        // variable is still 0; shopHasVerifyIs0 picks between the two the same way the branch did.
        if ((0x6L & dirtyFlags) != 0) {



                hasVerifyTextColor = shopHasVerifyIs0 ? shopStatusTextColor : verifiedTextColor;
        }
        if ((0x6L & dirtyFlags) != 0) {

            // Applied only when the shop changed or a full refresh ran, so a presenter-only change
            // leaves the current colour alone.
            this.hasVerify.setTextColor(hasVerifyTextColor);
        }
        if ((0x5L & dirtyFlags) != 0) {

            // Slot 1 maps to Enter, slots 3 to 10 map to the remaining rows, and slot 11 (the
            // button) maps to logout; each row is wired to one presenter action.
            this.mboundView1.setOnClickListener(presenterEnterAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(presenterRateAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(presenterLogoutAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterOpeningAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterAccountInfoAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterWebAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterAboutUsAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(presenterFeedbackAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(presenterCustomerServiceAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(presenterQuestionsAndroidViewViewOnClickListener);
        }
    }
    /**
     * Attaches to a view that was already inflated, for example by the fragment.
     */
    public static FragmentSettingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from fragment_setting, since the slot indices and casts in
        // the constructor assume that exact layout.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }

/**
 * The listener classes differ only in which presenter method onClick forwards to; this one
 * forwards to logout.
 */
public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private SettingFragment.Presenter value;
        public OnClickListenerImpl9 setValue(SettingFragment.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller would set no listener rather than
            // one with an empty target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.logout(arg0); 
        }
    }
public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private SettingFragment.Presenter value;
        public OnClickListenerImpl8 setValue(SettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.aboutUs(arg0); 
        }
    }
public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private SettingFragment.Presenter value;
        public OnClickListenerImpl7 setValue(SettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.questions(arg0); 
        }
    }
public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private SettingFragment.Presenter value;
        public OnClickListenerImpl6 setValue(SettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.accountInfo(arg0); 
        }
    }
public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private SettingFragment.Presenter value;
        public OnClickListenerImpl5 setValue(SettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.opening(arg0); 
        }
    }
public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SettingFragment.Presenter value;
        public OnClickListenerImpl4 setValue(SettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.customerService(arg0); 
        }
    }
public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SettingFragment.Presenter value;
        public OnClickListenerImpl3 setValue(SettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedback(arg0); 
        }
    }
public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SettingFragment.Presenter value;
        public OnClickListenerImpl2 setValue(SettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.web(arg0); 
        }
    }
public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SettingFragment.Presenter value;
        public OnClickListenerImpl1 setValue(SettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.Enter(arg0); 
        }
    }
public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SettingFragment.Presenter value;
        public OnClickListenerImpl setValue(SettingFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rate(arg0); 
        }
    }
}
