/*
 * Keeps the manage screen's views in step with three inputs: a presenter that receives clicks, a
 * shop record, and one day's sales figures. The constructor looks up every view of the inflated
 * tree once and keeps it in a field. Each setter stores its input, sets a dirty bit and asks for a
 * rebind. executeBindings later takes those bits, works out texts, visibilities and click
 * listeners only for the parts that changed, and pushes them to the views. The nested listener
 * classes each hold the current presenter and forward one view's clicks to one presenter method,
 * and bind() builds the binding from a root view whose layout tag matches.
 */
package com.pritera.socialelectronicbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.model.DaySell;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.ui.manage.ManageFragment;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.view.CircleImageView;
import com.pritera.socialelectronicbusiness.view.DrawableTextView;
import com.pritera.socialelectronicbusiness.BR;

/**
 * Holds one root view tree and its inputs. Setters may run on any thread because the dirty flags
 * are only touched under the object lock, while view updates happen in executeBindings.
 */
public class FragmentManageBinding extends android.databinding.ViewDataBinding  {

    /**
     * Stays null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 22 to 34 of the bindings array, for views that carry an id but no
     * binding expression; slots 0 to 21 come from binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the refresh layout's id lands in slot 22, which the constructor reads back
        // as bindings[22] and casts to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 22);
        sViewsWithIds.put(R.id.user_pic, 23);
        sViewsWithIds.put(R.id.vip, 24);
        sViewsWithIds.put(R.id.iv_pic, 25);
        sViewsWithIds.put(R.id.linearLayout2, 26);
        sViewsWithIds.put(R.id.ll_blue, 27);
        sViewsWithIds.put(R.id.connect_icon, 28);
        sViewsWithIds.put(R.id.connect_status, 29);
        sViewsWithIds.put(R.id.tv_printer_conn_status, 30);
        sViewsWithIds.put(R.id.ll_state, 31);
        sViewsWithIds.put(R.id.business_icon, 32);
        sViewsWithIds.put(R.id.business_status, 33);
        sViewsWithIds.put(R.id.business_state_text, 34);
    }
    // views
    public final android.widget.RelativeLayout business;
    public final android.widget.ImageView businessIcon;
    public final android.widget.TextView businessStateText;
    public final android.widget.ImageView businessStatus;
    public final android.widget.ImageView connectIcon;
    public final android.widget.ImageView connectStatus;
    public final ImageView ivPic;
    public final LinearLayout linearLayout2;
    public final LinearLayout llBlue;
    /**
     * Slot 0 of the bindings array, so this is the root view of the layout.
     */
    public final LinearLayout llS;
    public final LinearLayout llState;
    /**
     * The ten tiles from here down are private because only executeBindings touches them, to
     * install click listeners.
     */
    private final com.pritera.socialelectronicbusiness.view.DrawableTextView goodsManageView;
    private final com.pritera.socialelectronicbusiness.view.DrawableTextView distributionManageView;
    private final com.pritera.socialelectronicbusiness.view.DrawableTextView inOrOutBillView;
    private final com.pritera.socialelectronicbusiness.view.DrawableTextView storeNoticeView;
    private final com.pritera.socialelectronicbusiness.view.DrawableTextView marketingView;
    private final com.pritera.socialelectronicbusiness.view.DrawableTextView businessAnalysisView;
    private final com.pritera.socialelectronicbusiness.view.DrawableTextView myQRView;
    private final com.pritera.socialelectronicbusiness.view.DrawableTextView evaluateView;
    private final com.pritera.socialelectronicbusiness.view.DrawableTextView functionSetView;
    private final com.pritera.socialelectronicbusiness.view.DrawableTextView collegeSplendidView;
    /**
     * Shown or collapsed from the shop's opened flag; see openedVisibility in executeBindings.
     */
    private final android.widget.LinearLayout openedLayout;
    private final android.widget.TextView verifyStatusText;
    private final android.widget.TextView actionText;
    private final android.widget.TextView orderNumText;
    private final android.widget.TextView moneyText;
    /**
     * Receives the presenter's connect handler on click.
     */
    private final android.widget.RelativeLayout connectView;
    public final TextView shopName;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvPrinterConnStatus;
    public final LinearLayout upgride;
    public final LinearLayout userApprove;
    public final ImageView vip;
    // variables
    private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter mPresenter;
    /**
     * Read by executeBindings through a local copy. Changes inside this object are not observed,
     * so setDaySell must be called again to refresh the texts.
     */
    private com.pritera.socialelectronicbusiness.data.model.DaySell mDaySell;
    /**
     * Same as mDaySell: a changed shop only reaches the views through another call to setShop.
     */
    private com.pritera.socialelectronicbusiness.data.model.Shop mShop;
    /**
     * Listener objects are created lazily on the first bind that has a presenter and then reused,
     * with setValue swapping the presenter they forward to.
     */
    private FragmentManageBinding.OnClickListenerImpl12 businessListener;
    /**
     * Slot 13; its clicks go to the presenter's storeInfo handler.
     */
    public final com.pritera.socialelectronicbusiness.view.DrawableTextView mm;
    private FragmentManageBinding.OnClickListenerImpl7 goodsManageListener;
    private FragmentManageBinding.OnClickListenerImpl6 distributionManageListener;
    private FragmentManageBinding.OnClickListenerImpl10 inOrOutBillListener;
    private FragmentManageBinding.OnClickListenerImpl5 storeNoticeListener;
    private FragmentManageBinding.OnClickListenerImpl1 marketingListener;
    private FragmentManageBinding.OnClickListenerImpl businessAnalysisListener;
    private FragmentManageBinding.OnClickListenerImpl2 myQRListener;
    private FragmentManageBinding.OnClickListenerImpl4 evaluateListener;
    private FragmentManageBinding.OnClickListenerImpl11 functionSetListener;
    private FragmentManageBinding.OnClickListenerImpl9 collegeSplendidListener;
    private FragmentManageBinding.OnClickListenerImpl3 connectListener;
    private FragmentManageBinding.OnClickListenerImpl8 storeInfoListener;
    /**
     * Slot 23, filled through sViewsWithIds; no binding expression writes to it.
     */
    public final com.pritera.socialelectronicbusiness.view.CircleImageView userPic;
    // runtime variables
    private long mDirtyFlags = -1L;

