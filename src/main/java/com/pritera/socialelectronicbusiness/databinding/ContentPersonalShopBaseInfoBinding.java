/*
 * Connects the views of the personal-shop base-info layout to a
 * PersonalShopBaseInfoActivity.Presenter, so taps on the city, location, shop icon, delete image
 * and next-step views call the matching presenter method. The constructor pulls the views out of
 * the inflated tree and calls invalidateAll. setPresenter or setVariable stores the presenter and
 * raises a dirty bit, and the rebind they request later runs executeBindings. That method reads
 * and clears the bits under a lock, then attaches the listeners. Listener wrappers are cached in
 * fields and reused across rebinds; each rebind only hands them the new presenter.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.PersonalShopBaseInfoActivity;
import com.pritera.socialelectronicbusiness.BR;

@SuppressWarnings("unchecked")
public class ContentPersonalShopBaseInfoBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null here and looks only at views in this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots of the bindings array, so slots 6 to 10 are looked up by id; the
        // other slots, 0 to 5, are exactly the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storeInfo, 6);
        sViewsWithIds.put(R.id.shopkeeperInfo, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.shopIconTip, 10);
    }
    // views
    public final android.widget.EditText address;
    public final android.widget.TextView city;
    public final android.widget.ImageView deleteImg;
    public final android.widget.TextView location;
    private final android.widget.ScrollView rootScrollView;
    private final android.widget.Button nextStepButton;
    public final android.widget.EditText name;
    public final android.widget.ImageView shopIcon;
    public final android.widget.TextView shopIconTip;
    public final android.widget.TextView shopkeeperInfo;
    public final android.widget.TextView storeInfo;
    // variables
    private PersonalShopBaseInfoActivity.Presenter mPresenter;
    // listeners
    private OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
    /**
     * Like the field above, these wrappers stay null until the first executeBindings pass with a
     * non-null presenter, and are reused on every later pass.
     */
    private OnClickListenerImpl1 mPresenterChooseCityAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterNextStepAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterLocationAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterDeletePicAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mDirtyFlags starts with every bit set, but the closing invalidateAll narrows it to 0x2, so
     * the first executeBindings pass still sees a dirty bit and wires the listeners.
     */
    public ContentPersonalShopBaseInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is the slot count, indexes 0 to 10; each cast below must match the view found at its
        // slot or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.address = ((android.widget.EditText) bindings[9]);
        this.city = ((android.widget.TextView) bindings[1]);
        this.city.setTag(null);
        this.deleteImg = ((android.widget.ImageView) bindings[4]);
        this.deleteImg.setTag(null);
        this.location = ((android.widget.TextView) bindings[2]);
        this.location.setTag(null);
        this.rootScrollView = ((android.widget.ScrollView) bindings[0]);
        this.rootScrollView.setTag(null);
        this.nextStepButton = ((android.widget.Button) bindings[5]);
        this.nextStepButton.setTag(null);
        this.name = ((android.widget.EditText) bindings[8]);
        this.shopIcon = ((android.widget.ImageView) bindings[3]);
        this.shopIcon.setTag(null);
        this.shopIconTip = ((android.widget.TextView) bindings[10]);
        this.shopkeeperInfo = ((android.widget.TextView) bindings[7]);
        this.storeInfo = ((android.widget.TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 bit is dropped; executeBindings
                // tests both bits through the 0x3 mask, so the rebind still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the presenter id is accepted; any other id changes nothing and returns false. A value
     * of the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((PersonalShopBaseInfoActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the presenter before raising bit 0x1, so the rebind reads the new value. Null is
     * accepted and makes the next pass clear all five click listeners.
     */
    public void setPresenter(PersonalShopBaseInfoActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the same lock the setters use, so a bit raised after
            // this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterChoosePicAndroidViewViewOnClickListener = null;
        PersonalShopBaseInfoActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterChooseCityAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterNextStepAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterLocationAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeletePicAndroidViewViewOnClickListener = null;

        // Bit 0x1 means a new presenter and 0x2 a full invalidation. Either one rebuilds the
        // listeners; for example, the first pass sees 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter every local listener stays null, and the cached wrappers keep
            // the presenter they last held.
            if (presenter != null) {
                // listener objects are created once and reused with the new presenter
                presenterChoosePicAndroidViewViewOnClickListener = ((this.mPresenterChoosePicAndroidViewViewOnClickListener == null) ? (this.mPresenterChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mPresenterChoosePicAndroidViewViewOnClickListener).setValue(presenter);
                presenterChooseCityAndroidViewViewOnClickListener = ((this.mPresenterChooseCityAndroidViewViewOnClickListener == null) ? (this.mPresenterChooseCityAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : this.mPresenterChooseCityAndroidViewViewOnClickListener).setValue(presenter);
                presenterNextStepAndroidViewViewOnClickListener = ((this.mPresenterNextStepAndroidViewViewOnClickListener == null) ? (this.mPresenterNextStepAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : this.mPresenterNextStepAndroidViewViewOnClickListener).setValue(presenter);
                presenterLocationAndroidViewViewOnClickListener = ((this.mPresenterLocationAndroidViewViewOnClickListener == null) ? (this.mPresenterLocationAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : this.mPresenterLocationAndroidViewViewOnClickListener).setValue(presenter);
                presenterDeletePicAndroidViewViewOnClickListener = ((this.mPresenterDeletePicAndroidViewViewOnClickListener == null) ? (this.mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : this.mPresenterDeletePicAndroidViewViewOnClickListener).setValue(presenter);
            }
        }
        // The listeners are applied even when null, so a null presenter leaves these five views
        // with no click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.city.setOnClickListener(presenterChooseCityAndroidViewViewOnClickListener);
            this.deleteImg.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
            this.location.setOnClickListener(presenterLocationAndroidViewViewOnClickListener);
            this.nextStepButton.setOnClickListener(presenterNextStepAndroidViewViewOnClickListener);
            this.shopIcon.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
        }
    }

    /**
     * Accepts only a root tagged with this layout's marker string; any other tag, null included,
     * throws RuntimeException before any view is looked up.
     */
    public static ContentPersonalShopBaseInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/content_personal_shop_base_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentPersonalShopBaseInfoBinding(bindingComponent, view);
    }

    /**
     * Forwards a click, with the clicked view, to the presenter's choosePic. setValue returns this
     * for a non-null presenter and null otherwise, so its result can go straight to
     * setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonalShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl setValue(PersonalShopBaseInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, since executeBindings attaches a wrapper only after giving
            // it a non-null presenter.
            this.value.choosePic(arg0);
        }
    }
    /**
     * Same pattern, sending clicks on city to chooseCity.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PersonalShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl1 setValue(PersonalShopBaseInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseCity(arg0);
        }
    }
    /**
     * Same pattern, sending clicks on nextStepButton to nextStep.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PersonalShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl2 setValue(PersonalShopBaseInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextStep(arg0);
        }
    }
    /**
     * Same pattern, sending clicks on location to location.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private PersonalShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl3 setValue(PersonalShopBaseInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.location(arg0);
        }
    }
    /**
     * Same pattern, sending clicks on deleteImg to deletePic.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private PersonalShopBaseInfoActivity.Presenter value;
        public OnClickListenerImpl4 setValue(PersonalShopBaseInfoActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deletePic(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
