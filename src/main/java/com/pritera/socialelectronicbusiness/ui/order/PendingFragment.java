/*
 * Shows one page of an order list in a swipe-refresh list, where the page number from the
 * arguments (1 or 2) decides which tabs appear and which order-query type each tab sends to the
 * server. Tab selection, push notifications and list reloads all lead into reqOrderList, which
 * records the active query type in mOrderQueryType and passes the converted results to the
 * delegate. updateView then binds each OrderInfo row, choosing colours and button labels from the
 * page, the query type and the order status. Row buttons send accept, refuse, cancel or delete
 * requests that reload the list on success, or start printing, QR scanning, dialing or map
 * navigation. A Bluetooth device received over RxBus is kept in mDevice and used by a
 * PrintExecutor created on the first print, and camera and phone actions go through
 * EasyPermissions, with request codes matched in the callbacks.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import am.util.printer.PrintDataMaker;
import am.util.printer.PrintExecutor;
import am.util.printer.PrintSocketHolder;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.OrderInfo;
import com.pritera.socialelectronicbusiness.data.model.countWaitDeal;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.FragmentPendingBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemOrderBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.BaseFragment;
import com.pritera.socialelectronicbusiness.ui.MainActivity;
import com.pritera.socialelectronicbusiness.ui.ZLxing.CaptureActivity;
import com.pritera.socialelectronicbusiness.ui.printer.OrderPrintDataMaker;
import com.pritera.socialelectronicbusiness.view.DialogPresenter;
import com.garvario.sr.RecyclerViewContract;
import com.garvario.sr.StateFulLisenter;
import com.garvario.sr.SwipeRecyclerViewDelegate;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own row adapter (createView/updateView), data loader (loadData), empty/content state
 * listener and EasyPermissions callback target, which is why `this` is passed several times when
 * the delegate is built.
 */
