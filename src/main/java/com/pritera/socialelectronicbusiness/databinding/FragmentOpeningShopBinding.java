/*
 * Connects the opening-shop screen's inflated views to an OpeningShopFragment.Presenter so that
 * taps on six views call presenter methods. The constructor pulls every view out of the inflated
 * tree by slot index and then schedules a first binding pass. A presenter arrives through
 * setPresenter, directly or through setVariable, which sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits, wraps the presenter in reusable listener
 * objects and attaches them to the views. The dirty bits are the only state shared between these
 * paths, and every access to them is guarded by synchronized(this).
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopFragment;
import com.pritera.socialelectronicbusiness.BR;

public class FragmentOpeningShopBinding extends android.databinding.ViewDataBinding {

    /**
     * Null means the layout has no included sub-layouts to map, so mapBindings only fills slots
     * for this layout's own views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 22 of the bindings array; slots 0 to 6 are not listed here and
     * are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.openingShop_layout_shopName, 7);
        sViewsWithIds.put(R.id.openingShop_et_shopName, 8);
        sViewsWithIds.put(R.id.openingShop_layout_address, 9);
        sViewsWithIds.put(R.id.address, 10);
        sViewsWithIds.put(R.id.categoryHintDes, 11);
        sViewsWithIds.put(R.id.openingShop_layout_shopFront, 12);
        sViewsWithIds.put(R.id.openingShop_tv_shopFront_hint, 13);
        sViewsWithIds.put(R.id.openingShop_tv_shopFront, 14);
        sViewsWithIds.put(R.id.openingShop_layout_shopFront1, 15);
        sViewsWithIds.put(R.id.openingShop_iv_simplePic, 16);
        sViewsWithIds.put(R.id.openingShop_tv_shopEnvironment_hint, 17);
        sViewsWithIds.put(R.id.openingShop_tv_shopEnvironment, 18);
        sViewsWithIds.put(R.id.openingShop_layout_shopEnvironment1, 19);
        sViewsWithIds.put(R.id.openingShop_iv_pic1, 20);
        sViewsWithIds.put(R.id.openingShop_iv_pic2, 21);
        sViewsWithIds.put(R.id.openingShop_iv_pic3, 22);
    }
    // views
    public final android.widget.EditText address;
    public final android.widget.TextView categoryHintDes;
    public final android.widget.TextView city;
    public final android.widget.TextView location;
    /**
     * Private because only the binding itself uses these views: slots 4 and 5 receive the
     * shop-front and shop-environment click listeners, and slot 0 is the root.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    public final android.widget.Button openingShopBtnOpeningShop;
    public final android.widget.EditText openingShopEtShopName;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView openingShopIvPic1;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView openingShopIvPic2;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView openingShopIvPic3;
    public final com.pritera.socialelectronicbusiness.view.AddPicImageView openingShopIvSimplePic;
    public final android.widget.LinearLayout openingShopLayoutAddress;
    public final android.widget.LinearLayout openingShopLayoutShopEnvironment1;
    public final android.widget.LinearLayout openingShopLayoutShopFront;
    public final android.widget.LinearLayout openingShopLayoutShopFront1;
    public final android.widget.LinearLayout openingShopLayoutShopName;
    public final android.widget.TextView openingShopTvCategory;
    public final android.widget.TextView openingShopTvShopEnvironment;
    public final android.widget.TextView openingShopTvShopEnvironmentHint;
    public final android.widget.TextView openingShopTvShopFront;
    public final android.widget.TextView openingShopTvShopFrontHint;
    // variables
    private OpeningShopFragment.Presenter mPresenter;
    /**
     * Each listener is created on first use and then kept, so later rebinds only swap the
     * presenter inside it instead of allocating a new object.
     */
    private com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl mChooseCityListener;
    private com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl5 mGoodsCategoryListener;
    private com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl3 mOpeningShopListener;
    private com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl4 mShopEnvironmentListener;
    private com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl1 mShopFrontListener;
    private com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl2 mLocationListener;
    /**
     * Bit 0x1 marks a changed presenter and bit 0x2 a full invalidation; the all-ones start value
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Must receive the root of the fragment_opening_shop layout, because every field is cast from
     * a fixed slot and a different tree would give wrong views or a ClassCastException.
     */
    public FragmentOpeningShopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 slots because the highest index used, in sViewsWithIds and in the binding-tagged
        // views, is 22.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.address = (android.widget.EditText) bindings[10];
        this.categoryHintDes = (android.widget.TextView) bindings[11];
        this.city = (android.widget.TextView) bindings[1];
        this.city.setTag(null);
        this.location = (android.widget.TextView) bindings[2];
        this.location.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.openingShopBtnOpeningShop = (android.widget.Button) bindings[6];
        this.openingShopBtnOpeningShop.setTag(null);
        this.openingShopEtShopName = (android.widget.EditText) bindings[8];
        this.openingShopIvPic1 = (com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[20];
        this.openingShopIvPic2 = (com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[21];
        this.openingShopIvPic3 = (com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[22];
        this.openingShopIvSimplePic = (com.pritera.socialelectronicbusiness.view.AddPicImageView) bindings[16];
        this.openingShopLayoutAddress = (android.widget.LinearLayout) bindings[9];
        this.openingShopLayoutShopEnvironment1 = (android.widget.LinearLayout) bindings[19];
        this.openingShopLayoutShopFront = (android.widget.LinearLayout) bindings[12];
        this.openingShopLayoutShopFront1 = (android.widget.LinearLayout) bindings[15];
        this.openingShopLayoutShopName = (android.widget.LinearLayout) bindings[7];
        this.openingShopTvCategory = (android.widget.TextView) bindings[3];
        this.openingShopTvCategory.setTag(null);
        this.openingShopTvShopEnvironment = (android.widget.TextView) bindings[18];
        this.openingShopTvShopEnvironmentHint = (android.widget.TextView) bindings[17];
        this.openingShopTvShopFront = (android.widget.TextView) bindings[14];
        this.openingShopTvShopFrontHint = (android.widget.TextView) bindings[13];
        // Tags the root so the binding can be found again from the view, and only after all fields
        // are assigned so a lookup never sees a half-built object.
        setRootTag(root);
        // Leaves the binding pending, so the listeners are attached on the first scheduled pass
        // even if no presenter has been set yet.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2, which still loses nothing: executeBindings tests the mask 0x3,
     * so a pending 0x1 and this bit both lead to the same full rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and again after any
     * setPresenter or invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the presenter variable id; any other id returns false and changes nothing, and
     * a value of the wrong type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((OpeningShopFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed; it sets the dirty bit like any other value, and the next pass then removes
     * all six click listeners.
     */
    public void setPresenter(OpeningShopFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        // Only schedules the pass; the listeners still point at the old presenter until
        // executeBindings actually runs.
        super.requestRebind();
    }

    /**
     * Returns false because the binding observes no fields, so changes made inside the presenter
     * object never trigger a rebind; only a new setPresenter call does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setPresenter arriving during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all six listeners are built from the same presenter even if
        // the field changes mid-pass.
        com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopFragment.Presenter presenter = mPresenter;
        com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl PresenterChooseCityAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl1 PresenterClickShopFrontAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl2 PresenterLocationAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl3 PresenterClickOpeningShopAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl4 PresenterClickShopEnvironmentAndroidViewViewOnClickListener = null;
        com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl5 PresenterClickGoodsCategoryAndroidViewViewOnClickListener = null;

        // With bit 0x1 or 0x2 set, the listeners are rebuilt; when presenter is null the block is
        // skipped and all six locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each setValue here gets a non-null presenter, so it returns the listener itself
                // rather than null.
                if (presenter != null) {
                    // read presenter::chooseCity
                    PresenterChooseCityAndroidViewViewOnClickListener = (((mChooseCityListener == null) ? (mChooseCityListener = new com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl()) : mChooseCityListener).setValue(presenter));
                    // read presenter::clickShopFront
                    PresenterClickShopFrontAndroidViewViewOnClickListener = (((mShopFrontListener == null) ? (mShopFrontListener = new com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl1()) : mShopFrontListener).setValue(presenter));
                    // read presenter::location
                    PresenterLocationAndroidViewViewOnClickListener = (((mLocationListener == null) ? (mLocationListener = new com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl2()) : mLocationListener).setValue(presenter));
                    // read presenter::clickOpeningShop
                    PresenterClickOpeningShopAndroidViewViewOnClickListener = (((mOpeningShopListener == null) ? (mOpeningShopListener = new com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl3()) : mOpeningShopListener).setValue(presenter));
                    // read presenter::clickShopEnvironment
                    PresenterClickShopEnvironmentAndroidViewViewOnClickListener = (((mShopEnvironmentListener == null) ? (mShopEnvironmentListener = new com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl4()) : mShopEnvironmentListener).setValue(presenter));
                    // read presenter::clickGoodsCategory
                    PresenterClickGoodsCategoryAndroidViewViewOnClickListener = (((mGoodsCategoryListener == null) ? (mGoodsCategoryListener = new com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.OnClickListenerImpl5()) : mGoodsCategoryListener).setValue(presenter));
                }
        }
        // Runs even when the presenter is null, so null is passed to every setOnClickListener. For
        // example, setPresenter(null) sets 0x1, this pass skips listener creation, and the six
        // views end up with no handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.city.setOnClickListener(PresenterChooseCityAndroidViewViewOnClickListener);
            this.location.setOnClickListener(PresenterLocationAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(PresenterClickShopFrontAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(PresenterClickShopEnvironmentAndroidViewViewOnClickListener);
            this.openingShopBtnOpeningShop.setOnClickListener(PresenterClickOpeningShopAndroidViewViewOnClickListener);
            this.openingShopTvCategory.setOnClickListener(PresenterClickGoodsCategoryAndroidViewViewOnClickListener);
        }
    }

    /**
     * A view whose tag is missing or differs from the layout tag fails the equals check, including
     * a null tag, and the exception message shows the tag it found.
     */
    public static FragmentOpeningShopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_opening_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOpeningShopBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OpeningShopFragment.Presenter value;
        public OnClickListenerImpl setValue(OpeningShopFragment.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets callers pass the result straight to
            // setOnClickListener and get no listener instead of one that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseCity(arg0);
        }
    }
    /**
     * Attached to the category text view; forwards taps to clickGoodsCategory.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private OpeningShopFragment.Presenter value;
        public OnClickListenerImpl5 setValue(OpeningShopFragment.Presenter value) {
            this.value = value;
            // Same null rule as the city listener: no presenter gives no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickGoodsCategory(arg0);
        }
    }
    /**
     * Attached to the open-shop button; forwards taps to clickOpeningShop.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private OpeningShopFragment.Presenter value;
        public OnClickListenerImpl3 setValue(OpeningShopFragment.Presenter value) {
            this.value = value;
            // Same null rule: a null presenter yields null so the button is left without a
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickOpeningShop(arg0);
        }
    }
    /**
     * Attached to the layout in slot 5; forwards taps to clickShopEnvironment.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private OpeningShopFragment.Presenter value;
        public OnClickListenerImpl4 setValue(OpeningShopFragment.Presenter value) {
            this.value = value;
            // Same null rule as the other listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickShopEnvironment(arg0);
        }
    }
    /**
     * Attached to the layout in slot 4; forwards taps to clickShopFront.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private OpeningShopFragment.Presenter value;
        public OnClickListenerImpl1 setValue(OpeningShopFragment.Presenter value) {
            this.value = value;
            // Same null rule as the other listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickShopFront(arg0);
        }
    }
    /**
     * Attached to the location view; forwards taps to the presenter's location method.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private OpeningShopFragment.Presenter value;
        public OnClickListenerImpl2 setValue(OpeningShopFragment.Presenter value) {
            this.value = value;
            // Same null rule as the other listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.location(arg0);
        }
    }
}
