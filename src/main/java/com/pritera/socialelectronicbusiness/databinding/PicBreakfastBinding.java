/*
 * Binds a form section with a food circulation license picture and a menu list picture to a
 * CompanyShopDataActivity.Presenter. Each picture has a picker ImageView and a delete ImageView
 * beside it. setPresenter marks a dirty bit and requests a rebind. executeBindings then wraps the
 * presenter in two cached click listeners: the choose listener on both pickers and the delete
 * listener on both delete images. Clicks reach the presenter with the tapped view as argument. The
 * two tip text views are found by id but get no bound values.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity;
import com.pritera.socialelectronicbusiness.BR;

public class PicBreakfastBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two tip text views are located by id, into slots 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView foodCirculationLicense;
    public final TextView foodCirculationLicenseTip;
    private final ImageView mboundView2;
    private final ImageView mboundView4;
    private final LinearLayout mboundView0;
    public final ImageView menuListPic;
    public final TextView menuListPicTip;
    /**
     * Kept across rebinds and retargeted through setValue, so the same instance stays attached to
     * both delete images.
     */
    private OnClickListenerImpl1 mDeletePicListener;
    private OnClickListenerImpl mChoosePicListener;
    private CompanyShopDataActivity.Presenter mPresenter;
    /**
     * Bit 0x1 is set by setPresenter and 0x2 by invalidateAll; the initial -1 is replaced in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.foodCirculationLicenseTip, 5);
        sViewsWithIds.put(R.id.menuListPicTip, 6);
    }

    public PicBreakfastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the clickable images at 1 to 4 and the tips at 5 and 6. The
        // tags on tag-found views are cleared right after.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.foodCirculationLicense = (ImageView) bindings[1];
        this.foodCirculationLicense.setTag(null);
        this.foodCirculationLicenseTip = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.menuListPic = (ImageView) bindings[3];
        this.menuListPic.setTag(null);
        this.menuListPicTip = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        if (BR.presenter == variableId) {
            setPresenter((CompanyShopDataActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Storing null is allowed; the resulting rebind detaches every click listener.
     */
    public void setPresenter(CompanyShopDataActivity.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopDataActivity.Presenter presenter = mPresenter;
        PicBreakfastBinding.OnClickListenerImpl1 viewPresenterDeletePicAndroidViewViewPresenter = null;
        PicBreakfastBinding.OnClickListenerImpl viewPresenterChoosePicJavaLangObjectFoodCirculationLicenseAndroidViewViewPresenter = null;


        // Work runs only when the presenter changed or a full invalidation is pending. Otherwise
        // the current listeners stay in place.
        if ((dirtyFlags & 0x3L) != 0) {


            // Both listeners are wrapped only for a non-null presenter; with no presenter both
            // locals remain null.
            if (presenter != null) {
                // read presenter::deletePic
                viewPresenterDeletePicAndroidViewViewPresenter = (((mDeletePicListener == null) ? (mDeletePicListener = new PicBreakfastBinding.OnClickListenerImpl1()) : mDeletePicListener).setValue(presenter));
                // read presenter::choosePic
                viewPresenterChoosePicJavaLangObjectFoodCirculationLicenseAndroidViewViewPresenter = (((mChoosePicListener == null) ? (mChoosePicListener = new PicBreakfastBinding.OnClickListenerImpl()) : mChoosePicListener).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // foodCirculationLicense and menuListPic share the choose listener, and mboundView2
            // and mboundView4 share the delete listener. A null local detaches the listener from
            // that view.
            this.foodCirculationLicense.setOnClickListener(viewPresenterChoosePicJavaLangObjectFoodCirculationLicenseAndroidViewViewPresenter);
            this.mboundView2.setOnClickListener(viewPresenterDeletePicAndroidViewViewPresenter);
            this.mboundView4.setOnClickListener(viewPresenterDeletePicAndroidViewViewPresenter);
            this.menuListPic.setOnClickListener(viewPresenterChoosePicJavaLangObjectFoodCirculationLicenseAndroidViewViewPresenter);
        }
    }

    public static PicBreakfastBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the pic_breakfast layout tag is rejected with a RuntimeException that
        // shows the tag it found.
        if (!"layout/pic_breakfast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PicBreakfastBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private CompanyShopDataActivity.Presenter value;

        public OnClickListenerImpl1 setValue(CompanyShopDataActivity.Presenter value) {
            this.value = value;
            // A null presenter yields null rather than a listener with no target, so a caller can
            // detach by passing the result to setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked delete image to the presenter, letting one handler serve both
            // pictures.
            this.value.deletePic(arg0);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private CompanyShopDataActivity.Presenter value;

        public OnClickListenerImpl setValue(CompanyShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked picker image, foodCirculationLicense or menuListPic, on to
            // choosePic.
            this.value.choosePic(arg0);
        }
    }
}
