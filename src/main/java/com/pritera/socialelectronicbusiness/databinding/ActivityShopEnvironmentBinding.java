/*
 * Connects the shop-environment screen, a scrolling layout with one picture slot in its first
 * group and three in its second, to a ShopEnvironmentActivity.ShopEnvironmentViewModel by
 * forwarding clicks to four of its methods. The constructor maps the 26 inflated views into fields
 * and marks everything dirty. setViewModel stores the model and sets a dirty bit; executeBindings
 * copies and clears the bits under a lock, then wires cached listeners to the add, delete and show
 * views. Several views share one listener, so the model tells them apart only by the View passed
 * to it. bind checks the root's layout tag before building a binding.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.ui.setting.ShopEnvironmentActivity;
import com.pritera.socialelectronicbusiness.view.AddPicImageView;
import com.pritera.socialelectronicbusiness.BR;

public class ActivityShopEnvironmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 25 for views reached only by id; slots 0 to 12 come from view
     * tags on the root and on the add, delete and show views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title_1, 13);
        sViewsWithIds.put(R.id.tv_subtitle_1, 14);
        sViewsWithIds.put(R.id.tv_hint_1, 15);
        sViewsWithIds.put(R.id.ll_1, 16);
        sViewsWithIds.put(R.id.fl_1, 17);
        sViewsWithIds.put(R.id.view_divider, 18);
        sViewsWithIds.put(R.id.tv_title_2, 19);
        sViewsWithIds.put(R.id.tv_subtitle_2, 20);
        sViewsWithIds.put(R.id.tv_hint_2, 21);
        sViewsWithIds.put(R.id.ll_2, 22);
        sViewsWithIds.put(R.id.fl_2_1, 23);
        sViewsWithIds.put(R.id.fl_2_2, 24);
        sViewsWithIds.put(R.id.fl_2_3, 25);
    }
    // views
    public final FrameLayout fl1;
    public final FrameLayout fl21;
    public final FrameLayout fl22;
    public final FrameLayout fl23;
    /**
     * The add, delete and show views come in groups of three slots: 1 to 3 for the first picture,
     * then 4 to 6, 7 to 9 and 10 to 12 for the second group's three pictures.
     */
    public final AddPicImageView ivAdd1;
    public final AddPicImageView ivAdd21;
    public final AddPicImageView ivAdd22;
    public final AddPicImageView ivAdd23;
    public final ImageView ivDel1;
    public final ImageView ivDel21;
    public final ImageView ivDel22;
    public final ImageView ivDel23;
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    /**
     * The layout root, a ScrollView kept private because it has no id.
     */
    private final ScrollView mboundView0;
    public final TextView tvHint1;
    public final TextView tvHint2;
    public final TextView tvShow1;
    public final TextView tvShow21;
    public final TextView tvShow22;
    public final TextView tvShow23;
    public final TextView tvSubtitle1;
    public final TextView tvSubtitle2;
    public final TextView tvTitle1;
    public final TextView tvTitle2;
    public final View viewDivider;
    // variables
    private ShopEnvironmentActivity.ShopEnvironmentViewModel mViewModel;
    /**
     * Each of the four cached listeners is created once and then retargeted on every rebind; the
     * same instance is attached to several views.
     */
    private OnClickListenerImpl mViewModelChoosePicAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelShowShopEnvironmentAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelShowShopFaceAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelDeletePicAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything must be rebound;
     * invalidateAll in the constructor replaces this start value at once.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopEnvironmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 26 slots, which covers the highest index used here (25); adding a view beyond that
        // count would need a larger size.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.fl1 = (FrameLayout) bindings[17];
        this.fl21 = (FrameLayout) bindings[23];
        this.fl22 = (FrameLayout) bindings[24];
        this.fl23 = (FrameLayout) bindings[25];
        this.ivAdd1 = (AddPicImageView) bindings[1];
        // Tags on the tagged views are cleared after mapping, leaving only the root tag set by
        // setRootTag.
        this.ivAdd1.setTag(null);
        this.ivAdd21 = (AddPicImageView) bindings[4];
        this.ivAdd21.setTag(null);
        this.ivAdd22 = (AddPicImageView) bindings[7];
        this.ivAdd22.setTag(null);
        this.ivAdd23 = (AddPicImageView) bindings[10];
        this.ivAdd23.setTag(null);
        this.ivDel1 = (ImageView) bindings[2];
        this.ivDel1.setTag(null);
        this.ivDel21 = (ImageView) bindings[5];
        this.ivDel21.setTag(null);
        this.ivDel22 = (ImageView) bindings[8];
        this.ivDel22.setTag(null);
        this.ivDel23 = (ImageView) bindings[11];
        this.ivDel23.setTag(null);
        this.ll1 = (LinearLayout) bindings[16];
        this.ll2 = (LinearLayout) bindings[22];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHint1 = (TextView) bindings[15];
        this.tvHint2 = (TextView) bindings[21];
        this.tvShow1 = (TextView) bindings[3];
        this.tvShow1.setTag(null);
        this.tvShow21 = (TextView) bindings[6];
        this.tvShow21.setTag(null);
        this.tvShow22 = (TextView) bindings[9];
        this.tvShow22.setTag(null);
        this.tvShow23 = (TextView) bindings[12];
        this.tvShow23.setTag(null);
        this.tvSubtitle1 = (TextView) bindings[14];
        this.tvSubtitle2 = (TextView) bindings[20];
        this.tvTitle1 = (TextView) bindings[13];
        this.tvTitle2 = (TextView) bindings[19];
        this.viewDivider = (View) bindings[18];
        setRootTag(root);
        // Schedules the first bind so the twelve clickable views get their listeners, or null ones
        // while no view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is dropped, but 0x2 alone still satisfies
                // the 0x3 test and rebinds all listeners.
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
     * Accepts only the viewModel id and returns false for any other without changing state; a
     * value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShopEnvironmentActivity.ShopEnvironmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ShopEnvironmentActivity.ShopEnvironmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // Requests a rebind only; the views keep their old listeners until executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero count given to super, so only
        // setViewModel and invalidateAll mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelChoosePicAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowShopEnvironmentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelShowShopFaceAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelDeletePicAndroidViewViewOnClickListener = null;
        ShopEnvironmentActivity.ShopEnvironmentViewModel viewModel = mViewModel;

        // Runs on either bit. When the view model is null the four locals stay null and the block
        // below clears every listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                if (mViewModelChoosePicAndroidViewViewOnClickListener == null) {
                    mViewModelChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelChoosePicAndroidViewViewOnClickListener = mViewModelChoosePicAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelShowShopEnvironmentAndroidViewViewOnClickListener == null) {
                    mViewModelShowShopEnvironmentAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelShowShopEnvironmentAndroidViewViewOnClickListener = mViewModelShowShopEnvironmentAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelShowShopFaceAndroidViewViewOnClickListener == null) {
                    mViewModelShowShopFaceAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                viewModelShowShopFaceAndroidViewViewOnClickListener = mViewModelShowShopFaceAndroidViewViewOnClickListener.setValue(viewModel);
                if (mViewModelDeletePicAndroidViewViewOnClickListener == null) {
                    mViewModelDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                viewModelDeletePicAndroidViewViewOnClickListener = mViewModelDeletePicAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // One choosePic listener serves all four add views and one deletePic listener all four
        // delete views; tvShow1 calls showShopFace and the other three show views call
        // showShopEnvironment. The clicked View is the only argument passed on.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAdd1.setOnClickListener(viewModelChoosePicAndroidViewViewOnClickListener);
            this.ivAdd21.setOnClickListener(viewModelChoosePicAndroidViewViewOnClickListener);
            this.ivAdd22.setOnClickListener(viewModelChoosePicAndroidViewViewOnClickListener);
            this.ivAdd23.setOnClickListener(viewModelChoosePicAndroidViewViewOnClickListener);
            this.ivDel1.setOnClickListener(viewModelDeletePicAndroidViewViewOnClickListener);
            this.ivDel21.setOnClickListener(viewModelDeletePicAndroidViewViewOnClickListener);
            this.ivDel22.setOnClickListener(viewModelDeletePicAndroidViewViewOnClickListener);
            this.ivDel23.setOnClickListener(viewModelDeletePicAndroidViewViewOnClickListener);
            this.tvShow1.setOnClickListener(viewModelShowShopFaceAndroidViewViewOnClickListener);
            this.tvShow21.setOnClickListener(viewModelShowShopEnvironmentAndroidViewViewOnClickListener);
            this.tvShow22.setOnClickListener(viewModelShowShopEnvironmentAndroidViewViewOnClickListener);
            this.tvShow23.setOnClickListener(viewModelShowShopEnvironmentAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ShopEnvironmentActivity.ShopEnvironmentViewModel value;
        public OnClickListenerImpl setValue(ShopEnvironmentActivity.ShopEnvironmentViewModel value) {
            this.value = value;
            // Hands back null for a null view model, so no view is given a listener that would
            // fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is never null here while the listener is attached, since setValue returns the
            // listener only for a non-null model.
            this.value.choosePic(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ShopEnvironmentActivity.ShopEnvironmentViewModel value;
        public OnClickListenerImpl1 setValue(ShopEnvironmentActivity.ShopEnvironmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Shared by tvShow21, tvShow22 and tvShow23; the receiving method gets the clicked
            // view to know which one was pressed.
            this.value.showShopEnvironment(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ShopEnvironmentActivity.ShopEnvironmentViewModel value;
        public OnClickListenerImpl2 setValue(ShopEnvironmentActivity.ShopEnvironmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Attached only to tvShow1, the show view of the first group.
            this.value.showShopFace(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ShopEnvironmentActivity.ShopEnvironmentViewModel value;
        public OnClickListenerImpl3 setValue(ShopEnvironmentActivity.ShopEnvironmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Shared by the four delete views; as with choosePic, the clicked view is what
            // identifies the slot.
            this.value.deletePic(arg0);
        }
    }
    public static ActivityShopEnvironmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires this exact layout tag on the root; any other tag, or none, throws rather than
        // building a binding over the wrong view tree.
        if (!"layout/activity_shop_environment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopEnvironmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