    /**
     * Runs once per inflated tree. mapBindings fills 35 slots by walking the tree, every view is
     * then cast to its expected type, and a full bind is scheduled at the end.
     */
    public FragmentManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 35 is one more than the highest slot used, 34, so every index from 0 to 34 is valid
        // below.
        Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.business = (RelativeLayout) bindings[10];
        // Views found through binding tags have those tags cleared once they are mapped, so the
        // tag is free again. Views taken from sViewsWithIds, such as businessIcon, are left alone.
        this.business.setTag(null);
        this.businessIcon = (ImageView) bindings[32];
        this.businessStateText = (TextView) bindings[34];
        this.businessStatus = (ImageView) bindings[33];
        this.connectIcon = (ImageView) bindings[28];
        this.connectStatus = (ImageView) bindings[29];
        this.ivPic = (ImageView) bindings[25];
        this.linearLayout2 = (LinearLayout) bindings[26];
        this.llBlue = (LinearLayout) bindings[27];
        this.llS = (LinearLayout) bindings[0];
        this.llS.setTag(null);
        this.llState = (LinearLayout) bindings[31];
        this.goodsManageView = (DrawableTextView) bindings[11];
        this.goodsManageView.setTag(null);
        this.distributionManageView = (DrawableTextView) bindings[12];
        this.distributionManageView.setTag(null);
        this.inOrOutBillView = (DrawableTextView) bindings[14];
        this.inOrOutBillView.setTag(null);
        this.storeNoticeView = (DrawableTextView) bindings[15];
        this.storeNoticeView.setTag(null);
        this.marketingView = (DrawableTextView) bindings[16];
        this.marketingView.setTag(null);
        this.businessAnalysisView = (DrawableTextView) bindings[17];
        this.businessAnalysisView.setTag(null);
        this.myQRView = (DrawableTextView) bindings[18];
        this.myQRView.setTag(null);
        this.evaluateView = (DrawableTextView) bindings[19];
        this.evaluateView.setTag(null);
        this.functionSetView = (DrawableTextView) bindings[20];
        this.functionSetView.setTag(null);
        this.collegeSplendidView = (DrawableTextView) bindings[21];
        this.collegeSplendidView.setTag(null);
        this.openedLayout = (LinearLayout) bindings[3];
        this.openedLayout.setTag(null);
        this.verifyStatusText = (TextView) bindings[4];
        this.verifyStatusText.setTag(null);
        this.actionText = (TextView) bindings[6];
        this.actionText.setTag(null);
        this.orderNumText = (TextView) bindings[7];
        this.orderNumText.setTag(null);
        this.moneyText = (TextView) bindings[8];
        this.moneyText.setTag(null);
        this.connectView = (RelativeLayout) bindings[9];
        this.connectView.setTag(null);
        this.mm = (DrawableTextView) bindings[13];
        this.mm.setTag(null);
        this.shopName = (TextView) bindings[2];
        this.shopName.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[22];
        this.tvPrinterConnStatus = (TextView) bindings[30];
        this.upgride = (LinearLayout) bindings[1];
        this.upgride.setTag(null);
        this.userApprove = (LinearLayout) bindings[5];
        this.userApprove.setTag(null);
        this.userPic = (CircleImageView) bindings[23];
        this.vip = (ImageView) bindings[24];
        // Stores this binding on the root view so the binding for an already bound tree can be
        // looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even if no setter
        // has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set inputs by BR id. The cast throws ClassCastException if the object has
     * the wrong type, and any other id leaves all state alone and returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter) variable);
        }
        else if (BR.daySell == variableId) {
            setDaySell((com.pritera.socialelectronicbusiness.data.model.DaySell) variable);
        }
        else if (BR.shop == variableId) {
            setShop((com.pritera.socialelectronicbusiness.data.model.Shop) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 only drives the click listeners, so a new presenter re-runs that part and leaves the
     * shop and sales texts alone. A null presenter clears every listener on the next bind.
     */
    public void setPresenter(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x8 re-runs only the order count and money texts.
     */
    public void setDaySell(com.pritera.socialelectronicbusiness.data.model.DaySell DaySell) {
        this.mDaySell = DaySell;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x4 re-runs the shop name, status texts and the three visibilities.
     */
    public void setShop(com.pritera.socialelectronicbusiness.data.model.Shop Shop) {
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock, so a setter called during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 presenter, 0x4 shop, 0x8 daySell, 0x10 everything; higher bits select conditional branches
        int shopSelectedPkg = 0;
        java.lang.Boolean shopHasOpen = null;
        int shopHasVerify = 0;
        boolean shopOpened = false;
        boolean shopVerified = false;
        boolean shopUnverified = false;
        java.lang.String shopNameValue = null;
        java.lang.String shopNameText = null;
        java.lang.String verifiedText = null;
        java.lang.String verifyActionText = null;
        java.lang.String verifyStatus = null;
        java.lang.String openOrVerifyAction = null;
        int openedVisibility = 0;
        int upgradeVisibility = 0;
        int approveVisibility = 0;
        int daySellOrderNum = 0;
        double daySellTodayMoney = 0.0;
        java.lang.String orderNumString = null;
        java.lang.String moneyString = null;
        // Reads the three inputs once into locals so the whole pass works on one consistent set of
        // values, even if a setter replaces a field in between.
        ManageFragment.Presenter presenter = mPresenter;
        Shop shop = mShop;
        DaySell daySell = mDaySell;
        android.view.View.OnClickListener presenterConnectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEvaluateAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterCollegeSplendidAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterBusinessAnalysisAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterShopInfoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterInOrOutBillAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterMarketingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterBusinessAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterFunctionSetAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterMyQRAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDistributionManageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterStoreNoticeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterGoodsManageAndroidViewViewOnClickListener = null;

        // Runs when the presenter or everything is dirty, but only with a non-null presenter.
        // Otherwise every listener local stays null, and the block at the end sets null listeners,
        // which removes click handling from all thirteen views.
        if (((dirtyFlags & 0x11L) != 0) && (presenter != null)) {

                if (businessListener == null) {
                    businessListener = new FragmentManageBinding.OnClickListenerImpl12();
                }
                presenterBusinessAndroidViewViewOnClickListener = businessListener.setValue(presenter);

                if (goodsManageListener == null) {
                    goodsManageListener = new FragmentManageBinding.OnClickListenerImpl7();
                }
                presenterGoodsManageAndroidViewViewOnClickListener = goodsManageListener.setValue(presenter);

                if (distributionManageListener == null) {
                    distributionManageListener = new FragmentManageBinding.OnClickListenerImpl6();
                }
                presenterDistributionManageAndroidViewViewOnClickListener = distributionManageListener.setValue(presenter);

                if (inOrOutBillListener == null) {
                    inOrOutBillListener = new FragmentManageBinding.OnClickListenerImpl10();
                }
                presenterInOrOutBillAndroidViewViewOnClickListener = inOrOutBillListener.setValue(presenter);

                if (storeNoticeListener == null) {
                    storeNoticeListener = new FragmentManageBinding.OnClickListenerImpl5();
                }
                presenterStoreNoticeAndroidViewViewOnClickListener = storeNoticeListener.setValue(presenter);

                if (marketingListener == null) {
                    marketingListener = new FragmentManageBinding.OnClickListenerImpl1();
                }
                presenterMarketingAndroidViewViewOnClickListener = marketingListener.setValue(presenter);

                if (businessAnalysisListener == null) {
                    businessAnalysisListener = new FragmentManageBinding.OnClickListenerImpl();
                }
                presenterBusinessAnalysisAndroidViewViewOnClickListener = businessAnalysisListener.setValue(presenter);

                if (myQRListener == null) {
                    myQRListener = new FragmentManageBinding.OnClickListenerImpl2();
                }
                presenterMyQRAndroidViewViewOnClickListener = myQRListener.setValue(presenter);

                if (evaluateListener == null) {
                    evaluateListener = new FragmentManageBinding.OnClickListenerImpl4();
                }
                presenterEvaluateAndroidViewViewOnClickListener = evaluateListener.setValue(presenter);

                if (functionSetListener == null) {
                    functionSetListener = new FragmentManageBinding.OnClickListenerImpl11();
                }
                presenterFunctionSetAndroidViewViewOnClickListener = functionSetListener.setValue(presenter);

                if (collegeSplendidListener == null) {
                    collegeSplendidListener = new FragmentManageBinding.OnClickListenerImpl9();
                }
                presenterCollegeSplendidAndroidViewViewOnClickListener = collegeSplendidListener.setValue(presenter);

                if (connectListener == null) {
                    connectListener = new FragmentManageBinding.OnClickListenerImpl3();
                }
                presenterConnectAndroidViewViewOnClickListener = connectListener.setValue(presenter);

                if (storeInfoListener == null) {
                    storeInfoListener = new FragmentManageBinding.OnClickListenerImpl8();
                }
                presenterShopInfoAndroidViewViewOnClickListener = storeInfoListener.setValue(presenter);
        }
        // A null shop leaves the defaults in place: package 0, hasOpen null and verify 0. The
        // result is the upgrade row visible, the opened layout gone, the approve row visible and
        // the unverified status text.
        if (((dirtyFlags & 0x14L) != 0)) {
                if (shop != null) {
                    shopSelectedPkg = shop.selectedPkg;
                    shopHasOpen = shop.hasOpen;
                    shopHasVerify = shop.hasVerify;
                }

                // The upgrade row is shown only when selectedPkg is exactly 0; any other package
                // number hides it.
                boolean noPackageSelected = shopSelectedPkg == 0;

                // hasOpen is a boxed Boolean, and safeUnbox turns null into false instead of
                // throwing on unboxing.
                boolean hasOpenUnboxed = DynamicUtil.safeUnbox(shopHasOpen);

                // Only 1 counts as verified and only 0 as unverified. With hasVerify 2, both flags
                // are false: the approve row shows, and verifyStatus falls through to
                // verifiedText, which comes out as an empty string.
                shopVerified = shopHasVerify == 1;

                shopUnverified = shopHasVerify == 0;
            // Branch bits record which side of each condition was taken, and later blocks test
            // them to decide whether a value is needed at all. For example, 0x20000 means "not
            // unverified" and gates the computation of verifiedText.
            if((dirtyFlags & 0x14L) != 0) {
                if(noPackageSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(shopVerified) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x20000L) != 0) {
                if(shopVerified) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Sets 0x40000 when unverified, otherwise 0x20000. Only 0x20000 is read later, where
            // it triggers computing the verified text.
            if((dirtyFlags & 0x14L) != 0) {
                if(shopUnverified) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x10000L) != 0) {
                if(shopUnverified) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

            // INVISIBLE keeps the upgrade row's space in the layout, unlike the GONE used for the
            // opened layout below.
            upgradeVisibility = noPackageSelected ? View.VISIBLE : View.INVISIBLE;

            shopOpened = hasOpenUnboxed;

            // Hides the approve row only for a verified shop, keeping its space; hasVerify 0, or
            // any value other than 1, shows it.
            approveVisibility = shopVerified ? View.INVISIBLE : View.VISIBLE;
            // When the shop is open, 0x40 makes the shop name be read and 0x10000 makes the verify
            // action text be computed; a closed shop skips both.
            if((dirtyFlags & 0x14L) != 0) {
                if(shopOpened) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
            }

            // GONE collapses the opened section, so the views below it move up when the shop is
            // not open.
            openedVisibility = shopOpened ? View.VISIBLE : View.GONE;
        }
        // A null daySell shows order count 0 and the formatted form of 0.0. An order count of 12
        // becomes the text "12" through string concatenation.
        if (((dirtyFlags & 0x18L) != 0)) {
                if (daySell != null) {
                    daySellOrderNum = daySell.orderNum;
                    daySellTodayMoney = daySell.todayMoney;
                }
                orderNumString = daySellOrderNum + "";
                String todayMoney = MoneyUtils.getMoney(daySellTodayMoney);
                // Passes the formatted amount as the argument of the rmb_s format resource, using
                // moneyText's resources so the string follows that view's context.
                moneyString = moneyText.getResources().getString(R.string.rmb_s, todayMoney);
        }
        // Computed only when 0x20000 was set, meaning the shop is not unverified. Otherwise
        // verifiedText stays null, but it is then unused because verifyStatus takes the unverified
        // literal.
        if (((dirtyFlags & 0x20000L) != 0)) {

                verifiedText = shopVerified ? "\u5e97\u94fa\u5df2\u8ba4\u8bc1" : "";
        }
        // The name is read only for an open shop that is not null. For a closed shop,
        // shopNameValue stays null, which is harmless because shopNameText uses the fixed literal
        // instead.
        if (((dirtyFlags & 0x40L) != 0) && (shop != null)) {

                shopNameValue = shop.name;
        }
        // Computed only for an open shop: an unverified open shop gets the action literal, and any
        // other open shop gets an empty string.
        if (((dirtyFlags & 0x10000L) != 0)) {

                verifyActionText = shopUnverified ? "\u7acb\u5373\u8ba4\u8bc1 > > " : "";
        }
        // Worked case: open and hasVerify 1 gives the shop's own name, an empty action text and
        // the verified literal as status. A closed shop gets the fixed name literal and the open
        // action literal, whatever its verify state.
        if (((dirtyFlags & 0x14L) != 0)) {

                shopNameText = shopOpened ? shopNameValue : "\u60a8\u7684\u5e97\u94fa\u5c1a\u672a\u5f00\u901a";

                openOrVerifyAction = shopOpened ? verifyActionText : "\u7acb\u5373\u5f00\u901a > > ";

                verifyStatus = shopUnverified ? "\u5e97\u94fa\u672a\u8ba4\u8bc1" : verifiedText;
        }
        // Applies the listeners picked above, which are all null when the presenter is null, so
        // stale handlers bound to an old presenter are replaced.
        if ((dirtyFlags & 0x11L) != 0) {

            this.business.setOnClickListener(presenterBusinessAndroidViewViewOnClickListener);
            this.goodsManageView.setOnClickListener(presenterGoodsManageAndroidViewViewOnClickListener);
            this.distributionManageView.setOnClickListener(presenterDistributionManageAndroidViewViewOnClickListener);
            this.inOrOutBillView.setOnClickListener(presenterInOrOutBillAndroidViewViewOnClickListener);
            this.storeNoticeView.setOnClickListener(presenterStoreNoticeAndroidViewViewOnClickListener);
            this.marketingView.setOnClickListener(presenterMarketingAndroidViewViewOnClickListener);
            this.businessAnalysisView.setOnClickListener(presenterBusinessAnalysisAndroidViewViewOnClickListener);
            this.myQRView.setOnClickListener(presenterMyQRAndroidViewViewOnClickListener);
            this.evaluateView.setOnClickListener(presenterEvaluateAndroidViewViewOnClickListener);
            this.functionSetView.setOnClickListener(presenterFunctionSetAndroidViewViewOnClickListener);
            this.collegeSplendidView.setOnClickListener(presenterCollegeSplendidAndroidViewViewOnClickListener);
            this.connectView.setOnClickListener(presenterConnectAndroidViewViewOnClickListener);
            this.mm.setOnClickListener(presenterShopInfoAndroidViewViewOnClickListener);
        }
        // Pushes every shop-derived value together, because all of them come from the same 0x14
        // block above.
        if ((dirtyFlags & 0x14L) != 0) {

            this.openedLayout.setVisibility(openedVisibility);
            TextViewBindingAdapter.setText(this.verifyStatusText, verifyStatus);
            TextViewBindingAdapter.setText(this.actionText, openOrVerifyAction);
            TextViewBindingAdapter.setText(this.shopName, shopNameText);
            // The upgrade row keeps its space when hidden, while the approve row follows its own
            // INVISIBLE rule.
            this.upgride.setVisibility(upgradeVisibility);
            this.userApprove.setVisibility(approveVisibility);
        }
        // Writes both sales texts whenever daySell or everything is dirty, including the zero
        // defaults when daySell is null.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.orderNumText, orderNumString);
            TextViewBindingAdapter.setText(this.moneyText, moneyString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        /**
         * Presenter this listener forwards to; it is replaced on each bind through setValue.
         */
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        /**
         * Returns null for a null presenter, so the view gets no listener at all rather than one
         * whose onClick would throw a NullPointerException.
         */
        public OnClickListenerImpl12 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's business handler; this listener is
            // attached to the business layout.
            this.value.business(arg0); 
        }
    }
    /**
     * Attached to mm; forwards clicks to the presenter's storeInfo handler and follows the same
     * null-returning setValue rule as the other listeners.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl8 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.storeInfo(arg0); 
        }
    }
    /**
     * Attached to inOrOutBillView; forwards clicks to inOrOutBill.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl10 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.inOrOutBill(arg0); 
        }
    }
    /**
     * Attached to myQRView; forwards clicks to myQR.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl2 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.myQR(arg0); 
        }
    }
    /**
     * Attached to evaluateView; forwards clicks to evaluate.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl4 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.evaluate(arg0); 
        }
    }
    /**
     * Attached to businessAnalysisView; forwards clicks to businessAnalysis.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.businessAnalysis(arg0); 
        }
    }
    /**
     * Attached to distributionManageView; forwards clicks to distributionManage.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl6 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.distributionManage(arg0); 
        }
    }
    /**
     * Attached to storeNoticeView; forwards clicks to storeNotice.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl5 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.storeNotice(arg0); 
        }
    }
    /**
     * Attached to connectView; forwards clicks to connect.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl3 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.connect(arg0); 
        }
    }
    /**
     * Attached to functionSetView; forwards clicks to functionSet.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl11 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.functionSet(arg0); 
        }
    }
    /**
     * Attached to goodsManageView; forwards clicks to goodsManage.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl7 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goodsManage(arg0); 
        }
    }
    /**
     * Attached to collegeSplendidView; forwards clicks to collegeSplendid.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl9 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.collegeSplendid(arg0); 
        }
    }
    /**
     * Attached to marketingView; forwards clicks to marketing.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value;
        public OnClickListenerImpl1 setValue(com.pritera.socialelectronicbusiness.ui.manage.ManageFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.marketing(arg0); 
        }
    }
    /**
     * Binds an already inflated tree. The root view must carry this layout's tag, because the
     * constructor's slot indexes only fit this exact view structure.
     */
    public static FragmentManageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including a missing one, throws at once instead of letting mapBindings
        // cast the wrong views later.
        if (!"layout/fragment_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentManageBinding(bindingComponent, view);
    }
}
