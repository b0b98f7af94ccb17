/*
 * Connects the upload-shop-picture screen's layout to a presenter, so that clicks on three
 * add-picture views and three delete views reach the presenter's choosePic and deletePic methods.
 * The constructor finds every view once through mapBindings and then calls invalidateAll.
 * setPresenter stores the presenter and marks bit 0x1 of mDirtyFlags. executeBindings runs later,
 * takes a snapshot of the flags and attaches the listeners. Two small listener classes each hold
 * the presenter and pass the clicked view on to it. The instances are cached in fields so that a
 * rebind reuses them.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.view.AddPicImageView;

/**
 * Only the six click listeners depend on the bound variable; every other view is held just so
 * callers can reach it directly.
 */
public class ActivityUploadShopPicBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.tv_1, 7);
		sViewsWithIds.put(R.id.uploadShopPic_picNo_Tv, 8);
		sViewsWithIds.put(R.id.uploadShopPic_picInfo_Tv, 9);
		sViewsWithIds.put(R.id.layout_1, 10);
		sViewsWithIds.put(R.id.uploadShopPic_frameLayout_Pic1, 11);
		sViewsWithIds.put(R.id.uploadShopPic_frameLayout_Pic2, 12);
		sViewsWithIds.put(R.id.uploadShopPic_frameLayout_Pic3, 13);
		sViewsWithIds.put(R.id.view_line_1, 14);
		sViewsWithIds.put(R.id.tv_4, 15);
		sViewsWithIds.put(R.id.layout_2, 16);
		sViewsWithIds.put(R.id.uploadShopPic_iv_samplePic, 17);
		sViewsWithIds.put(R.id.uploadShopPic_simplePicInfo_Tv, 18);
	}
	// views
	@NonNull
	public final LinearLayout layout1;
	@NonNull
	public final LinearLayout layout2;
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	public final TextView tv1;
	@NonNull
	public final TextView tv4;
	@NonNull
	public final FrameLayout uploadShopPicFrameLayoutPic1;
	@NonNull
	public final FrameLayout uploadShopPicFrameLayoutPic2;
	@NonNull
	public final FrameLayout uploadShopPicFrameLayoutPic3;
	@NonNull
	public final AddPicImageView uploadShopPicIvAddPic1;
	@NonNull
	public final AddPicImageView uploadShopPicIvAddPic2;
	@NonNull
	public final AddPicImageView uploadShopPicIvAddPic3;
	@NonNull
	public final ImageView uploadShopPicIvDeletePic1;
	@NonNull
	public final ImageView uploadShopPicIvDeletePic2;
	@NonNull
	public final ImageView uploadShopPicIvDeletePic3;
	@NonNull
	public final ImageView uploadShopPicIvSamplePic;
	@NonNull
	public final TextView uploadShopPicPicInfoTv;
	@NonNull
	public final TextView uploadShopPicPicNoTv;
	@NonNull
	public final TextView uploadShopPicSimplePicInfoTv;
	@NonNull
	public final View viewLine1;
	// variables
	@Nullable
	private com.pritera.socialelectronicbusiness.ui.entrance.openingshop.UploadShopPicActivity.Presenter mPresenter;
	@Nullable
	private OnClickListenerImpl mPresenterChoosePicAndroidViewViewOnClickListener;
	@Nullable
	private OnClickListenerImpl1 mPresenterDeletePicAndroidViewViewOnClickListener;
	/**
	 * Bit 0x1 means the presenter changed and bit 0x2 means everything must be rebound. The
	 * starting value -1 has every bit set until the constructor's invalidateAll replaces it.
	 */
	private long mDirtyFlags = -1L;
	public ActivityUploadShopPicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// The array size of 19 must cover the highest slot used, 18. A slot the layout lacks would
		// leave a null that the casts below would not catch.
		final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
		this.layout1 = (LinearLayout) bindings[10];
		this.layout2 = (LinearLayout) bindings[16];
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the binding tag that mapBindings used to find this view, so the tag no longer
		// holds layout bookkeeping.
		this.mboundView0.setTag(null);
		this.tv1 = (TextView) bindings[7];
		this.tv4 = (TextView) bindings[15];
		this.uploadShopPicFrameLayoutPic1 = (FrameLayout) bindings[11];
		this.uploadShopPicFrameLayoutPic2 = (FrameLayout) bindings[12];
		this.uploadShopPicFrameLayoutPic3 = (FrameLayout) bindings[13];
		this.uploadShopPicIvAddPic1 = (AddPicImageView) bindings[1];
		this.uploadShopPicIvAddPic1.setTag(null);
		this.uploadShopPicIvAddPic2 = (AddPicImageView) bindings[3];
		this.uploadShopPicIvAddPic2.setTag(null);
		this.uploadShopPicIvAddPic3 = (AddPicImageView) bindings[5];
		this.uploadShopPicIvAddPic3.setTag(null);
		this.uploadShopPicIvDeletePic1 = (ImageView) bindings[2];
		this.uploadShopPicIvDeletePic1.setTag(null);
		this.uploadShopPicIvDeletePic2 = (ImageView) bindings[4];
		this.uploadShopPicIvDeletePic2.setTag(null);
		this.uploadShopPicIvDeletePic3 = (ImageView) bindings[6];
		this.uploadShopPicIvDeletePic3.setTag(null);
		this.uploadShopPicIvSamplePic = (ImageView) bindings[17];
		this.uploadShopPicPicInfoTv = (TextView) bindings[9];
		this.uploadShopPicPicNoTv = (TextView) bindings[8];
		this.uploadShopPicSimplePicInfoTv = (TextView) bindings[18];
		this.viewLine1 = (View) bindings[14];
		setRootTag(root);
		// Schedules a first executeBindings, so the click listeners are set even if setPresenter
		// is never called.
		invalidateAll();
	}
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, because bit 0x2 alone already forces every binding in
			// executeBindings.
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 25 is the only variable id accepted. Any other id returns false and leaves the binding
		// unchanged.
		if (25 == variableId) {
			setPresenter((com.pritera.socialelectronicbusiness.ui.entrance.openingshop.UploadShopPicActivity.Presenter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPresenter(@Nullable com.pritera.socialelectronicbusiness.ui.entrance.openingshop.UploadShopPicActivity.Presenter Presenter) {
		this.mPresenter = Presenter;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies property 25 before asking for a rebind, so listeners on this binding hear about
		// the change even though the views update only later.
		notifyPropertyChanged(25);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No bound value is observable, so a field change never makes the views dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Reads and clears the flags under the same lock the setters use. A setPresenter call
			// that arrives during the rebind sets a fresh bit and so causes another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			com.pritera.socialelectronicbusiness.ui.entrance.openingshop.UploadShopPicActivity.Presenter presenter = mPresenter;
			OnClickListenerImpl presenterChoosePicAndroidViewViewOnClickListener = null;
			OnClickListenerImpl1 presenterDeletePicAndroidViewViewOnClickListener = null;

		// Mask 0x3 covers both bits: after setPresenter the flags are 0x1, after invalidateAll
		// they are 0x2, and both give a nonzero result here.
		if ((dirtyFlags & 0x3L) != 0) {

					// With a null presenter both locals stay null, so the setOnClickListener calls
					// below remove click handling from all six views.
					if (presenter != null) {
						// read presenter::choosePic
						presenterChoosePicAndroidViewViewOnClickListener = (((mPresenterChoosePicAndroidViewViewOnClickListener == null) ? (mPresenterChoosePicAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterChoosePicAndroidViewViewOnClickListener).setValue(presenter));
						// read presenter::deletePic
						presenterDeletePicAndroidViewViewOnClickListener = (((mPresenterDeletePicAndroidViewViewOnClickListener == null) ? (mPresenterDeletePicAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterDeletePicAndroidViewViewOnClickListener).setValue(presenter));
					}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// One shared listener serves all three add views; the presenter tells which slot was
			// clicked from the view it receives.
			this.uploadShopPicIvAddPic1.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
			this.uploadShopPicIvAddPic2.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
			this.uploadShopPicIvAddPic3.setOnClickListener(presenterChoosePicAndroidViewViewOnClickListener);
			this.uploadShopPicIvDeletePic1.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
			this.uploadShopPicIvDeletePic2.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
			this.uploadShopPicIvDeletePic3.setOnClickListener(presenterDeletePicAndroidViewViewOnClickListener);
		}
	}
	@NonNull
	public static ActivityUploadShopPicBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Only a root view that carries this layout's tag is accepted. Any other tag, including
		// none, throws before the constructor would cast views from a different layout.
		if (!"layout/activity_upload_shop_pic_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityUploadShopPicBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): presenter
		flag 1 (0x2L): null
	flag mapping end*/
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private com.pritera.socialelectronicbusiness.ui.entrance.openingshop.UploadShopPicActivity.Presenter value;
		/**
		 * Returns null for a null presenter, so the caller attaches no listener. The cached
		 * instance stays in its field for the next rebind.
		 */
		public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.entrance.openingshop.UploadShopPicActivity.Presenter value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			// Passes the clicked view straight to choosePic; this listener is only attached while
			// a non-null presenter is stored.
			this.value.choosePic(arg0); 
		}
	}
	public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
		private com.pritera.socialelectronicbusiness.ui.entrance.openingshop.UploadShopPicActivity.Presenter value;
		public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.entrance.openingshop.UploadShopPicActivity.Presenter value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) { 
			// Same as the choose listener, but the click goes to deletePic.
			this.value.deletePic(arg0); 
		}
	}
}
