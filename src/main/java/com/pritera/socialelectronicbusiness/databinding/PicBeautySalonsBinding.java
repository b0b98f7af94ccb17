/*
 * Binds a form section with two picture slots to a CompanyShopDataActivity.Presenter. Each slot
 * has an ImageView that picks a picture and one that deletes it. setPresenter marks a dirty bit
 * and requests a rebind. executeBindings then wraps the presenter in two reusable click listeners:
 * one goes on both picker images, the other on both delete images. Each listener forwards the
 * tapped view to the presenter, so one handler serves both slots. The title and tip text views
 * carry no bindings and are only exposed as fields.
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

public class PicBeautySalonsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression, the title and both tips, are found by id and put in slots
     * 5 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView businessLicense;
    public final TextView businessLicenseTip;
    public final ImageView goodsListPic;
    public final TextView goodsListPicTip;
    private final ImageView mboundView2;
    private final ImageView mboundView4;
    private final LinearLayout mboundView0;
    public final TextView title;
    /**
     * Each listener is created on first use and kept. A later rebind with another presenter only
     * swaps its target instead of allocating a new listener.
     */
    private OnClickListenerImpl1 mDeletePicListener;
    private OnClickListenerImpl mChoosePicListener;
    private CompanyShopDataActivity.Presenter mPresenter;
    /**
     * Bit 0x1 marks a new presenter and 0x2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.businessLicenseTip, 6);
        sViewsWithIds.put(R.id.goodsListPicTip, 7);
    }

    public PicBeautySalonsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the four clickable images at 1 to 4 and the id-mapped text
        // views at 5 to 7. Tags on the bound views are cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.businessLicense = (ImageView) bindings[1];
        this.businessLicense.setTag(null);
        this.businessLicenseTip = (TextView) bindings[6];
        this.goodsListPic = (ImageView) bindings[3];
        this.goodsListPic.setTag(null);
        this.goodsListPicTip = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.title = (TextView) bindings[5];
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
     * A null presenter is accepted; the next executeBindings then removes the click listeners from
     * all four images.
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
        PicBeautySalonsBinding.OnClickListenerImpl1 viewPresenterDeletePicAndroidViewViewPresenter = null;
        PicBeautySalonsBinding.OnClickListenerImpl viewPresenterChoosePicJavaLangObjectBusinessLicenseAndroidViewViewPresenter = null;


        // Mask 0x3 covers a new presenter or a full invalidation. The listener locals stay null
        // unless a presenter is present.
        if ((dirtyFlags & 0x3L) != 0) {


            // setValue stores the presenter and returns the listener itself, so each local ends up
            // holding the shared instance.
            if (presenter != null) {
                // read presenter::deletePic
                viewPresenterDeletePicAndroidViewViewPresenter = (((mDeletePicListener == null) ? (mDeletePicListener = new PicBeautySalonsBinding.OnClickListenerImpl1()) : mDeletePicListener).setValue(presenter));
                // read presenter::choosePic
                viewPresenterChoosePicJavaLangObjectBusinessLicenseAndroidViewViewPresenter = (((mChoosePicListener == null) ? (mChoosePicListener = new PicBeautySalonsBinding.OnClickListenerImpl()) : mChoosePicListener).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing a null listener here clears any earlier one. Example: after
            // setPresenter(null), all four images receive null and a tap calls no presenter
            // method.
            this.businessLicense.setOnClickListener(viewPresenterChoosePicJavaLangObjectBusinessLicenseAndroidViewViewPresenter);
            this.goodsListPic.setOnClickListener(viewPresenterChoosePicJavaLangObjectBusinessLicenseAndroidViewViewPresenter);
            this.mboundView2.setOnClickListener(viewPresenterDeletePicAndroidViewViewPresenter);
            this.mboundView4.setOnClickListener(viewPresenterDeletePicAndroidViewViewPresenter);
        }
    }

    public static PicBeautySalonsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the pic_beauty_salons layout tag, or a RuntimeException naming the
        // tag actually found is thrown.
        if (!"layout/pic_beauty_salons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PicBeautySalonsBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private CompanyShopDataActivity.Presenter value;

        public OnClickListenerImpl setValue(CompanyShopDataActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the result go straight to
            // setOnClickListener and detach the listener. executeBindings calls this only with a
            // non-null presenter, so an attached listener always has a target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed on, so choosePic receives whichever of the two picker
            // images was clicked.
            this.value.choosePic(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private CompanyShopDataActivity.Presenter value;

        public OnClickListenerImpl1 setValue(CompanyShopDataActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to deletePic with the tapped delete image, either mboundView2 or
            // mboundView4.
            this.value.deletePic(arg0);
        }
    }
}
