/*
 * Binds a layout's views to a presenter and a shop. Each setter stores its value, sets a dirty bit
 * and asks for a rebind, and executeBindings later writes only the parts whose bits are set. Bit
 * 0x1 marks the presenter, 0x2 the shop and 0x4 a full refresh, so mask 0x5 means "presenter
 * changed or redraw all" and mask 0x6 means "shop changed or redraw all". Presenter methods reach
 * the views through three reusable listener objects, one per clickable view. The shop supplies the
 * name text and an address made from province and city.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.BR;

public class ActivityMyQrBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids listed here fill slots 6, 7 and 8 of the binding array. Slots 0–5 are the views
        // whose tags the constructor clears after capturing them.
        sViewsWithIds.put(R.id.qrLayout, 6);
        sViewsWithIds.put(R.id.shopIcon, 7);
        sViewsWithIds.put(R.id.image_qr, 8);
    }
    // views
    public final android.widget.TextView address;
    /**
     * imageQr, qrLayout and shopIcon are never written by executeBindings. They are public so
     * callers can work with those views directly.
     */
    public final com.pritera.socialelectronicbusiness.view.QRImageView imageQr;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView blackView;
    private final android.widget.Button upQrButton;
    private final android.widget.Button saveQrButton;
    public final android.widget.LinearLayout qrLayout;
    public final com.pritera.socialelectronicbusiness.view.QRImageView shopIcon;
    public final android.widget.TextView shopName;
    // variables
    private com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity.Presenter mPresenter;
    private com.pritera.socialelectronicbusiness.data.model.Shop mShop;
    // listeners
    private OnClickListenerImpl mBlackClickListener;
    /**
     * Each listener object is created on the first bind that has a non-null presenter and is then
     * reused. setValue only changes the presenter it forwards to.
     */
    private OnClickListenerImpl1 mSaveQrClickListener;
    private OnClickListenerImpl2 mUpQrClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMyQrBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 9 views into one array indexed by slot. Each cast below relies on
        // its slot holding that view type, so moving a view in the layout makes the matching cast
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[3];
        // Tag-located views have their tag reset to null once captured. The id-located views in
        // slots 6–8 are left as they are.
        this.address.setTag(null);
        this.imageQr = (com.pritera.socialelectronicbusiness.view.QRImageView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.blackView = (android.widget.ImageView) bindings[1];
        this.blackView.setTag(null);
        this.upQrButton = (android.widget.Button) bindings[4];
        this.upQrButton.setTag(null);
        this.saveQrButton = (android.widget.Button) bindings[5];
        this.saveQrButton.setTag(null);
        this.qrLayout = (android.widget.LinearLayout) bindings[6];
        this.shopIcon = (com.pritera.socialelectronicbusiness.view.QRImageView) bindings[7];
        this.shopName = (android.widget.TextView) bindings[2];
        this.shopName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-refresh bit. The first
        // executeBindings then runs both the listener section and the text section, even if no
        // setter has been called yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks 0x5 and 0x6, so every section is rewritten using whatever
                // presenter and shop are currently held, which may be null.
                mDirtyFlags = 0x4L;
        }
        // The rebind is scheduled rather than run here. Several setter calls before the next pass
        // therefore merge into one executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value a binding starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. The cast assumes the caller passes the matching type. An
        // unknown id returns false and changes no state.
        if (BR.presenter == variableId) {
            setPresenter((com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity.Presenter) variable);
        }
        else if (BR.shop == variableId) {
            setShop((com.pritera.socialelectronicbusiness.data.model.Shop) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only the presenter bit is set, so the next pass rebinds the three click listeners
            // and leaves the shop text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setShop(com.pritera.socialelectronicbusiness.data.model.Shop Shop) {
        this.mShop = Shop;
        synchronized(this) {
            // Only the shop bit is set, so the next pass rewrites the two text views and keeps the
            // current listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (it passes 0 to the superclass), so no
        // field change can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopProvinceShopCity = null;
        com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity.Presenter presenter = mPresenter;
        com.pritera.socialelectronicbusiness.data.model.Shop shop = mShop;
        android.view.View.OnClickListener presenterBlackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSaveQRAndroidViewViewOnClickListener = null;
        java.lang.String shopProvince = null;
        java.lang.String shopCity = null;
        java.lang.String shopName = null;
        android.view.View.OnClickListener presenterUpQRAndroidViewViewOnClickListener = null;

        // Runs when the presenter changed or on a full refresh. With a null presenter the three
        // listener locals stay null, and the later setOnClickListener calls remove click handling
        // from those views.
        if ((dirtyFlags & 0x5L) != 0) {

                if (presenter != null) {
                    // read presenter
                    // read presenter::black
                    if (mBlackClickListener == null) {
                        mBlackClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null presenter, setValue returns the listener itself, so the same
                    // object is handed back on every rebind.
                    presenterBlackAndroidViewViewOnClickListener = mBlackClickListener.setValue(presenter);
                    // read presenter::saveQR
                    if (mSaveQrClickListener == null) {
                        mSaveQrClickListener = new OnClickListenerImpl1();
                    }
                    presenterSaveQRAndroidViewViewOnClickListener = mSaveQrClickListener.setValue(presenter);
                    // read presenter::upQR
                    if (mUpQrClickListener == null) {
                        mUpQrClickListener = new OnClickListenerImpl2();
                    }
                    presenterUpQRAndroidViewViewOnClickListener = mUpQrClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null shop, name, province and city stay null. Otherwise province and city
                // are joined with no separator, so province "North" and city "Port" show as
                // "NorthPort".
                if (shop != null) {
                    // read shop.city
                    shopCity = shop.city;
                    // read shop.province
                    shopProvince = shop.province;
                    // read shop.name
                    shopName = shop.name;
                }


                // read (shop.province) + (shop.city)
                shopProvinceShopCity = shopProvince + shopCity;
        }
        // Texts are written only when bit 0x2 or 0x4 is set. A presenter-only change (flags 0x1)
        // leaves both texts untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, shopProvinceShopCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, shopName);
        }
        // All three views are rewired together from the locals built above, so a presenter swap
        // moves every click target at once.
        if ((dirtyFlags & 0x5L) != 0) {

            this.blackView.setOnClickListener(presenterBlackAndroidViewViewOnClickListener);
            this.upQrButton.setOnClickListener(presenterUpQRAndroidViewViewOnClickListener);
            this.saveQrButton.setOnClickListener(presenterSaveQRAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity.Presenter value;
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the result go straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the presenter's black method.
            // executeBindings calls setValue only with a non-null presenter, so value is set
            // whenever this listener is installed.
            this.value.black(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to saveQR.
            this.value.saveQR(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to upQR.
            this.value.upQR(arg0); 
        }
    }
    public static ActivityMyQrBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string. Any other tag, including null, throws
        // before a binding is created.
        if (!"layout/activity_my_qr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyQrBinding(bindingComponent, view);
    }
}
