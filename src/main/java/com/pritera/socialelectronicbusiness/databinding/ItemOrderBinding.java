/*
 * Binds one order record to the item_order row. The constructor maps the inflated views into 36
 * slots and stores them in public fields plus a second set of alias fields that point at the same
 * objects. It then marks the whole row dirty. setInfo or setItem stores the order and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the object's lock, builds
 * display strings from the order's fields and writes them to eleven text views. Every read and
 * write of the dirty bits after construction happens inside synchronized(this), so setters and the
 * rebind can run on different threads without losing a change.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.ViewDataBinding;

/**
 * Holds the views of the item_order layout and fills the order texts from one OrderInfo. Slots 0
 * to 11 hold views with bound text or the root; slots 12 to 35 are found by id only and never
 * written here. The first order tabs (PendingFragment) and the processed orders (OrderFragment)
 * share the layout: OrderFragment names some of the same views differently (tvAddress is
 * item2Tv2, btnNavigate item2BtnNav, btnCallCustomer item2BtnPhone, layoutHeader item1Layout,
 * layoutGoods goodsLayout, layoutButtons itemBtnLayout, btnPrimary btnBlue, btnSecondary
 * btnWhite), and setItem is setInfo.
 */
public class ItemOrderBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings creates no nested bindings for this row.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views that carry no bound expression. The views with bound text reach slots 1 to
     * 11 through their binding tags instead, and the root takes slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array returned by mapBindings. Every slot must stay
        // below the count of 36 passed in the constructor, and no two ids may share one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.item1_layout, 12);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.item2_btn_phone, 13);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.item2_btn_nav, 14);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.item2_tv2, 15);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.item3_tv1, 16);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.iv_spread, 17);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.goodsLayout, 18);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.item_btn_Layout, 19);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.btn_white, 20);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.btn_blue, 21);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.tv_table_num, 22);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.layout_logistics, 23);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.layout_wait_rider, 24);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.chronometer, 25);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.layout_rider_info, 26);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.tv_rider_name, 27);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.tv_logistics_service, 28);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.tv_logistics_code, 29);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.tv_logistics_status, 30);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.btn_call_rider, 31);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.btn_rider_map, 32);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.tv_expand, 33);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.tv_print_status, 34);
        sViewsWithIds.put(com.pritera.socialelectronicbusiness.R.id.tv_finish_status, 35);
    }

    /**
     * Each public field holds the view from the slot named in the constructor. Text set by other
     * code on a bound view lasts only until the next executeBindings pass overwrites it.
     */
    public final android.widget.Button btnBlue;
    public final android.widget.Button btnWhite;
    public final android.widget.LinearLayout goodsLayout;
    public final android.support.constraint.ConstraintLayout item1Layout;
    public final android.widget.TextView item1Tv1;
    public final android.widget.TextView item1Tv2;
    public final android.widget.TextView item1Tv3;
    public final android.widget.TextView item1Tv4OrderCode;
    public final android.widget.TextView item1TvOrderState;
    public final android.widget.ImageButton item2BtnNav;
    public final android.widget.ImageButton item2BtnPhone;
    public final android.widget.TextView item2Tv1;
    public final android.widget.TextView item2Tv2;
    public final android.widget.TextView item2Tv3;
    public final android.widget.TextView item3Tv1;
    public final android.widget.TextView item3Tv2;
    public final android.widget.TextView item3Tv3;
    public final android.widget.TextView item3Tv4;
    public final android.widget.LinearLayout itemBtnLayout;
    public final android.widget.ImageView ivSpread;
    public final android.widget.TextView tvTableNum;
    public final android.widget.LinearLayout layoutLogistics;
    public final android.widget.LinearLayout layoutWaitRider;
    public final android.widget.Chronometer chronometer;
    public final android.widget.LinearLayout layoutRiderInfo;
    public final android.widget.TextView tvRiderName;
    public final android.widget.TextView tvLogisticsService;
    public final android.widget.TextView tvLogisticsCode;
    public final android.widget.TextView tvLogisticsStatus;
    public final android.widget.ImageButton btnCallRider;
    public final android.widget.ImageButton btnRiderMap;
    public final android.widget.TextView tvExpand;
    public final android.widget.TextView tvPrintStatus;
    public final android.widget.TextView tvFinishStatus;
    // the same views under OrderFragment's names
    public final android.widget.TextView tvAddress;
    public final android.widget.ImageButton btnNavigate;
    public final android.widget.ImageButton btnCallCustomer;
    public final android.support.constraint.ConstraintLayout layoutHeader;
    public final android.widget.LinearLayout layoutGoods;
    public final android.widget.LinearLayout layoutButtons;
    public final android.widget.Button btnPrimary;
    public final android.widget.Button btnSecondary;
    // variables
    private com.pritera.socialelectronicbusiness.data.model.OrderInfo mInfo;
    /**
     * Root layout from slot 0, kept private. It is only used here to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view in slot 7 that has no id and so no public field. It receives the buyer order count
     * text.
     */
    private final android.widget.TextView mboundView7;

    /**
     * Must be given a root inflated from item_order. The 0 passed to super means no observable
     * fields are watched, which matches onFieldChange always returning false.
     */
    public ItemOrderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 36 is one more than the highest slot used, 35 for tv_finish_status.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.btnBlue = (android.widget.Button) bindings[21];
        this.btnWhite = (android.widget.Button) bindings[20];
        this.goodsLayout = (android.widget.LinearLayout) bindings[18];
        this.item1Layout = (android.support.constraint.ConstraintLayout) bindings[12];
        this.item1Tv1 = (android.widget.TextView) bindings[1];
        // Clearing the tag removes the binding tag mapBindings used to locate this view. Only
        // views with bound text get this treatment; the views taken from slots 12 to 35 keep their
        // tags.
        this.item1Tv1.setTag(null);
        this.item1Tv2 = (android.widget.TextView) bindings[2];
        this.item1Tv2.setTag(null);
        this.item1Tv3 = (android.widget.TextView) bindings[4];
        this.item1Tv3.setTag(null);
        this.item1Tv4OrderCode = (android.widget.TextView) bindings[5];
        this.item1Tv4OrderCode.setTag(null);
        this.item1TvOrderState = (android.widget.TextView) bindings[3];
        this.item1TvOrderState.setTag(null);
        this.item2BtnNav = (android.widget.ImageButton) bindings[14];
        this.item2BtnPhone = (android.widget.ImageButton) bindings[13];
        this.item2Tv1 = (android.widget.TextView) bindings[6];
        this.item2Tv1.setTag(null);
        this.item2Tv2 = (android.widget.TextView) bindings[15];
        this.item2Tv3 = (android.widget.TextView) bindings[8];
        this.item2Tv3.setTag(null);
        this.item3Tv1 = (android.widget.TextView) bindings[16];
        this.item3Tv2 = (android.widget.TextView) bindings[9];
        this.item3Tv2.setTag(null);
        this.item3Tv3 = (android.widget.TextView) bindings[10];
        this.item3Tv3.setTag(null);
        this.item3Tv4 = (android.widget.TextView) bindings[11];
        this.item3Tv4.setTag(null);
        this.itemBtnLayout = (android.widget.LinearLayout) bindings[19];
        this.ivSpread = (android.widget.ImageView) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvTableNum = (android.widget.TextView) bindings[22];
        this.layoutLogistics = (android.widget.LinearLayout) bindings[23];
        this.layoutWaitRider = (android.widget.LinearLayout) bindings[24];
        this.chronometer = (android.widget.Chronometer) bindings[25];
        this.layoutRiderInfo = (android.widget.LinearLayout) bindings[26];
        this.tvRiderName = (android.widget.TextView) bindings[27];
        this.tvLogisticsService = (android.widget.TextView) bindings[28];
        this.tvLogisticsCode = (android.widget.TextView) bindings[29];
        this.tvLogisticsStatus = (android.widget.TextView) bindings[30];
        this.btnCallRider = (android.widget.ImageButton) bindings[31];
        this.btnRiderMap = (android.widget.ImageButton) bindings[32];
        this.tvExpand = (android.widget.TextView) bindings[33];
        this.tvPrintStatus = (android.widget.TextView) bindings[34];
        this.tvFinishStatus = (android.widget.TextView) bindings[35];
        // The alias fields are assigned the very objects of their partner fields. Both names
        // therefore refer to one view, and a listener or visibility change made through either
        // applies to it.
        this.tvAddress = this.item2Tv2;
        this.btnNavigate = this.item2BtnNav;
        this.btnCallCustomer = this.item2BtnPhone;
        this.layoutHeader = this.item1Layout;
        this.layoutGoods = this.goodsLayout;
        this.layoutButtons = this.itemBtnLayout;
        this.btnPrimary = this.btnBlue;
        this.btnSecondary = this.btnWhite;
        // Tags the root with this binding, so a later lookup on the same root view finds this
        // object.
        setRootTag(root);
        // Schedules the first bind. With no order set yet, the texts are built from null and zero
        // values, as traced in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, dropping any pending 0x1. The value 0x2 still meets
        // the 0x3 mask in executeBindings, so every text is recomputed.
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings has not yet consumed a change. There are no
        // included bindings to ask as well.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 21 is handled, the same id setInfo passes to notifyPropertyChanged. Any
     * other id returns false and leaves the binding unchanged. A value of another type fails the
     * cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setInfo((com.pritera.socialelectronicbusiness.data.model.OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(com.pritera.socialelectronicbusiness.data.model.OrderInfo Info) {
        // The field is written before the flag is raised. executeBindings reads it only after
        // taking the flags, so a pass triggered by this bit sees the new order.
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a set made right after construction
            // still leads to a full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property callbacks that id 21 changed. The views themselves are only
        // updated by the rebind requested next.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Second entry point with exactly the effect of setInfo, including the property notification
     * for id 21.
     */
    public void setItem(com.pritera.socialelectronicbusiness.data.model.OrderInfo item) {
        setInfo(item);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setInfo arriving during this pass raises
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoPayTypeText = null;
        java.lang.String infoOrderCode = null;
        java.lang.String distanceText = null;
        java.lang.String javaLangStringMOrderCode = null;
        java.lang.String infoOrderStatusText = null;
        java.lang.String buyerOrderNumText = null;
        java.lang.String totalMoneyText = null;
        java.lang.String infoTodayOrderNumJavaLangString = null;
        double infoTotalMoney = 0;
        java.lang.String infoCreateDt = null;
        java.lang.String infoOrderTitle = null;
        int infoBuyerOrderNum = 0;
        int infoTodayOrderNum = 0;
        // Read once into a local, so all texts of this pass come from the same order object even
        // if mInfo is replaced meanwhile.
        com.pritera.socialelectronicbusiness.data.model.OrderInfo info = mInfo;
        java.lang.String orderGoodsNumText = null;
        java.lang.String infoContact = null;
        double infoDistance = 0;
        int infoOrderGoodsNum = 0;
        java.lang.String javaLangStringMCreateDt = null;

        // Both flag bits lead to the same work, so any set or invalidate rebuilds every string.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order the strings stay null and the numbers 0, yet the
                // concatenations below still run. Java turns null into the text null, so the order
                // code line becomes its prefix followed by null, and the distance line becomes
                // 【0.0km】.
                if (info != null) {
                    // read info.payTypeText
                    infoPayTypeText = info.payTypeText;
                    // read info.orderCode
                    infoOrderCode = info.orderCode;
                    // read info.orderStatusText
                    infoOrderStatusText = info.orderStatusText;
                    // read info.totalMoney
                    infoTotalMoney = info.totalMoney;
                    // read info.createDt
                    infoCreateDt = info.createDt;
                    // read info.orderTitle
                    infoOrderTitle = info.orderTitle;
                    // read info.buyerOrderNum
                    infoBuyerOrderNum = info.buyerOrderNum;
                    // read info.todayOrderNum
                    infoTodayOrderNum = info.todayOrderNum;
                    // read info.contact
                    infoContact = info.contact;
                    // read info.distance
                    infoDistance = info.distance;
                    // read info.orderGoodsNum
                    infoOrderGoodsNum = info.orderGoodsNum;
                }


                // read ("订单号码: ") + (info.orderCode)
                javaLangStringMOrderCode = ("订单号码: ") + (infoOrderCode);
                // read com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(info.totalMoney)
                java.lang.String moneyGetMoneyInfoTotalMoney = com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(infoTotalMoney);
                // read ("订单时间: ") + (info.createDt)
                javaLangStringMCreateDt = ("订单时间: ") + (infoCreateDt);
                // read ("第") + (info.buyerOrderNum)
                java.lang.String javaLangStringMBuyerOrderNum = ("第") + (infoBuyerOrderNum);
                // read (info.todayOrderNum) + ("")
                infoTodayOrderNumJavaLangString = (infoTodayOrderNum) + ("");
                // read ("【") + (info.distance)
                java.lang.String javaLangStringMDistance = ("【") + (infoDistance);
                // read ("共") + (info.orderGoodsNum)
                java.lang.String javaLangStringMOrderGoodsNum = ("共") + (infoOrderGoodsNum);
                // read ("￥") + (com.pritera.socialelectronicbusiness.utils.MoneyUtils.getMoney(info.totalMoney))
                totalMoneyText = ("￥") + (moneyGetMoneyInfoTotalMoney);
                // read (("第") + (info.buyerOrderNum)) + ("次下单")
                buyerOrderNumText = (javaLangStringMBuyerOrderNum) + ("次下单");
                // read (("【") + (info.distance)) + ("km】")
                distanceText = (javaLangStringMDistance) + ("km】");
                // read (("共") + (info.orderGoodsNum)) + ("件商品, 实付: ")
                orderGoodsNumText = (javaLangStringMOrderGoodsNum) + ("件商品, 实付: ");
        }
        // Same mask as the block above, so the views are written exactly when the strings were
        // computed. A pass with no bits set writes nothing and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {

                // Adding "" only converts the int: todayOrderNum 12 gives "12", and a null order
                // gives "0".
                android.databinding.adapters.TextViewBindingAdapter.setText(this.item1Tv1, infoTodayOrderNumJavaLangString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.item1Tv2, infoOrderTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.item1Tv3, javaLangStringMCreateDt);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.item1Tv4OrderCode, javaLangStringMOrderCode);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.item1TvOrderState, infoOrderStatusText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.item2Tv1, infoContact);
                // distance 1.5 gives 【1.5km】. The double uses Java's default conversion, so a
                // distance of 2 shows as 【2.0km】.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.item2Tv3, distanceText);
                // Set directly on the TextView rather than through TextViewBindingAdapter as the
                // other views are, so the value goes straight to setText.
                this.item3Tv2.setText(infoPayTypeText);
                // orderGoodsNum 2 gives 共2件商品, 实付: followed by nothing. The amount itself is
                // written separately to item3Tv4.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.item3Tv3, orderGoodsNumText);
                // totalMoney is formatted by MoneyUtils.getMoney first and then prefixed with ￥.
                // With a null order getMoney receives 0.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.item3Tv4, totalMoneyText);
                // buyerOrderNum 3 gives 第3次下单.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, buyerOrderNumText);
            }
    }

    /**
     * Accepts only a view whose tag is layout/item_order_0, the root tag of this layout. Any other
     * tag, including none, throws RuntimeException naming the tag found, for example view:null.
     */
    public static ItemOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
