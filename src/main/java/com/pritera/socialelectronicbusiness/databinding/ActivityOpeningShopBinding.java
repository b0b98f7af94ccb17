/*
 * Wires a 23-view form layout to a presenter. Six views get click listeners that forward to
 * presenter methods, and no view receives bound text. setPresenter sets dirty bit 0x1 and
 * invalidateAll sets 0x2; both queue a rebind. executeBindings rewires all six listeners whenever
 * either bit is set (mask 0x3). Each listener class holds the presenter it forwards to and is
 * created once, then reused. The remaining views are only captured and made public, so reading the
 * inputs and showing pictures is left to callers.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ActivityOpeningShopBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These sixteen ids fill slots 7 through 22 of the binding array. Slots 0–6 are the views
        // whose tags the constructor clears, and they include every click target.
        sViewsWithIds.put(R.id.openingShop_layout_shopName, 7);
        sViewsWithIds.put(R.id.openingShop_et_shopName, 8);
        sViewsWithIds.put(R.id.openingShop_layout_address, 9);
        // address is found by id at slot 10 and gets no binding expression. Its typed text must be
        // read from the view by callers.
        sViewsWithIds.put(R.id.address, 10);
        sViewsWithIds.put(R.id.openingShop_tv_category_hint, 11);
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
    /**
     * city and location are public and also receive click listeners in executeBindings, as does
     * openingShopTvCategory.
     */
    public final android.widget.TextView city;
    public final android.widget.TextView location;
    /**
     * scrollRoot and the two picture layouts are private. The layouts become click targets only
     * through executeBindings.
     */
    private final android.widget.ScrollView scrollRoot;
    private final android.widget.LinearLayout shopFrontLayout;
    private final android.widget.LinearLayout shopEnvironmentLayout;
    public final android.widget.Button openingShopBtnOpeningShop;
    public final android.widget.EditText openingShopEtShopName;
    /**
     * The four AddPicImageView views are id-located and untouched by this class. Loading pictures
     * into them happens elsewhere.
     */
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
    public final android.widget.TextView openingShopTvCategoryHint;
    public final android.widget.TextView openingShopTvShopEnvironment;
    public final android.widget.TextView openingShopTvShopEnvironmentHint;
    public final android.widget.TextView openingShopTvShopFront;
    public final android.widget.TextView openingShopTvShopFrontHint;
    // variables
    private com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mChooseCityClickListener;
    /**
     * The field names do not follow the class numbers. OnClickListenerImpl calls chooseCity, Impl1
     * clickShopFront, Impl2 location, Impl3 clickOpeningShop, Impl4 clickShopEnvironment and Impl5
     * clickGoodsCategory.
     */
    private OnClickListenerImpl5 mClickGoodsCategoryClickListener;
    private OnClickListenerImpl3 mClickOpeningShopClickListener;
    private OnClickListenerImpl4 mClickShopEnvironmentClickListener;
    private OnClickListenerImpl1 mClickShopFrontClickListener;
    private OnClickListenerImpl2 mLocationClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityOpeningShopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 23 slots, one for each view this class keeps a field for. A layout change
        // that reorders slots breaks the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        // address comes from its id slot, so its tag is not reset the way the tagged views' tags
        // are.
        this.address = (android.widget.EditText) bindings[10];
        this.city = (android.widget.TextView) bindings[1];
        this.city.setTag(null);
        this.location = (android.widget.TextView) bindings[2];
        this.location.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.shopFrontLayout = (android.widget.LinearLayout) bindings[4];
        this.shopFrontLayout.setTag(null);
        this.shopEnvironmentLayout = (android.widget.LinearLayout) bindings[5];
        this.shopEnvironmentLayout.setTag(null);
        // The submit button is tagged slot 6, the highest slot not listed in the id table.
        this.openingShopBtnOpeningShop = (android.widget.Button) bindings[6];
        this.openingShopBtnOpeningShop.setTag(null);
        // The shop name field is id-located at slot 8. Nothing here reads or writes its text.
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
        // The category text view is tagged slot 3 and is the only TextView here that gets a
        // listener besides city and location.
        this.openingShopTvCategory = (android.widget.TextView) bindings[3];
        this.openingShopTvCategory.setTag(null);
        this.openingShopTvCategoryHint = (android.widget.TextView) bindings[11];
        this.openingShopTvShopEnvironment = (android.widget.TextView) bindings[18];
        this.openingShopTvShopEnvironmentHint = (android.widget.TextView) bindings[17];
        this.openingShopTvShopFront = (android.widget.TextView) bindings[14];
        this.openingShopTvShopFrontHint = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Sets the full-refresh bit and queues the first pass. If no presenter is set by then,
        // that pass installs null listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It falls inside mask 0x3, so a full refresh always
                // rewires the listeners.
                mDirtyFlags = 0x2L;
        }
        // Queues executeBindings instead of running it inline. Repeated calls before the pass
        // produce one update.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // presenter is the only variable this layout takes. Any other id returns false without
        // touching state.
        if (BR.presenter == variableId) {
            // The cast expects this screen's Presenter type. Passing another type throws
            // ClassCastException.
            setPresenter((com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone: 0x1 & 0x3 = 1, so the next pass rewires every listener.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners on this binding are notified before the view update is queued.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the superclass gets 0 in the constructor), so this never reports
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter that runs during this pass from
            // losing its bit. It is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterChooseCityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickShopFrontAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterLocationAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickOpeningShopAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickShopEnvironmentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickGoodsCategoryAndroidViewViewOnClickListener = null;

        // Enters for a presenter change (0x1), a full refresh (0x2), or both. Flags of 0 skip all
        // listener work.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter, all six locals stay null, and each view below loses its
                // click handler.
                if (presenter != null) {
                    // read presenter
                    // read presenter::chooseCity
                    if (mChooseCityClickListener == null) {
                        mChooseCityClickListener = new OnClickListenerImpl();
                    }
                    // The listener objects are kept in fields and only receive the new presenter,
                    // so no new object is made on later rebinds.
                    presenterChooseCityAndroidViewViewOnClickListener = mChooseCityClickListener.setValue(presenter);
                    // read presenter::clickShopFront
                    if (mClickShopFrontClickListener == null) {
                        mClickShopFrontClickListener = new OnClickListenerImpl1();
                    }
                    presenterClickShopFrontAndroidViewViewOnClickListener = mClickShopFrontClickListener.setValue(presenter);
                    // read presenter::location
                    if (mLocationClickListener == null) {
                        mLocationClickListener = new OnClickListenerImpl2();
                    }
                    presenterLocationAndroidViewViewOnClickListener = mLocationClickListener.setValue(presenter);
                    // read presenter::clickOpeningShop
                    if (mClickOpeningShopClickListener == null) {
                        mClickOpeningShopClickListener = new OnClickListenerImpl3();
                    }
                    // The submit button's listener uses OnClickListenerImpl3, whose onClick calls
                    // clickOpeningShop.
                    presenterClickOpeningShopAndroidViewViewOnClickListener = mClickOpeningShopClickListener.setValue(presenter);
                    // read presenter::clickShopEnvironment
                    if (mClickShopEnvironmentClickListener == null) {
                        mClickShopEnvironmentClickListener = new OnClickListenerImpl4();
                    }
                    presenterClickShopEnvironmentAndroidViewViewOnClickListener = mClickShopEnvironmentClickListener.setValue(presenter);
                    // read presenter::clickGoodsCategory
                    if (mClickGoodsCategoryClickListener == null) {
                        mClickGoodsCategoryClickListener = new OnClickListenerImpl5();
                    }
                    // OnClickListenerImpl5 serves the category text view and calls
                    // clickGoodsCategory.
                    presenterClickGoodsCategoryAndroidViewViewOnClickListener = mClickGoodsCategoryClickListener.setValue(presenter);
                }
        }
        // Uses the same mask as above, so listeners are read and installed in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each setOnClickListener replaces the view's previous listener. Passing null clears
            // it.
            this.city.setOnClickListener(presenterChooseCityAndroidViewViewOnClickListener);
            this.location.setOnClickListener(presenterLocationAndroidViewViewOnClickListener);
            // The whole front-picture row is the click target, not just the AddPicImageView inside
            // it.
            this.shopFrontLayout.setOnClickListener(presenterClickShopFrontAndroidViewViewOnClickListener);
            // The environment row is likewise clickable as one unit.
            this.shopEnvironmentLayout.setOnClickListener(presenterClickShopEnvironmentAndroidViewViewOnClickListener);
            this.openingShopBtnOpeningShop.setOnClickListener(presenterClickOpeningShopAndroidViewViewOnClickListener);
            this.openingShopTvCategory.setOnClickListener(presenterClickGoodsCategoryAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value;
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller can pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to chooseCity.
            this.value.chooseCity(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to clickShopFront.
            this.value.clickShopFront(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to location.
            this.value.location(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to clickOpeningShop.
            this.value.clickOpeningShop(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value;
        public OnClickListenerImpl4 setValue(com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to clickShopEnvironment.
            this.value.clickShopEnvironment(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value;
        public OnClickListenerImpl5 setValue(com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to clickGoodsCategory.
            this.value.clickGoodsCategory(arg0); 
        }
    }
    public static ActivityOpeningShopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, including null, throws before a binding is
        // created.
        if (!"layout/activity_opening_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpeningShopBinding(bindingComponent, view);
    }
}
