/*
 * Fills an order-verification layout from one OrderInfo object. setInfo stores the order and marks
 * bit 0x1 of mDirtyFlags, and the constructor's invalidateAll marks bit 0x2. executeBindings takes
 * a snapshot of those bits, reads every field it needs from the order into locals, and joins them
 * with fixed Chinese labels into display strings. It then writes ten text views. Views that are
 * given only ids (buttons, the goods list, headings) are found once in the constructor and exposed
 * for the screen's own code to fill.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

/**
 * Ten text views, in slots 1 to 10, are written by executeBindings. The rest are looked up by id
 * only.
 */
public class ActivityVerifyOrderBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Slots 11 to 21 hold views found by id. Slot 0 is the root, and slots 1 to 10 are the
		// text views found through binding tags.
		sViewsWithIds.put(R.id.item1_layout, 11);
		sViewsWithIds.put(R.id.item1_tv_orderState, 12);
		sViewsWithIds.put(R.id.item2_btn_phone, 13);
		sViewsWithIds.put(R.id.item2_btn_nav, 14);
		sViewsWithIds.put(R.id.item3_tv1, 15);
		sViewsWithIds.put(R.id.iv_spread, 16);
		sViewsWithIds.put(R.id.item3_tv2, 17);
		sViewsWithIds.put(R.id.goodsLayout, 18);
		sViewsWithIds.put(R.id.item_btn_Layout, 19);
		sViewsWithIds.put(R.id.btn_white, 20);
		sViewsWithIds.put(R.id.btn_blue, 21);
	}
	// views
	@NonNull
	public final Button btnBlue;
	@NonNull
	public final Button btnWhite;
	@NonNull
	public final LinearLayout goodsLayout;
	@NonNull
	public final ConstraintLayout item1Layout;
	@NonNull
	public final TextView item1Tv1;
	@NonNull
	public final TextView item1Tv2;
	@NonNull
	public final TextView item1Tv3;
	@NonNull
	public final TextView item1Tv4OrderCode;
	@NonNull
	public final TextView item1TvOrderState;
	@NonNull
	public final ImageButton item2BtnNav;
	@NonNull
	public final ImageButton item2BtnPhone;
	@NonNull
	public final TextView item2Tv1;
	@NonNull
	public final TextView item2Tv2;
	@NonNull
	public final TextView item2Tv3;
	@NonNull
	public final TextView item3Tv1;
	@NonNull
	public final TextView item3Tv2;
	@NonNull
	public final TextView item3Tv3;
	@NonNull
	public final TextView item3Tv4;
	@NonNull
	public final LinearLayout itemBtnLayout;
	@NonNull
	public final ImageView ivSpread;
	@NonNull
	private final TextView mboundView6;
	@NonNull
	private final LinearLayout mboundView0;
	// variables
	@Nullable
	private com.pritera.socialelectronicbusiness.data.model.OrderInfo mInfo;
	/**
	 * Bit 0x1 means the order changed and bit 0x2 means everything must be rebound. The starting
	 * value -1 is replaced when the constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1L;
	public ActivityVerifyOrderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// 22 slots cover indices 0 to 21, the highest one used by btnBlue.
		final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
		this.btnBlue = (Button) bindings[21];
		this.btnWhite = (Button) bindings[20];
		this.goodsLayout = (LinearLayout) bindings[18];
		this.item1Layout = (ConstraintLayout) bindings[11];
		this.item1Tv1 = (TextView) bindings[1];
		// Clearing the binding tag on each bound view removes the marker mapBindings used to find
		// it.
		this.item1Tv1.setTag(null);
		this.item1Tv2 = (TextView) bindings[2];
		this.item1Tv2.setTag(null);
		this.item1Tv3 = (TextView) bindings[3];
		this.item1Tv3.setTag(null);
		this.item1Tv4OrderCode = (TextView) bindings[4];
		this.item1Tv4OrderCode.setTag(null);
		this.item1TvOrderState = (TextView) bindings[12];
		this.item2BtnNav = (ImageButton) bindings[14];
		this.item2BtnPhone = (ImageButton) bindings[13];
		this.item2Tv1 = (TextView) bindings[5];
		this.item2Tv1.setTag(null);
		this.item2Tv2 = (TextView) bindings[7];
		this.item2Tv2.setTag(null);
		this.item2Tv3 = (TextView) bindings[8];
		this.item2Tv3.setTag(null);
		this.item3Tv1 = (TextView) bindings[15];
		this.item3Tv2 = (TextView) bindings[17];
		this.item3Tv3 = (TextView) bindings[9];
		this.item3Tv3.setTag(null);
		this.item3Tv4 = (TextView) bindings[10];
		this.item3Tv4.setTag(null);
		this.itemBtnLayout = (LinearLayout) bindings[19];
		this.ivSpread = (ImageView) bindings[16];
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView6 = (TextView) bindings[6];
		this.mboundView6.setTag(null);
		setRootTag(root);
		// Queues the first rebind, so the text views are filled, with defaults if no order has
		// been set yet.
		invalidateAll();
	}
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x2 alone is enough to make every setText below run.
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
		// 21 is the only variable id accepted; any other id returns false.
		if (21 == variableId) {
			setInfo((com.pritera.socialelectronicbusiness.data.model.OrderInfo) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setInfo(@Nullable com.pritera.socialelectronicbusiness.data.model.OrderInfo Info) {
		this.mInfo = Info;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies property 21 right away; the text views themselves change only when
		// executeBindings runs.
		notifyPropertyChanged(21);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// OrderInfo is not observed, so changing its fields after setInfo updates nothing until
		// setInfo or invalidateAll is called again.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Takes the flags and resets them under the lock, so a setInfo call made during this
			// pass is kept for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Locals start at 0 or null so that a null order still yields text rather than leaving the
		// views unset.
		java.lang.String javaLangStringBuilderItem1Tv2AndroidStringServiceTimeJavaLangObjectsInfoShipTypeText = null;
		java.lang.String androidStringDistanceKmAndroidStringDistanceValue = null;
		com.pritera.socialelectronicbusiness.data.model.OrderInfo info = mInfo;
		int infoBuyerOrderNum = 0;
		java.lang.String infoShipTypeText = null;
		int infoTodayOrderNum1 = 0;
		java.lang.String javaLangStringBuilderItem1Tv1AndroidStringTodayOrderNuJavaLangObjectsInfoTodayOrderNum = null;
		java.lang.String javaLangStringBuilderMboundView6AndroidStringNextOrdJavaLangObjectsInfoBuyerOrderNum = null;
		java.lang.String infoOrderCode = null;
		java.lang.String javaLangStringBuilderItem3Tv3AndroidStringOrderGoodJavaLangObjectsInfoOrderGoodsNum = null;
		java.lang.String infoCreateDt = null;
		java.lang.String infoServiceTime = null;
		java.lang.String infoContact = null;
		int infoOrderGoodsNum = 0;
		double infoDistance = 0;
		java.lang.String javaLangStringBuilderItem3Tv4AndroidStringOrderTotalMJavaLangObjectsGetMoneyInfoTotalMoney = null;
		java.lang.String javaLangStringBuilderItem1Tv4OrderCodeAndroidStringOrderNJavaLangObjectsInfoOrderCode = null;
		java.lang.String infoAddress = null;
		double infoTotalMoney = 0;
		java.lang.String javaLangStringBuilderItem1Tv3AndroidStringOrderTimeJavaLangObjectsInfoCreateDt = null;

		// Builds every string at once, because any dirty bit touches all ten views. For example,
		// distance 2.5 gives "【2.5km】", buyerOrderNum 3 gives "第3次下单" (third order), and
		// orderGoodsNum 4 gives "共4件商品, 实付: " (4 items, amount paid).
		if ((dirtyFlags & 0x3L) != 0) {



					// With a null order the numbers stay 0 and the strings stay null. Java string
					// concatenation turns a null into "null", so the order-code line, for example,
					// becomes "订单号码: null".
					if (info != null) {
						// read info.buyerOrderNum
						infoBuyerOrderNum = info.buyerOrderNum;
						// read info.shipTypeText
						infoShipTypeText = info.shipTypeText;
						// read info.todayOrderNum
						infoTodayOrderNum1 = info.todayOrderNum;
						// read info.orderCode
						infoOrderCode = info.orderCode;
						// read info.createDt
						infoCreateDt = info.createDt;
						// read info.serviceTime
						infoServiceTime = info.serviceTime;
						// read info.contact
						infoContact = info.contact;
						// read info.orderGoodsNum
						infoOrderGoodsNum = info.orderGoodsNum;
						// read info.distance
						infoDistance = info.distance;
						// read info.address
						infoAddress = info.address;
						// read info.totalMoney
						infoTotalMoney = info.totalMoney;
					}
					// read (info.todayOrderNum)+("")
					javaLangStringBuilderItem1Tv1AndroidStringTodayOrderNuJavaLangObjectsInfoTodayOrderNum = (infoTodayOrderNum1)+("");
					// read ("【")+(info.distance)
					java.lang.String androidStringDistanceInfoDistance = ("【")+(infoDistance);
					// read ("第")+(info.buyerOrderNum)
					java.lang.String androidStringNextOrdInfoBuyerOrderNum = ("第")+(infoBuyerOrderNum);


					// read ("订单号码: ")+(info.orderCode)
					javaLangStringBuilderItem1Tv4OrderCodeAndroidStringOrderNJavaLangObjectsInfoOrderCode = ("订单号码: ")+(infoOrderCode);
					// read ("订单时间: ")+(info.createDt)
					javaLangStringBuilderItem1Tv3AndroidStringOrderTimeJavaLangObjectsInfoCreateDt = ("订单时间: ")+(infoCreateDt);
					// read ("预约")+(info.serviceTime)
					java.lang.String androidStringServiceTimeInfoServiceTime = ("预约")+(infoServiceTime);
					// read ("共")+(info.orderGoodsNum)
					java.lang.String androidStringOrderGoodsInfoOrderGoodsNum = ("共")+(infoOrderGoodsNum);
					// read (("预约")+(info.serviceTime))+(info.shipTypeText)
					javaLangStringBuilderItem1Tv2AndroidStringServiceTimeJavaLangObjectsInfoShipTypeText = (androidStringServiceTimeInfoServiceTime)+(infoShipTypeText);
					// read (("【")+(info.distance))+("km】")
					androidStringDistanceKmAndroidStringDistanceValue = (androidStringDistanceInfoDistance)+("km】");
					// read (("共")+(info.orderGoodsNum))+("件商品, 实付: ")
					javaLangStringBuilderItem3Tv3AndroidStringOrderGoodJavaLangObjectsInfoOrderGoodsNum = (androidStringOrderGoodsInfoOrderGoodsNum)+("件商品, 实付: ");
					// read ("￥")+(com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(info.totalMoney))
					javaLangStringBuilderItem3Tv4AndroidStringOrderTotalMJavaLangObjectsGetMoneyInfoTotalMoney = ("￥")+(com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(infoTotalMoney));
					// read (("第")+(info.buyerOrderNum))+("次下单")
					javaLangStringBuilderMboundView6AndroidStringNextOrdJavaLangObjectsInfoBuyerOrderNum = ((androidStringNextOrdInfoBuyerOrderNum)+("次下单"));
		}
		// Same mask as above, so the text is only rewritten when the order changed or a full
		// rebind was requested.
		if ((dirtyFlags & 0x3L) != 0) {

			// todayOrderNum is shown as a bare number, for example 5 becomes "5".
			TextViewBindingAdapter.setText(this.item1Tv1, javaLangStringBuilderItem1Tv1AndroidStringTodayOrderNuJavaLangObjectsInfoTodayOrderNum);
			TextViewBindingAdapter.setText(this.item1Tv2, javaLangStringBuilderItem1Tv2AndroidStringServiceTimeJavaLangObjectsInfoShipTypeText);
			TextViewBindingAdapter.setText(this.item1Tv3, javaLangStringBuilderItem1Tv3AndroidStringOrderTimeJavaLangObjectsInfoCreateDt);
			TextViewBindingAdapter.setText(this.item1Tv4OrderCode, javaLangStringBuilderItem1Tv4OrderCodeAndroidStringOrderNJavaLangObjectsInfoOrderCode);
			// The contact and address fields are set as they are, with no label, and are null when
			// no order is set.
			TextViewBindingAdapter.setText(this.item2Tv1, infoContact);
			TextViewBindingAdapter.setText(this.item2Tv2, infoAddress);
			TextViewBindingAdapter.setText(this.item2Tv3, androidStringDistanceKmAndroidStringDistanceValue);
			TextViewBindingAdapter.setText(this.item3Tv3, javaLangStringBuilderItem3Tv3AndroidStringOrderGoodJavaLangObjectsInfoOrderGoodsNum);
			// The total amount goes through MoneyUtils.getMoney before the "￥" prefix is added.
			TextViewBindingAdapter.setText(this.item3Tv4, javaLangStringBuilderItem3Tv4AndroidStringOrderTotalMJavaLangObjectsGetMoneyInfoTotalMoney);
			// mboundView6 is private, so this "第N次下单" text can only be changed through this
			// binding.
			TextViewBindingAdapter.setText(this.mboundView6, javaLangStringBuilderMboundView6AndroidStringNextOrdJavaLangObjectsInfoBuyerOrderNum);
		}
	}
	@NonNull
	public static ActivityVerifyOrderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// A root view without this layout's tag throws before any view is cast.
		if (!"layout/activity_verify_order_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityVerifyOrderBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): info
		flag 1 (0x2L): null
	flag mapping end*/
}