public class PendingFragment extends BaseFragment implements RecyclerViewContract.IFAdapter<OrderInfo>, RecyclerViewContract.IFLoadData, StateFulLisenter, EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in onCreateView; every method that touches views relies on the layout having been
     * inflated first.
     */
    public FragmentPendingBinding mBinding;

    /**
     * Drives the swipe list; this class resets its page with setPage(0), takes nextPage() and
     * getPageSize() for each request, and hands it results through render or failures through
     * onError.
     */
    private SwipeRecyclerViewDelegate<String> mRecyclerViewDelegate;
    /**
     * Kept from onCreateView because createView inflates every row with it.
     */
    private LayoutInflater mInflater;
    /**
     * Comes from the arguments; only 1 and 2 are handled by the switches, and any other value
     * leaves the tabs empty and mOrderQueryType at 0.
     */
    private int mPage;//页码
    /**
     * Stores whether each order's goods list is expanded, keyed by orderId so the state survives
     * row recycling; a missing key counts as collapsed.
     */
    Map<Integer, Boolean> checkBoxMap = new HashMap<>();
    /**
     * Created on the first print and then reused, with only its device replaced.
     */
    private PrintExecutor mExecutor;//打印的类
    /**
     * The printer last posted on RxBus; it stays null until one arrives, and until then printOrder
     * only shows a toast.
     */
    private BluetoothDevice mDevice;
    /**
     * Holds the number from the call dialog while CALL_PHONE is being requested, so
     * onPermissionsGranted can dial it afterwards.
     */
    private String mCallPhone;//待拨打的电话


    /**
     * 获取PendingFragment
     *
     * @param page   页码
     */
    public static PendingFragment newInstance(int page) {
        // The page goes into the arguments Bundle, which the framework keeps when it recreates the
        // fragment, and initData reads it back from there.
        PendingFragment fragment = new PendingFragment();
        Bundle b = new Bundle();
        b.putInt("page", page);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.mInflater = inflater;
        // Both RxBus subscriptions are added to mDisposables; the notification handler uses
        // mRecyclerViewDelegate, which is assigned a few steps later.
        initEventBus();
        initNotificationEventBus();
        // Must run before the delegate reloads, since loadData reads mPage and mOrderQueryType.
        initData();

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending, container, false);
        // The fragment is passed as adapter, loader and state listener; reLoadData then begins the
        // first load for the starting tab's query type.
        mRecyclerViewDelegate = SwipeRecyclerViewDelegate.with(this, this)
                .recyclerView(mBinding.swipeRefreshLayout, mBinding.recyclerView, this).build();
        mRecyclerViewDelegate.reLoadData();

        // Tabs are built after the delegate exists because the tab listener calls setPage on it.
        initTopTobLayout();
        return mBinding.getRoot();
    }

    private void initData() {
        // getArguments() is expected to be non-null, so the fragment has to be created through
        // newInstance.
        mPage = getArguments().getInt("page");//获取页码
        Log.e("8", "当前界面=" + mPage);
        //根据当前页码获取并保持 相应的唯一标识（相应的TopTob也是相应）
        switch (mPage) {
            case 1:
                mOrderQueryType = mOrderQueryTypes[0];//获取到初始的tob位置
                break;
            case 2:
                mOrderQueryType = mOrderQueryTypes[3];
                break;
        }
    }

    /**
     * Filled only when page 1 builds its badge tabs; updataUnreadNoUI writes to both slots, so it
     * may only run on page 1, which loadData enforces.
     */
    private TextView[] mTvs_UnreadNo = new TextView[2];//未读数的TextView
    /**
     * The last type sent by reqOrderList; loadData repeats it, and updateItemUI picks the page-1
     * colours from it.
     */
    private int mOrderQueryType;//查询条件的类型
    /**
     * Tabs map to types by index: page 1 uses entries 0 and 1 (types 1 and 2), page 2 uses entries
     * 3 to 6 (types 4 to 7).
     */
    private int[] mOrderQueryTypes = {1, 2, 3, 4, 5, 6, 7};//查询条件的类型




    /**
     * 处理顶部Indecator的布局
     */
    private void initTopTobLayout() {
        //初始化一次
        mBinding.fPendingIbVertical.setOnClickListener(v -> {
            // The top scan icon opens the scanner at once if the camera permission is already
            // held; otherwise the grant comes back through onPermissionsGranted with
            // REQ_CAMERA_PERMISSION, which then opens it.
            String[] perms = {Manifest.permission.CAMERA};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                startQRActivity();
            } else {
                EasyPermissions.requestPermissions(this, "扫码需要相机的相关权限",
                        REQ_CAMERA_PERMISSION, perms);
            }
        });
        // Titles depend on the page: two badge tabs for page 1, four plain text tabs for page 2.
        String[] mTobTitle1 = {"预订单", "取消订单"};
        String[] mTobTitle2 = {"全部", "进行中", "已完成", "已取消"};
        switch (mPage) {
            case 1:
                //先移除所有的tob
                mBinding.tabLayout.removeAllTabs();
                mBinding.tabLayout.clearOnTabSelectedListeners();//清理所有的监听器
                for (int i = 0; i < mTobTitle1.length; i++) {
                    Log.e("8", "添加Tob" + i);
                    // Each page-1 tab uses a custom badge layout; its unread-count TextView is
                    // kept by index so updataUnreadNoUI can fill tab 0 and tab 1 later.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_badge, null);
                    ((TextView) view.findViewById(R.id.tv_title)).setText(mTobTitle1[i]);
                    TextView tv = (TextView) view.findViewById(R.id.tv_unread_No);
                    mTvs_UnreadNo[i] = tv;
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setCustomView(view));
                }
                // Runs after the tabs exist, because setIndicator walks the tab strip's children.
                setIndicator();
                break;
            case 2:
                for (int i = 0; i < mTobTitle2.length; i++) {
                    Log.e("8", "添加Tob" + i);
                    // Page 2 tabs are text only and have no badge, so mTvs_UnreadNo stays empty on
                    // this page.
                    mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(mTobTitle2[i]));
                }
                setIndicator();
                break;
        }
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first tab sends no request; that tab's data comes from reLoadData in onCreateView.
        // Reselecting the current tab does nothing.
        mBinding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resetting to page 0 before the request makes the next nextPage() call start the
                // new tab's list from the beginning instead of continuing the previous tab's
                // paging.
                mRecyclerViewDelegate.setPage(0);
                Log.e("8", "点击tob第" + tab.getPosition() + "个,page=" + mRecyclerViewDelegate.getPage());
                // Position maps to a query type per page; for example, tapping page 2's third tab
                // sends type 6 (mOrderQueryTypes[5]).
                if (mPage == 1) {
                    switch (tab.getPosition()) {
                        case 0:
                            reqOrderList(mOrderQueryTypes[0]);
                            break;
                        case 1:
                            reqOrderList(mOrderQueryTypes[1]);
                            break;
                    }
                } else if (mPage == 2) {
                    switch (tab.getPosition()) {
                        case 0:
                            reqOrderList(mOrderQueryTypes[3]);
                            break;
                        case 1:
                            reqOrderList(mOrderQueryTypes[4]);
                            break;
                        case 2:
                            reqOrderList(mOrderQueryTypes[5]);
                            break;
                        case 3:
                            reqOrderList(mOrderQueryTypes[6]);
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 更新未读消息数目的UI（用来显示在Tob 和mainTab上 ）
     */
    private void updataUnreadNoUI(int[] unreadNo) {
        // Each of the two badges shows its count and is hidden at zero: with {3, 0, 5} the first
        // tab shows '3' and the second badge is hidden.
        for (int i = 0; i < mTvs_UnreadNo.length; i++) {
            mTvs_UnreadNo[i].setText(unreadNo[i] + "");
            if (unreadNo[i] > 0) {
                mTvs_UnreadNo[i].setVisibility(View.VISIBLE);
            } else {
                mTvs_UnreadNo[i].setVisibility(View.GONE);
            }
        }
        // The last element is the overall waiting count and only toggles the main activity's
        // unread dot; with {3, 0, 5} the dot is visible. The cast requires the host activity to be
        // MainActivity.
        if (unreadNo[unreadNo.length - 1] > 0) {
            ((MainActivity) getActivity()).mBinding.unread.setVisibility(View.VISIBLE);
        } else {
            ((MainActivity) getActivity()).mBinding.unread.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        Log.e("8", "订单列表界面 --> loadData()");
        // Uses the type the current tab last set, so refreshes and next-page loads stay on the
        // selected tab; badge counts are fetched only on page 1 because only its tabs have badge
        // views.
        reqOrderList(mOrderQueryType);
        if (mPage == 1) {
            reqCountWaitDeal();
        }
    }

    @Override
    public void updateView(OrderInfo data, ViewDataBinding viewBinding, int position) {
        Log.e("8", "------------> updateView() ");

        // The cast matches createView, which always inflates item_order.
        ItemOrderBinding itemBinding = (ItemOrderBinding) viewBinding;
        if (data != null) {
            // Ship type "0" shows the customer phone in the address line and hides navigation; any
            // other type shows address plus distance and keeps navigation. shipType must be
            // non-null, since equals is called on it.
            itemBinding.setInfo(data);


            //地址栏的设置
            if (data.shipType.equals("0")) {
                itemBinding.item2Tv2.setText(data.phone);
                itemBinding.item2BtnNav.setVisibility(View.GONE);
            } else {
                // Shows the address in 12dp and the distance suffix in 10dp. For address 'Main St'
                // (7 chars) and distance 1.2, str is 'Main St   【1.2km】'; the first span covers
                // 0–7 and the second 7 to the end. An empty address makes the first span empty, so
                // the whole line is 10dp.
                String str = (TextUtils.isEmpty(data.address) ? "" : data.address) + "   【" + data.distance + "km】";
                Spannable sp = new SpannableString(str);
                sp.setSpan(new AbsoluteSizeSpan(12, true), 0, TextUtils.isEmpty(data.address) ? 0 : data.address.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                sp.setSpan(new AbsoluteSizeSpan(10, true), TextUtils.isEmpty(data.address) ? 0 : data.address.length(), str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                itemBinding.item2Tv2.setText(sp);
                itemBinding.item2BtnNav.setVisibility(View.VISIBLE);
            }


            // Expansion state comes from checkBoxMap, so a recycled row shows the right number of
            // goods for this order.
            showGoods(itemBinding, position, data);//商品的填充

            // Labels are set before listeners are attached; both switch on data.orderStatus, so
            // each button's label and its click action follow the same status values.
            updateItemUI(itemBinding, data);//控制订单状态的UI显示


            //按钮事件的监听
            itemBtnClickListener(itemBinding, data, position);

        }
    }

    /**
     * 处理item中的按钮监听事件
     */
    private void itemBtnClickListener(ItemOrderBinding itemBinding, OrderInfo data, int position) {
        // Listeners are set again on every bind, so a recycled row never keeps the previous
        // order's handlers; each one captures this row's data.
        itemBinding.btnWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("8", "点击了按钮== " + ((Button) v).getText());
                // Group orders on page 2 always print, matching updateItemUI, which labels this
                // button '打印订单' for them whatever their status.
                if (data.isGroupOrder && mPage == 2) {
                    printOrder(data);
                    return;
                }
                switch (data.orderStatus) {
                    case 2://待接单（拒单）
                        // Refusing, deleting and cancelling each ask for confirmation first; the
                        // request is sent only from the positive button.
                        DialogPresenter.show(getActivity(), "确定要拒绝该订单吗？", "确定", "取消", (dialog1, which) -> {
                            reqRefuseOrder(data.orderId);
                        }, null);

                        break;
                    case 5://待配送（立即跟单） or (打印订单)
                        Log.e("8", "点击打印订单 BluetoothDevice=" + String.valueOf(mDevice));
                        // Printing needs a connected printer; printOrder shows a toast instead
                        // when mDevice is null.
                        printOrder(data);
                        break;
                    case 6://已完成（删除订单）
                    case 8://已退款（删除订单）
                        DialogPresenter.show(getActivity(), "确定要删除该订单吗？", "确定", "取消", (dialog1, which) -> {
                            reqDeleteOrder(data.orderId);
                        }, null);
                        break;
                    case 7://待取消（确定取消）
                        DialogPresenter.show(getActivity(), "确定要取消该订单吗？", "确定", "取消", (dialog1, which) -> {
                            reqCancelOrder(data.orderId);
                        }, null);
                        break;
                }
            }


        });
        // Accepting (status 2) sends the request straight away, with no confirmation dialog.
        itemBinding.btnBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("8", "点击了按钮== " + ((Button) v).getText());
                switch (data.orderStatus) {
                    case 2://待接单（接单）
                        reqAcceptOrder(data.orderId);

                        break;
                    case 5://待配送（立即跟单） or (扫码收货)
                        // Status 5 on page 1 jumps to the main activity's first tab; on page 2 it
                        // opens the QR scanner, asking for the camera permission first if needed.
                        if (mPage == 1) {
                            ((MainActivity) getActivity()).mBinding.tab1.performClick();//切换到第一个tab
                        } else if (mPage == 2) {
                            String[] perms = {Manifest.permission.CAMERA};
                            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                                startQRActivity();
                            } else {
                                EasyPermissions.requestPermissions(PendingFragment.this, "扫码需要相机的相关权限",
                                        REQ_CAMERA_PERMISSION, perms);
                            }
                        }
                        break;
                }
            }


        });
        itemBinding.ivSpread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the arrow's selected state and stores it for this order, then redraws
                // only this row's goods list instead of rebinding the whole row.
                itemBinding.ivSpread.setSelected(!itemBinding.ivSpread.isSelected());
                checkBoxMap.put(data.orderId, itemBinding.ivSpread.isSelected());

                showGoods(itemBinding, position, data);

            }
        });

        itemBinding.item2BtnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or null phone only shows a toast; otherwise a dialog shows the number
                // for confirmation before dialing.
                if (!TextUtils.isEmpty(data.phone)) {
                    DialogPresenter.show(getActivity(), data.phone, "呼叫", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                                // ACTION_DIAL opens the dialer with the number filled in.
                                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.phone)));
                            } else {

                                // Request code 3 is what onPermissionsGranted and
                                // onPermissionsDenied check for this phone request; mCallPhone
                                // keeps the number until the result arrives.
                                mCallPhone = data.phone;
                                EasyPermissions.requestPermissions(PendingFragment.this, "需要以下权限:\n\n1.拨打电话", 3, Manifest.permission.CALL_PHONE);
                            }

                        }
                    }, null);
                } else {
                    Toast.makeText(getActivity(), "客户电话为空", Toast.LENGTH_LONG).show();
                }
            }
        });

        itemBinding.item2BtnNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启地图
                float[] locations = new float[]{data.shopLat, data.shopLng, data.addressLat, data.addressLng};
                // All four coordinates must be non-zero; any zero value, shop or customer, stops
                // here with a toast, so a coordinate that is exactly 0 counts as not uploaded.
                for (int i = 0; i < locations.length; i++) {
                    if (locations[i] == 0) {
                        Log.e("8", "检查位置");
                        Toast.makeText(getActivity(), "位置信息未上传", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The coordinates are passed in the order shop lat, shop lng, address lat, address
                // lng.
                startActivity(MapActivity.newIntent(getActivity(), locations, data.address, MapActivity.mFromPage[0]));

            }
        });
    }

    @Override
    public ViewDataBinding createView(ViewGroup parent, int viewType) {
        // Inflated without a parent; the row's layout params are resolved when the list attaches
        // it.
        return DataBindingUtil.inflate(mInflater, R.layout.item_order, null, false);
    }

    /**
     * 控制订单状态的UI显示
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void updateItemUI(ItemOrderBinding itemBinding, OrderInfo data) {

        // On page 1 the header colours depend on the active query type: types 1 and 3 get an
        // orange header with white text and a white-bordered tag, type 2 a grey header with blue
        // and grey text.
        if (mPage == 1)
            switch (mOrderQueryType) {
                case 1:
                    itemBinding.item1Layout.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    itemBinding.item1Tv1.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg_border_white));
                    itemBinding.item1Tv1.setTextColor(getResources().getColor(R.color.white));
                    itemBinding.item1Tv2.setTextColor(getResources().getColor(R.color.white));
                    itemBinding.item1TvOrderState.setTextColor(getResources().getColor(R.color.white));
                    itemBinding.item1Tv3.setTextColor(getResources().getColor(R.color.white));
                    itemBinding.item1Tv4OrderCode.setTextColor(getResources().getColor(R.color.white));


                    break;
                case 2:
                    itemBinding.item1Layout.setBackgroundColor(getResources().getColor(R.color.bg_gray_f5f5f5));
                    itemBinding.item1Tv1.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg_border_blue));
                    itemBinding.item1Tv1.setTextColor(getResources().getColor(R.color.text_color_3290E1));
                    itemBinding.item1Tv2.setTextColor(getResources().getColor(R.color.text_color_333333));
                    itemBinding.item1TvOrderState.setTextColor(getResources().getColor(R.color.text_color_999999));
                    itemBinding.item1Tv3.setTextColor(getResources().getColor(R.color.text_color_999999));
                    itemBinding.item1Tv4OrderCode.setTextColor(getResources().getColor(R.color.text_color_999999));
                    break;
                case 3:
                    itemBinding.item1Layout.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    itemBinding.item1Tv1.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg_border_white));
                    itemBinding.item1Tv1.setTextColor(getResources().getColor(R.color.white));
                    itemBinding.item1Tv2.setTextColor(getResources().getColor(R.color.white));
                    itemBinding.item1TvOrderState.setTextColor(getResources().getColor(R.color.white));
                    itemBinding.item1Tv3.setTextColor(getResources().getColor(R.color.white));
                    itemBinding.item1Tv4OrderCode.setTextColor(getResources().getColor(R.color.white));
                    break;

            }
        // Page 2 always uses the grey header, whatever the query type.
        if (mPage == 2) {
            itemBinding.item1Layout.setBackgroundColor(getResources().getColor(R.color.bg_gray_f5f5f5));
            itemBinding.item1Tv1.setBackground(getResources().getDrawable(R.drawable.shape_btn_bg_border_blue));
            itemBinding.item1Tv1.setTextColor(getResources().getColor(R.color.text_color_3290E1));
            itemBinding.item1Tv2.setTextColor(getResources().getColor(R.color.text_color_333333));
            itemBinding.item1TvOrderState.setTextColor(getResources().getColor(R.color.text_color_999999));
            itemBinding.item1Tv3.setTextColor(getResources().getColor(R.color.text_color_999999));
            itemBinding.item1Tv4OrderCode.setTextColor(getResources().getColor(R.color.text_color_999999));
        }

        //订单状态按钮的处理（按钮的显示、文字）
        switch (data.orderStatus) {
            // Status decides which of the two buttons show and what they say; the click handlers
            // in itemBtnClickListener switch on the same values.
            case 2://待接单（拒单 + 接单）
                itemBinding.itemBtnLayout.setVisibility(View.VISIBLE);
                itemBinding.btnWhite.setVisibility(View.VISIBLE);
                itemBinding.btnBlue.setVisibility(View.VISIBLE);
                itemBinding.btnWhite.setText("拒单");
                itemBinding.btnBlue.setText("接单");
                break;
            case 5://待配送（立即跟单） or (扫码收货  打印订单)
                // On page 1, status 5 offers only the blue button; on page 2 both buttons show,
                // white for printing and blue for verifying receipt.
                itemBinding.itemBtnLayout.setVisibility(View.VISIBLE);
                if (mPage == 1) {
                    itemBinding.btnWhite.setVisibility(View.GONE);
                    itemBinding.btnBlue.setVisibility(View.VISIBLE);
                    itemBinding.btnBlue.setText("立即跟单");
                } else if (mPage == 2) {
                    itemBinding.btnWhite.setVisibility(View.VISIBLE);
                    itemBinding.btnBlue.setVisibility(View.VISIBLE);
                    itemBinding.btnWhite.setText("打印订单");

                    if (data.shipType.equals("0")) {
                        itemBinding.btnBlue.setText("验证收货");
                    } else {
                        itemBinding.btnBlue.setText("验证收货");
                    }

                }

                break;
            case 6://已完成
                // Finished (6) and refunded (8) orders hide the whole button row.
                itemBinding.itemBtnLayout.setVisibility(View.GONE);
                break;
            case 8://已退款
                itemBinding.itemBtnLayout.setVisibility(View.GONE);
                break;
            case 7://待取消（确定取消）
                itemBinding.itemBtnLayout.setVisibility(View.VISIBLE);
                itemBinding.btnWhite.setVisibility(View.VISIBLE);
                itemBinding.btnBlue.setVisibility(View.GONE);
                itemBinding.btnWhite.setText("确定取消");
                break;
        }
        //拼单在第二页只显示打印订单
        if (data.isGroupOrder && mPage == 2) {
            // Applied last, so it overrides whatever the status switch chose for the buttons.
            itemBinding.btnWhite.setVisibility(View.VISIBLE);
            itemBinding.btnBlue.setVisibility(View.GONE);
            itemBinding.btnWhite.setText("打印订单");
        }
    }


    /**
     * 商品展示
     */
    public void showGoods(ItemOrderBinding itemBinding, int position, OrderInfo data) {
        // The goods list is rebuilt from scratch on every call, since the LinearLayout may still
        // hold rows from an earlier order or an earlier expansion state.
        List<OrderInfo.GoodsResponseListBean> list = data.goodsResponseList;
        if (list != null && list.size() > 0) {
            itemBinding.goodsLayout.setVisibility(View.VISIBLE);
            itemBinding.goodsLayout.removeAllViews();
            // Expanded only when the order has a stored true; a missing entry counts as collapsed.
            if (checkBoxMap.containsKey(data.orderId) && checkBoxMap.get(data.orderId)) {
                //展示所有
                for (int i = 0; i < list.size(); i++) {
                    // Each line shows the name, with the sku in brackets when one is present, then
                    // '×' plus the quantity, then the line amount as text.
                    showGoodsItem(itemBinding, list.get(i).goodsName + (TextUtils.isEmpty(list.get(i).skuValue) ? "" : "(" + list.get(i).skuValue + ")"), "×" + list.get(i).quantity, list.get(i).lineAmount + "");
                }
            } else {
                //展示一定数量的
                int showNumber;
                // A collapsed row shows at most three goods: with 5 goods, 3 lines plus the
                // delivery-fee line are added; with 2 goods, both appear.
                if (list.size() <= 3) {
                    showNumber = list.size();
                } else {
                    showNumber = 3;
                }
                for (int i = 0; i < showNumber; i++) {
                    showGoodsItem(itemBinding, list.get(i).goodsName + (TextUtils.isEmpty(list.get(i).skuValue) ? "" : "(" + list.get(i).skuValue + ")"), "×" + list.get(i).quantity, list.get(i).lineAmount + "");
                }
            }
            // The delivery-fee line is added after the goods in both modes, prefixed with '￥'.
            showGoodsItem(itemBinding, "配送费", "", "￥" + data.freight);
        } else {
            // With no goods the whole section is hidden, the fee line included.
            itemBinding.goodsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 商品展示（一个具体item）
     */
    public void showGoodsItem(ItemOrderBinding itemBinding, String goodsName, String goodsCount, String price) {
        // Inflated against goodsLayout to get its layout params but not attached, then added
        // explicitly at the end.
        View itemLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_goods1, itemBinding.goodsLayout, false);
        ((TextView) itemLayout.findViewById(R.id.tv1_goodsName)).setText(goodsName);
        ((TextView) itemLayout.findViewById(R.id.tv2_goodsCount)).setText(goodsCount);
        ((TextView) itemLayout.findViewById(R.id.tv3_goodsPrice)).setText(price);
        itemBinding.goodsLayout.addView(itemLayout);
    }

    /**
     * 设置底部Indecator的设置
     */
    public void setIndicator() {
        // Posted so it runs after the tab layout has been laid out and the tab widths are known.
        mBinding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The tab strip and each tab's label are read through private fields by name; if a
                // field is not found, the exception is caught below and the tabs keep their
                // default size.
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = mBinding.tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(mBinding.tabLayout);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        Log.e("8", "设置tob指示器" + i + "   count=" + mTabStrip.getChildCount());
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        int widthTabView = tabView.getWidth();
                        int width = mTextView.getWidth();
                        // Before the label has been laid out its width is 0, so it is measured
                        // with unspecified constraints (measure(0,0)) to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        // Shrinks each tab to its label width and gives each side a fifth of the
                        // leftover space: a 200px tab with 80px text gets width 80 and margins of
                        // 24 each (120 / 5, integer division), which narrows the indicator to the
                        // text.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = (widthTabView - width) / 5;
                        params.rightMargin = (widthTabView - width) / 5;

                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void showEmptyView() {
        mBinding.stateful.showEmpty("当前订单为空", R.drawable.order_empty);
    }

    @Override
    public void showContentView() {
        mBinding.stateful.showContent();

    }

    /**
     * 请求订单列表的结果
     */
    private void reqOrderList(int orderQueryType) {


        Log.e("8", "获取订单列表参数为: page=" + String.valueOf(mRecyclerViewDelegate.getPage()) + " /pageSize=" + String.valueOf(mRecyclerViewDelegate.getPageSize())+"orderQueryType="+orderQueryType);

        // Recorded before the request, so later loadData calls and updateItemUI use the tab that
        // triggered it.
        mOrderQueryType = orderQueryType;
        // The page number comes from nextPage() rather than getPage(), so callers reset with
        // setPage(0) when they want the first page again.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getOrderList(mRecyclerViewDelegate.nextPage(), mRecyclerViewDelegate.getPageSize(), mOrderQueryType), new OnNextOnError<Response<Page<OrderInfo>>>() {
            @Override
            public void onError(Throwable e) {
                Log.e("8", "获取订单列表返回的结果:onError" + e.getMessage());
                // Failures are handed to the delegate; nothing is retried here and no toast is
                // shown.
                mRecyclerViewDelegate.onError();
            }

            @Override
            public void onNext(Response<Page<OrderInfo>> resp) {
                Log.e("8", "获取订单列表返回的结果: size=" + resp.result.data.size() + "  data=" + resp.result.data);
                // metres to km, once per order fetched (rows are bound again when they scroll back)
                for (OrderInfo data : resp.result.data) {
                    // For example, 2360 becomes 2.36, then '2.4', then 2.4; zero or negative
                    // distances become 0. Locale.US keeps the decimal separator a dot, which
                    // Double.parseDouble needs.
                    data.distance = data.distance > 0 ? Double.parseDouble(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(data.distance / 1000)) : 0;
                }
                // Rendered after conversion, so updateView shows kilometres.
                mRecyclerViewDelegate.render(resp.result.data);
            }
        }));
    }

    /**
     * 请求接单
     *
     * @param orderId 订单id
     */
    private void reqAcceptOrder(int orderId) {
        Log.e("8", "请求接单参数为: orderId=" + orderId);
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().reqAcceptOrder(orderId), new OnNextOnError<Response>() {
            @Override
            public void onError(Throwable e) {
                // Network errors are only logged; the row keeps its old state and the user sees
                // nothing.
                Log.e("8", "请求接单 返回的结果:onError" + e.getMessage());
            }

            @Override
            public void onNext(Response resp) {
                Log.e("8", "请求接单 返回的结果:" + resp.success);
                // On success the whole list reloads so it shows the order's new state; on failure
                // the server's errorMsg is shown.
                if (resp.success) {

                    mRecyclerViewDelegate.reLoadData();
                    Toast.makeText(getActivity(), "接单成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), resp.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * 请求拒单
     *
     * @param orderId 订单id
     */
    private void reqRefuseOrder(int orderId) {
        Log.e("8", "拒单 参数为: orderId=" + orderId);
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().reqRefuseOrder(orderId), new OnNextOnError<Response>() {
            @Override
            public void onError(Throwable e) {
                Log.e("8", "拒单 返回的结果:onError" + e.getMessage());
            }

            @Override
            public void onNext(Response resp) {
                Log.e("8", "拒单 返回的结果:" + resp.success);
                // A successful refusal reloads without a toast; only failures show a message.
                if (resp.success) {
                    mRecyclerViewDelegate.reLoadData();
                } else {
                    Toast.makeText(getActivity(), resp.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * 请求确定取消订单
     *
     * @param orderId 订单id
     */
    private void reqCancelOrder(int orderId) {
        Log.e("8", "确定取消订单 参数为: orderId=" + orderId);
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().reqCancelOrder(orderId), new OnNextOnError<Response>() {
            @Override
            public void onError(Throwable e) {
                Log.e("8", "确定取消订单 返回的结果:onError" + e.getMessage());
            }

            @Override
            public void onNext(Response resp) {
                Log.e("8", "确定取消订单 返回的结果:" + resp.success);
                // A successful cancel reloads the list and confirms with a toast; a failure shows
                // the server's errorMsg.
                if (resp.success) {
                    mRecyclerViewDelegate.reLoadData();
                    Toast.makeText(getActivity(), "取消订单成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), resp.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * 请求删除订单
     *
     * @param orderId 订单id
     */
    private void reqDeleteOrder(int orderId) {
        Log.e("8", "删除订单 参数为: orderId=" + orderId);

        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().reqDeleteOrder(orderId), new OnNextOnError<Response>() {
            @Override
            public void onError(Throwable e) {
                Log.e("8", "删除订单 返回的结果:onError" + e.getMessage());
            }

            @Override
            public void onNext(Response resp) {
                Log.e("8", "删除订单 返回的结果:" + resp.success);
                // A successful delete reloads without a toast; only failures show a message.
                if (resp.success) {
                    mRecyclerViewDelegate.reLoadData();
                } else {
                    Toast.makeText(getActivity(), resp.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }


    /**
     * 请求待处理订单的消息数
     */
    private void reqCountWaitDeal() {
        Log.e("8", "待处理订单的消息数 参数为空");
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getCountWaitDeal(), new OnNextOnError<Response<countWaitDeal>>() {
            @Override
            public void onError(Throwable e) {
                Log.e("8", "待处理订单的消息数 返回的结果:onError" + e.getMessage());
            }

            @Override
            public void onNext(Response<countWaitDeal> resp) {
                Log.e("8", "待处理订单的消息数 返回的结果:" + String.valueOf(resp.result));
                // Counts are applied only when the call succeeded and returned a result; otherwise
                // the badges keep their previous values.
                if (resp.success && resp.result != null) {
                    //更新UI
                    int[] unreadNo = {resp.result.preOrderNum, resp.result.customerCancelOrderNum, resp.result.totalWaitOrderNum};
                    // Order matters: index 0 fills the first tab's badge, index 1 the second, and
                    // the last element drives the main activity dot.
                    updataUnreadNoUI(unreadNo);
                }
            }
        }));
    }

    //-----------涉及权限的请求码-----------
    private final static int REQ_CAMERA_PERMISSION = 112;//相机

    /**
     * 打印订单
     */
    private void printOrder(OrderInfo data) {
        // With no printer received over RxBus, nothing is printed and the user is told to connect
        // one.
        if (mDevice == null) {
            Toast.makeText(getActivity(), "请在管理界面中连接打印机", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "正在打印...", Toast.LENGTH_LONG).show();
            int type = 58;
            int width = 500;
            int height = 255;
            String strQRCode = "jrgsoerigj4545";
            // The order data and sizes go to OrderPrintDataMaker, which builds the ticket; type is
            // passed on to PrintExecutor by print.
            OrderPrintDataMaker maker = new OrderPrintDataMaker(getActivity(), data, strQRCode, width, height);
            print(type, maker);
        }
    }
    /**
     * 打印票据
     *
     * @param type  通道类型
     * @param maker 实现打印接口的maker
     */
    private void print(int type, PrintDataMaker maker) {
        if (mDevice != null) {
            // The executor is built once, with the first device and both listeners; later prints
            // reuse it.
            if (mExecutor == null) {
                mExecutor = new PrintExecutor(mDevice, type);
                mExecutor.setOnStateChangedListener(mStateChangedListener);
                mExecutor.setOnPrintResultListener(mPrintResultListener);
            }
            // setDevice is called on every print, so a printer posted later over RxBus replaces
            // the one the executor was built with.
            mExecutor.setDevice(mDevice);
            // Runs asynchronously; results arrive through mPrintResultListener and state changes
            // through mStateChangedListener.
            mExecutor.doPrinterRequestAsync(maker);
        }
    }
    /**
     * 打印状态监听
     */
    PrintSocketHolder.OnStateChangedListener mStateChangedListener = new PrintSocketHolder.OnStateChangedListener() {
        @Override
        public void onStateChanged(int state) {
            switch (state) {
            }
        }
    };
    /**
     * 打印结果监听
     */
    PrintExecutor.OnPrintResultListener mPrintResultListener = new PrintExecutor.OnPrintResultListener() {
        @Override
        public void onResult(int code) {
            switch (code) {
            }
        }
    };
    public void initEventBus() {
        // Each BluetoothDevice posted on RxBus replaces mDevice; the next print passes it to the
        // executor.
        mDisposables.add(RxBus.getInstance().register(BluetoothDevice.class, new Consumer<BluetoothDevice>() {
            @Override
            public void accept(BluetoothDevice event) throws Exception {
                Log.e("8", "event");
                mDevice = event;
            }
        }));
    }


    /**
     * 初始化接收推送消息的EventBus
     */
    public void initNotificationEventBus() {
        mDisposables.add(RxBus.getInstance().register(Event.ReceiveNotification.class, new Consumer<Event.ReceiveNotification>() {
            @Override
            public void accept(Event.ReceiveNotification event) throws Exception {
                Log.e("8", "event");
                // A push notification reloads the first page of the current query type, so new
                // orders appear without a manual refresh; unlike loadData, this does not fetch
                // badge counts again.
                mRecyclerViewDelegate.setPage(0);
                reqOrderList(mOrderQueryType);
            }
        }));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions maps the result to onPermissionsGranted or onPermissionsDenied on this
        // fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A camera grant opens the scanner the user asked for; a phone grant dials the number
        // saved in mCallPhone, and is skipped if none is stored.
        if (requestCode == REQ_CAMERA_PERMISSION) {//相机
            startQRActivity();
        } else if (requestCode == 3 && !TextUtils.isEmpty(mCallPhone)) {//电话
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCallPhone)));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == REQ_CAMERA_PERMISSION) {
            Toast.makeText(getActivity(), "你拒绝了扫码功能的权限申请", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 3) {
            Toast.makeText(getActivity(), "你拒绝了拨打电话的权限申请", Toast.LENGTH_SHORT).show();
        }
    }

    private void startQRActivity() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // Both the top scan icon and page 2's blue button open the scanner through here, always
        // with the same 'type' extra.
        intent.putExtra("type", 2);
        startActivity(intent);
    }
}
