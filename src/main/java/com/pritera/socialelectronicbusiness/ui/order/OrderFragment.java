package com.pritera.socialelectronicbusiness.ui.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.util.ClickUtils;
import com.pritera.common.util.Logger;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.LogisticsOrderDetail;
import com.pritera.socialelectronicbusiness.data.model.LogisticsRecord;
import com.pritera.socialelectronicbusiness.data.model.OrderInfo;
import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.databinding.FragmentOrderBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemOrderBinding;
import com.pritera.socialelectronicbusiness.ui.BaseLazyFragment;
import com.pritera.socialelectronicbusiness.ui.ZLxing.CaptureActivity;
import com.pritera.socialelectronicbusiness.ui.printer.PrintOrderSaver;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.dialog.StatusPickerDialog;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Lists orders for one tab. The "page" argument decides what loads. Pages 1 and 2 fetch the order
 * list for the "type" argument. Page 3 fetches search results, and only after a search event has
 * supplied a keyword.
 */
public class OrderFragment extends BaseLazyFragment implements OnLoadListener<OrderInfo>,
        OnEmptyListener, Refreshable, EasyPermissions.PermissionCallbacks {

    public FragmentOrderBinding orderBinding;

    /**
     * Expansion state of each goods list, keyed by adapter position rather than order id, so it
     * stays with the row position when the list content changes. A missing key counts as
     * collapsed.
     */
    private Map<Integer, Boolean> expandedMap = new HashMap<>();

    private AlertDialogWrapper orderDialog;

    private LayoutInflater mInflater;

    private ListController<OrderInfo> listHelper;
    private int page;
    private int orderType;

    private AppEvents.SearchEvent keywordEvent;

    private List<StatusCode> expressCompanies = new ArrayList<>();

    @Override
    public void setupBinding(ViewDataBinding viewDataBinding) {
        setupBinding((FragmentOrderBinding) viewDataBinding);
    }

    /**
     * Build instances through here. initData reads both arguments unconditionally, so a fragment
     * created without them fails when its binding is set up.
     */
    public static OrderFragment newInstance(int page, int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs for each new binding. Items held by the previous ListController are carried into the
     * new one, so a recreated view does not come back empty.
     */
    public void setupBinding(FragmentOrderBinding binding) {
        this.orderBinding = binding;
        observeEvents();
        initData();
        // The old data must be read before listHelper is replaced below. On the first call
        // listHelper is still null and nothing is carried over.
        List<OrderInfo> data = null;
        if (listHelper != null) {
            data = listHelper.getData();
        }
        listHelper = ListController.create(this, this)
                .setViews(binding.refreshLayout, binding.recyclerView, this)
                .build();
        if (data != null) {
            listHelper.addItems(data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createItemBinding inflates rows with this inflater, so it must be stored before the list
        // starts binding items.
        mInflater = inflater;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initData() {
        page = getArguments().getInt("page");
        orderType = getArguments().getInt("type");
    }

    @Override
    public void lazyLoad() {
        listHelper.refresh();
    }

    @Override
    public void loadData() {
        // Only page 1 notifies its owner through refreshListener, and only while its list is still
        // empty.
        if (listHelper.getCount() == 0 && page == 1 && refreshListener != null) {
            refreshListener.onRefresh();
        }
        if (page == 1 || page == 2) {
            requestOrderList(orderType);
        }
        // Without an earlier SearchEvent the search tab requests nothing.
        if (page == 3 && keywordEvent != null) {
            requestSearchOrderList(keywordEvent.keyword);
        }
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(mInflater, R.layout.item_order, parent, false);
    }

    @Override
    public void bindItem(OrderInfo order, ViewDataBinding binding, int position) {
        ItemOrderBinding itemBinding = (ItemOrderBinding) binding;
        if (order == null) return;
        // Divides the distance by 1000 and keeps one decimal. For example, 1234 becomes 1.2 and is
        // shown as "【1.2km】". Zero or negative distances become 0.
        double distanceKm = order.distance > 0 ? Double.parseDouble(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(order.distance / 1000)) : 0;
        itemBinding.setItem(order);
        bindLogistics(order, itemBinding);

        // shipType "0" shows the phone number instead of an address and hides the navigation
        // button. equals is called on shipType, so it must not be null.
        if (order.shipType.equals("0")) {
            itemBinding.tvAddress.setText(order.phone);
            itemBinding.btnNavigate.setVisibility(View.GONE);
        } else {
            String addressStr = (TextUtils.isEmpty(order.address) ? "" : order.address) + "   【" + distanceKm + "km】";
            Spannable builder = new SpannableString(addressStr);
            // The address part is drawn at 12sp and the distance suffix at 10sp. With address
            // "Main St" (7 chars), the first span covers 0..7 and the second 7..end. With no
            // address, the first span is empty and the whole text is 10sp.
            builder.setSpan(new AbsoluteSizeSpan(12, true), 0, TextUtils.isEmpty(order.address) ? 0 : order.address.length()
                    , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(10, true), TextUtils.isEmpty(order.address) ? 0 : order.address.length()
                    , addressStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            itemBinding.tvAddress.setText(builder);
            itemBinding.btnNavigate.setVisibility(View.VISIBLE);
        }

        bindGoodsList(itemBinding, position, order);
        bindStatusButtons(itemBinding, order);
        bindItemClicks(itemBinding, order, position);
        itemBinding.tvExpand.setSelected(expandedMap.containsKey(position) && expandedMap.get(position));
    }

    private void bindLogistics(OrderInfo order, ItemOrderBinding itemBinding) {
        // Orders with logistics 0 hide layoutLogistics, stop its timer and skip the rest.
        if (order.logistics == 0) {
            itemBinding.layoutLogistics.setVisibility(View.GONE);
            itemBinding.chronometer.stop();
            return;
        }
        OrderInfo.LogisticsInfo info = order.logisticsOrderResponse;
        if (info == null) {
            itemBinding.layoutLogistics.setVisibility(View.GONE);
        } else {
            itemBinding.layoutLogistics.setVisibility(View.VISIBLE);
            // 处理接单状态
            if (info.orderStatus == 1) {
                itemBinding.layoutWaitRider.setVisibility(View.VISIBLE);
                itemBinding.layoutRiderInfo.setVisibility(View.GONE);
                long elapsedTime = info.now - info.createTime;
                // Offsets the chronometer by the server-side age (now minus createTime, read as
                // milliseconds), so it shows time since creation whatever the device clock says. A
                // difference of 90000 starts it at 01:30.
                itemBinding.chronometer.setBase(SystemClock.elapsedRealtime() - elapsedTime);
                itemBinding.chronometer.start();
            } else {
                itemBinding.layoutWaitRider.setVisibility(View.GONE);
                itemBinding.layoutRiderInfo.setVisibility(View.VISIBLE);
                itemBinding.tvRiderName.setText("骑手:" + (TextUtils.isEmpty(info.dmName) ? "" : info.dmName));
                // Only logistics 1 and 2 set the order-number label and the support line. Other
                // values leave those views untouched.
                switch (order.logistics) {
                    case 1:
                        itemBinding.tvLogisticsCode.setText("达达单号：" + info.orderCode);
                        itemBinding.tvLogisticsService.setText("达达客服");
                        itemBinding.tvLogisticsService.setOnClickListener(new PhoneCallListener("4009919512"));
                        break;
                    case 2:
                        itemBinding.tvLogisticsCode.setText("UU单号：" + info.orderCode);
                        itemBinding.tvLogisticsService.setText("UU客服");
                        itemBinding.tvLogisticsService.setOnClickListener(new PhoneCallListener("4006997999"));
                        break;
                }
                // Tapping the status line loads the full record history for this order.
                itemBinding.tvLogisticsStatus.setText(info.getUpdateTimeStr() + info.orderStatusShow2User + ">>");
                itemBinding.tvLogisticsStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadLogisticsRecords(order.orderId, order.serviceTime, order.logistics);
                    }
                });
                itemBinding.btnCallRider.setOnClickListener(new PhoneCallListener(info.dmMobile));
                itemBinding.btnRiderMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops repeated taps so one burst of taps sends at most one map request.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        loadLogisticsMap(order.orderId, order.logistics + "");
                    }
                });
            }
        }
    }

    /**
     * Rebuilds the goods rows from scratch on every call, which is why layoutGoods is cleared
     * first. Clicks on tvExpand call this again for the same row.
     */
    private void bindGoodsList(ItemOrderBinding itemBinding, int position, OrderInfo item) {
        List<OrderInfo.GoodsResponseListBean> goodList = item.goodsResponseList;
        if (goodList != null && goodList.size() > 0) {
            itemBinding.layoutGoods.setVisibility(View.VISIBLE);
            itemBinding.layoutGoods.removeAllViews();
            //展开更多控制逻辑
            if (expandedMap.containsKey(position) && expandedMap.get(position)) {
                itemBinding.tvExpand.setText("收起");
                for (int q = 0; q < goodList.size(); q++) {
                    String goodsName = goodList.get(q).goodsName + (TextUtils.isEmpty(goodList.get(q).skuValue) ? "" : "(" + goodList.get(q).skuValue + ")");
                    String goodsCount = "×" + goodList.get(q).quantity;
                    String goodsPrice;
                    // promotionType 1 shows price times quantity computed here. For example, price
                    // "2.50" with quantity 3 gives 7.5, which goes through MoneyUtils.format.
                    // Otherwise the server's lineAmount is shown as is. price must parse as a
                    // number on this branch.
                    if (item.promotionType == 1) {
                        goodsPrice = "￥" + MoneyUtils.format(Double.parseDouble(goodList.get(q).price) * goodList.get(q).quantity);
                    } else {
                        goodsPrice = "￥" + goodList.get(q).lineAmount;
                    }
                    addGoodsRow(itemBinding, goodsName, goodsCount, goodsPrice);
                }
            } else {
                itemBinding.tvExpand.setText("展开更多");
                // Collapsed view lists at most the first three lines, so 5 goods give 3 rows.
                for (int q = 0; q < (goodList.size() > 3 ? 3 : goodList.size()); q++) {
                    String goodsName = goodList.get(q).goodsName + (TextUtils.isEmpty(goodList.get(q).skuValue) ? "" : "(" + goodList.get(q).skuValue + ")");
                    String goodsCount = "×" + goodList.get(q).quantity;
                    String goodsPrice;
                    if (item.promotionType == 1) {
                        goodsPrice = "￥" + MoneyUtils.format(Double.parseDouble(goodList.get(q).price) * goodList.get(q).quantity);
                    } else {
                        goodsPrice = "￥" + goodList.get(q).lineAmount;
                    }
                    addGoodsRow(itemBinding, goodsName, goodsCount, goodsPrice);
                }
            }

            if (!TextUtils.isEmpty(item.promotionTypeText)) {
                // Positive amounts show as "￥x". Zero and negative amounts show a leading minus
                // and the absolute value, so -5.0 gives "-￥5.0".
                String goodsPrice = item.promotionMoney > 0 ? "￥" + item.promotionMoney : "-￥" + Math.abs(item.promotionMoney);
                addGoodsRow(itemBinding, item.promotionTypeText, "", goodsPrice);
            }
            //配送费及餐盒费
            addGoodsRow(itemBinding, "配送费", "", "￥" + item.freight);
            // The package fee row appears only when the text is non-empty and parses to more than
            // zero. Non-numeric text throws here.
            if (!TextUtils.isEmpty(item.packageFee) && Double.parseDouble(item.packageFee) > 0) {
                addGoodsRow(itemBinding, "餐盒费", "", "￥" + item.packageFee);
            }

            //茶位费
            if (item.teaFee > 0 && item.dinnerPeople > 0) {
                addGoodsRow(itemBinding, "茶位费", "×" + item.dinnerPeople, "￥" + item.teaFee);
            }

        } else {
            itemBinding.layoutGoods.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one three-column row (name, count, price) under the given item's goods list.
     */
    public void addGoodsRow(ItemOrderBinding itemBinding, String goodsName, String goodsCount, String goodsPrice) {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.item_goods1, itemBinding.layoutGoods, false);
        ((TextView) content.findViewById(R.id.tv1_goodsName)).setText(goodsName);
        ((TextView) content.findViewById(R.id.tv2_goodsCount)).setText(goodsCount);
        ((TextView) content.findViewById(R.id.tv3_goodsPrice)).setText(goodsPrice);
        itemBinding.layoutGoods.addView(content);
    }

    /**
     * Sets the header colour, print count and action buttons from orderStatus and shipType.
     * handleOrderAction switches on the button labels set here. Any label change must be made in
     * both places with identical text.
     */
    private void bindStatusButtons(ItemOrderBinding itemBinding, OrderInfo item) {

        // Status 3 rows get their own header colour. All other statuses share one.
        if (item.orderStatus == 3) {
            itemBinding.layoutHeader.setBackgroundColor(getResources().getColor(R.color.color_FFE195));
        } else {
            itemBinding.layoutHeader.setBackgroundColor(getResources().getColor(R.color.color_B3DCFF));
        }
        // Print counts show only on pages 2 and 3.
        if (page == 2 || page == 3) {
            if (item.printNum > 0) {
                itemBinding.tvPrintStatus.setText("订单已打印" + item.printNum + "次");
            } else {
                itemBinding.tvPrintStatus.setText("订单未打印");
            }
        }

        // Hidden first, so that only statuses 5 and 6 show it.
        itemBinding.tvFinishStatus.setVisibility(View.GONE);
        switch (item.orderStatus) {
            case 1:
            case 10:
                itemBinding.layoutButtons.setVisibility(View.GONE);
                break;
            case 2:
                itemBinding.layoutButtons.setVisibility(View.VISIBLE);
                itemBinding.btnSecondary.setVisibility(View.VISIBLE);
                itemBinding.btnPrimary.setVisibility(View.VISIBLE);
                itemBinding.btnSecondary.setText("打印订单");

                if ("0".equals(item.shipType)) {
                    itemBinding.btnPrimary.setText("确认自提");
                } else if ("1".equals(item.shipType)) {
                    itemBinding.btnPrimary.setText("确认配送");
                } else if ("2".equals(item.shipType)) {
                    itemBinding.btnPrimary.setText("确认发货");
                }
                break;
            case 3:
                itemBinding.layoutButtons.setVisibility(View.VISIBLE);
                itemBinding.btnSecondary.setVisibility(View.VISIBLE);
                itemBinding.btnPrimary.setVisibility(View.VISIBLE);

                itemBinding.btnSecondary.setText("拒单");
                itemBinding.btnPrimary.setText("接单");
                break;
            case 4:
            case 7:
            case 8:
            case 9:
                itemBinding.layoutButtons.setVisibility(View.VISIBLE);
                itemBinding.btnSecondary.setVisibility(View.VISIBLE);
                itemBinding.btnPrimary.setVisibility(View.GONE);

                itemBinding.btnSecondary.setText("删除订单");
                break;
            case 5:
                itemBinding.tvFinishStatus.setVisibility(View.VISIBLE);
                itemBinding.tvFinishStatus.setText("");
                itemBinding.layoutButtons.setVisibility(View.VISIBLE);
                itemBinding.btnPrimary.setVisibility(View.VISIBLE);
                itemBinding.btnSecondary.setVisibility(View.VISIBLE);

                itemBinding.btnSecondary.setText("打印订单");

                if ("0".equals(item.shipType)) {
                    itemBinding.btnPrimary.setText("确认自提");
                } else if ("1".equals(item.shipType)) {
                    itemBinding.btnPrimary.setText("确认收货");
                } else if ("2".equals(item.shipType)) {
                    itemBinding.btnPrimary.setText("查看快递单号");
                }
                break;
            case 6:
                itemBinding.tvFinishStatus.setVisibility(View.VISIBLE);
                itemBinding.tvFinishStatus.setText("");
                itemBinding.layoutButtons.setVisibility(View.VISIBLE);
                itemBinding.btnSecondary.setVisibility(View.VISIBLE);
                itemBinding.btnPrimary.setVisibility(View.GONE);

                itemBinding.btnSecondary.setText("打印订单");

                if ("0".equals(item.shipType)) {
                    itemBinding.tvFinishStatus.setText("  已自提");
                } else if ("1".equals(item.shipType)) {
                    itemBinding.tvFinishStatus.setText("  已配送");
                } else if ("2".equals(item.shipType)) {
                    // Self-shipped orders at status 6 still get a primary button, for looking up
                    // the courier number.
                    itemBinding.btnPrimary.setVisibility(View.VISIBLE);
                    itemBinding.btnPrimary.setText("查看快递单号");
                }
                break;
            case 99:
                itemBinding.layoutButtons.setVisibility(View.GONE);
                break;
        }
        // Group orders on page 2 offer only printing. This overrides whatever the status switch
        // chose.
        if (item.isGroupOrder && page == 2) {
            itemBinding.btnSecondary.setVisibility(View.VISIBLE);
            itemBinding.btnPrimary.setVisibility(View.GONE);
            itemBinding.btnSecondary.setText("打印订单");
        }

        // Table number shows only for status 5, and only when one is set.
        if (item.orderStatus == 5) {
            itemBinding.tvTableNum.setVisibility(TextUtils.isEmpty(item.tableNum) ? View.GONE : View.VISIBLE);
            itemBinding.tvTableNum.setText(TextUtils.isEmpty(item.tableNum) ? "" : "桌号：" + item.tableNum);
        } else {
            itemBinding.tvTableNum.setVisibility(View.GONE);
        }

    }

    private void bindItemClicks(ItemOrderBinding itemBinding, OrderInfo item, int position) {
        itemBinding.btnSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action comes from the button's current text, not from the order status. It
                // therefore follows whatever bindStatusButtons set for this row.
                Button button = (Button) v;
                Logger.e("8", "点击了按钮== " + button.getText());
                String order_action = button.getText().toString().trim();
                handleOrderAction(order_action, item);
                if (item.isGroupOrder && !"打印订单".equals(order_action)) {
                    PrintOrderSaver.print(item);
                }
            }
        });

        itemBinding.btnPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                Logger.e("8", "点击了按钮== " + button.getText());
                String order_action = button.getText().toString().trim();
                handleOrderAction(order_action, item);
            }
        });

        itemBinding.tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selected state and stores it for this position before the goods rows
                // are rebuilt, because bindGoodsList reads expandedMap.
                itemBinding.tvExpand.setSelected(!itemBinding.tvExpand.isSelected());
                expandedMap.put(position, itemBinding.tvExpand.isSelected());
                bindGoodsList(itemBinding, position, item);
            }
        });

        itemBinding.btnCallCustomer.setOnClickListener(new PhoneCallListener(item.phone));

        itemBinding.btnNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array order is shop latitude, shop longitude, destination latitude,
                // destination longitude. MapActivity receives it in that order.
                float[] locations = new float[]{item.shopLat, item.shopLng, item.addressLat, item.addressLng};
                for (int i = 0; i < locations.length; i++) {
                    // An exact 0 in any coordinate counts as not uploaded, and the map is not
                    // opened.
                    if (locations[i] == 0F) {
                        Logger.e("8", "检查位置");
                        Toast.makeText(getActivity(), "位置信息未上传", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                startActivity(MapActivity.newIntent(getActivity(), locations, item.address, MapActivity.mFromPage[0]));
            }
        });
    }

    /**
     * Printing, accepting, shipping and looking up the courier number act at once and return.
     * Every other action first asks for confirmation. The confirm button then switches on the same
     * action text again.
     */
    private void handleOrderAction(String action, OrderInfo item) {
        String msg = "";
        switch (action) {
            case "打印订单":
                PrintOrderSaver.print(item);
                return;
            case "确认自提":
                // The self-pickup message depends on status: 2 is pickup before delivery, 5 is
                // pickup after it. Other statuses get an empty message.
                switch (item.orderStatus) {
                    case 2:
                        msg = "小主,请确认买家身份,才可以自提哦!";
                        break;
                    case 5:
                        msg = "确认自提？";
                        break;
                    default:
                        break;
                }
                break;
            case "确认配送":
                msg = "小主,确认已把货物配送了吗？";
                break;
            case "确认收货":
                msg = "确认收货？";
                break;
            case "删除订单":
                msg = "确定要删除该订单吗？";
                break;
            case "接单":
                acceptOrder(item.orderId);
                return;
            case "拒单":
                msg = "确定要拒绝该订单吗？";
                break;
            case "确认发货":
                showScanDialog(item.orderId);
                return;
            case "查看快递单号":
                showExpressCodeDialog(item);
                return;
            default:
                break;
        }

        orderDialog = new AlertDialogWrapper.AlertDialogBuilder(getActivity())
                .setMessage(msg)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderDialog.dismiss();
                        switch (action) {
                            case "确认自提":
                                // Self-pickup at status 2 is sent as a delivery request, and at
                                // status 5 as a receipt confirmation.
                                switch (item.orderStatus) {
                                    case 2:
                                        requestDelivery(item.orderId + "", null, null);
                                        break;
                                    case 5:
                                        confirmReceipt(item.orderId);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case "确认配送":
                                requestDelivery(item.orderId + "", null, null);
                                break;
                            case "确认收货":
                                confirmReceipt(item.orderId);
                                break;
                            case "删除订单":
                                deleteOrder(item.orderId);
                                break;
                            case "拒单":
                                refuseOrder(item.orderId);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderDialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        // Returning false lets the dialog's default key handling run as well.
        orderDialog.setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {//4 back键
                dialog.dismiss();//销毁对话框
            }
            return false;
        });
        orderDialog.show();
    }

    private void showExpressCodeDialog(OrderInfo order) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        EditText editText = new EditText(getActivity());
        dialog.setView(editText);
        dialog.show();

        Window window = dialog.getWindow();
        // The custom layout replaces the dialog content only after show. Its views are then looked
        // up through the window.
        window.setContentView(R.layout.dialog_order_code);

        TextView title = (TextView) window.findViewById(R.id.title);
        TextView expressCode = (TextView) window.findViewById(R.id.expressCode);
        TextView expressCorp = (TextView) window.findViewById(R.id.expressCorp);
        TextView enter = (TextView) window.findViewById(R.id.enter);

        title.setText("快递单号");
        expressCode.setText(TextUtils.isEmpty(order.expressCode) ? "" : order.expressCode);
        expressCorp.setText(TextUtils.isEmpty(order.expressName) ? "" : order.expressName);
        enter.setOnClickListener((View v) -> {
            dismissDialog(dialog, v);
        });
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 显示确认发货dialog
     * Dialog显示扫描二维码
     */
    private void showScanDialog(int orderId) {
        // Ship dialog. The courier number can be typed or scanned, and the company is chosen from
        // the picker. Both are required before the delivery request is sent.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        EditText editText = new EditText(getActivity());
        // Setting an EditText before show makes the dialog window allow the soft keyboard. The
        // courier number field in the custom layout needs that.
        dialog.setView(editText);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_manage_order_dialog);
        ImageView qrcode = (ImageView) window.findViewById(R.id.img_qr);
        EditText expressCode = (EditText) window.findViewById(R.id.expressCode);
        TextView expressCorp = (TextView) window.findViewById(R.id.expressCorp);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        TextView enter = (TextView) window.findViewById(R.id.enter);

        qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If camera permission is already held, the scanner starts for a result. Otherwise
                // permission is requested and onPermissionsGranted takes over.
                String[] permission = {Manifest.permission.CAMERA};
                if (!EasyPermissions.hasPermissions(getActivity(), permission)) {
                    EasyPermissions.requestPermissions(OrderFragment.this, "扫码需要相机的相关权限", PERMISSION_CAMERA, permission);
                } else {
                    startScan(3);
                }
            }
        });

        // Scan results arrive as a String posted from onActivityResult. An empty result leaves the
        // field unchanged.
        Disposable scanDisposable = RxBus.getDefault().subscribe(String.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onScanResult((String) o);
            }

            public void onScanResult(String result) throws Exception {
                if (!TextUtils.isEmpty(result)) {
                    Logger.e("8", "接受扫码返回的结果");
                    expressCode.setText(result);
                }
            }
        });
        dialog.setOnDismissListener(d -> scanDisposable.dispose());

        expressCorp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company list is loaded on first use. Later taps reuse expressCompanies.
                if (expressCompanies != null && expressCompanies.size() > 0) {
                    showExpressPicker("请选择快递公司", expressCorp, expressCompanies, enter);
                } else {
                    loadExpressCompanies(true, expressCorp);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String expressCodeText = expressCode.getText().toString().trim();
                String expressCorpText = expressCorp.getText().toString().trim();

                // The checks run in this order, so a missing number is reported before a missing
                // company.
                if (TextUtils.isEmpty(expressCodeText)) {
                    Toast.makeText(getActivity(), "请扫码添加快递单号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(expressCorpText)) {
                    Toast.makeText(getActivity(), "请选择快递公司", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The company is sent by its displayed name, together with the courier number.
                requestDelivery(orderId + "", expressCorpText, expressCodeText);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows nothing when the list is empty. The picker opens on the company currently displayed,
     * when one matches by text.
     */
    private void showExpressPicker(String title, TextView expressCorp, List<StatusCode> expressCompanies, View anchor) {
        //参数请用对象包装
        if (expressCompanies != null && expressCompanies.size() > 0) {
            String showText = expressCorp.getText().toString().trim();

            StatusPickerDialog picker = new StatusPickerDialog(getActivity(), expressCompanies);
            picker.setTitle(title);

            int length = expressCompanies.size();
            for (int i = 0; i < length; i++) {
                if (showText.equals(expressCompanies.get(i).text)) {
                    picker.setCurrentItem(i);
                    break;
                }
            }
            picker.showAsDropDown(anchor);

            picker.setOnPickListener(new StatusPickerDialog.OnPickListener() {
                @Override
                public void onPick(int selectedIndex) {
                    // A negative index means nothing was picked, and the picker stays open.
                    if (selectedIndex >= 0) {
                        expressCorp.setText(expressCompanies.get(selectedIndex).text);
                        picker.dismiss();
                    }
                }
            });
        }
    }

    private void requestOrderList(int orderType) {
        Logger.e("8", "获取订单列表参数为: page=" + listHelper.getCount() + " /pageSize=" + listHelper.getPageSize() + "orderQueryType=" + orderType);
        // Page index and page size come from listHelper, so paging follows the controller's state.
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getService().getOrderList(listHelper.getPageIndex(), listHelper.getPageSize(), this.orderType), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response<Page<OrderInfo>>) o);
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("8", "获取订单列表返回的结果:onError" + e.getMessage());
                // On failure the list is emptied before the error state is shown.
                listHelper.clear();
                listHelper.onError();
            }

            public void handleResponse(Response<Page<OrderInfo>> response) {
                Logger.e("8", "获取订单列表返回的结果: size=" + response.result.data.size() + "  data=" + response.result.data);
                listHelper.addItems(response.result.data);
            }
        }));
    }

    private void requestSearchOrderList(String keyword) {
        Logger.e("8", "获取搜索订单列表参数为: page=" + listHelper.getCount() + " /pageSize=" + listHelper.getPageSize() + "keyword=" + keyword);
        // Same flow as requestOrderList, but filtered by keyword.
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getService().getSearchOrderList(listHelper.getPageIndex(), listHelper.getPageSize(), keyword), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response<Page<OrderInfo>>) o);
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("8", "获取搜索订单列表返回的结果:onError" + e.getMessage());
                listHelper.clear();
                listHelper.onError();
            }

            public void handleResponse(Response<Page<OrderInfo>> response) {
                Logger.e("8", "获取搜索订单列表返回的结果: size=" + response.result.data.size() + "  data=" + response.result.data);
                listHelper.addItems(response.result.data);
            }
        }));
    }

    /**
     * 接单
     */
    private void acceptOrder(int orderId) {
        Logger.e("8", "请求接单参数为: orderId=" + orderId);
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getService().reqAcceptOrder(orderId), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            // Transport errors are only logged. A failed response shows errorMsg, and success
            // reloads the list.
            @Override
            public void onError(Throwable e) {
                Logger.e("8", "请求接单 返回的结果:onError" + e.getMessage());
            }

            public void handleResponse(Response response) {
                Logger.e("8", "请求接单 返回的结果:" + response.success);
                if (response.success) {
                    listHelper.refresh();
                    Toast.makeText(getActivity(), "接单成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * 拒单
     */
    private void refuseOrder(int orderId) {
        Logger.e("8", "拒单 参数为: orderId=" + orderId);
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getService().reqRefuseOrder(orderId), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("8", "拒单 返回的结果:onError" + e.getMessage());
            }

            public void handleResponse(Response response) {
                Logger.e("8", "拒单 返回的结果:" + response.success);
                if (response.success) {
                    listHelper.refresh();
                } else {
                    Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * 确认收货
     * 刷新界面
     */
    private void confirmReceipt(int orderId) {
        Logger.e("8", "确认收货 参数为: orderId=" + orderId);
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getService().reqConfirmReceipt(orderId), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("8", "确认收货返回的结果:onError" + e.getMessage());
            }

            public void handleResponse(Response response) {
                Logger.e("8", "确认收货返回的结果:" + response.success);
                if (response.success) {
                    listHelper.refresh();
                    Toast.makeText(getActivity(), "请求成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }


    /**
     * 确认发货/确认配送
     */
    private void requestDelivery(String orderId, String expressCorpText, String expressCodeText) {
        Logger.e("8", "请求接单参数为: orderId=" + orderId);
        // Self-pickup and local delivery pass null courier fields. Only the ship dialog fills
        // them.
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getService().reqDelivery(orderId, expressCorpText, expressCodeText), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("8", "请求发货 返回的结果:onError" + e.getMessage());
            }

            public void handleResponse(Response response) {
                Logger.e("8", "请求发货 返回的结果:" + response.success);
                if (response.success) {
                    listHelper.refresh();
                    Toast.makeText(getActivity(), "发货成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }


    /**
     * 删除订单
     */
    private void deleteOrder(int orderId) {
        Logger.e("8", "删除订单 参数为: orderId=" + orderId);
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getService().reqDeleteOrder(orderId), new EmptyResponseSubscriber() {

            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("8", "删除订单 返回的结果:onError" + e.getMessage());
            }

            public void handleResponse(Response response) {
                Logger.e("8", "删除订单 返回的结果:" + response.success);
                if (response.success) {
                    listHelper.refresh();
                } else {
                    Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * Appends to expressCompanies, and the tap handler calls it only while that list is empty.
     * Each entry takes its list index as its code, so ["A","B"] gives ("0","A") and ("1","B").
     * Errors and failures are ignored silently.
     */
    public void loadExpressCompanies(final boolean showPicker, final TextView textView) {
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getService().getExpressList(),
                new ResponseSubscriber() {
                    @Override
                    public void onFailure(Object o) {
                        handleFailure((Response<ArrayList<String>>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<ArrayList<String>>) o);
                    }

                    public void handleResponse(Response<ArrayList<String>> response) {
                        if (response.result != null) {
                            ArrayList<String> expressList = response.result;
                            for (int i = 0; i < expressList.size(); i++) {
                                expressCompanies.add(new StatusCode(i + "", expressList.get(i)));
                            }
                            if (showPicker) {
                                // The picker is anchored to the company field here, not to the
                                // confirm button as on the cached path.
                                showExpressPicker("请选择快递公司", textView, expressCompanies, textView);
                            }
                        }
                    }

                    public void handleFailure(Response<ArrayList<String>> response) {
                    }
                }));
    }

    /**
     * A null result shows a toast. A list, even an empty one, goes to showLogisticsDialog, which
     * handles the empty case.
     */
    public void loadLogisticsRecords(final int orderId, final String serviceTime, final int logistics) {
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getService().getLogisticsOrderRecord(orderId),
                new ResponseSubscriber() {
                    @Override
                    public void onFailure(Object o) {
                        handleFailure((Response<ArrayList<LogisticsRecord>>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<ArrayList<LogisticsRecord>>) o);
                    }

                    public void handleResponse(Response<ArrayList<LogisticsRecord>> response) {
                        if (response.result == null) {
                            ToastUtil.show("获取信息失败！");
                        } else {
                            ArrayList<LogisticsRecord> logisticsRecords = response.result;
                            showLogisticsDialog(logisticsRecords, serviceTime, logistics);
                        }
                    }

                    public void handleFailure(Response<ArrayList<LogisticsRecord>> response) {
                    }
                }));
    }


    /**
     * Opens the rider map only when all four coordinates are present, and each must parse as a
     * float. Otherwise the server's errorMsg is shown.
     */
    public void loadLogisticsMap(final int orderId, final String logistics) {
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getService().getLogisticsOrderdetail(orderId),
                new ResponseSubscriber() {
                    @Override
                    public void onFailure(Object o) {
                        handleFailure((Response<LogisticsOrderDetail>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<LogisticsOrderDetail>) o);
                    }

                    public void handleResponse(Response<LogisticsOrderDetail> response) {
                        if (response.result == null) {
                            ToastUtil.show(response.errorMsg);
                        } else {
                            LogisticsOrderDetail logisticsOrderDetail = response.result;
                            if (!TextUtils.isEmpty(logisticsOrderDetail.transporterLat) && !TextUtils.isEmpty(logisticsOrderDetail.transporterLng)
                                    && !TextUtils.isEmpty(logisticsOrderDetail.receiverLat) && !TextUtils.isEmpty(logisticsOrderDetail.receiverLng)) {
                                // Rider position comes first, then the receiver, in the same
                                // latitude/longitude order as the navigation button.
                                float[] locations = new float[]{Float.parseFloat(logisticsOrderDetail.transporterLat), Float.parseFloat(logisticsOrderDetail.transporterLng)
                                        , Float.parseFloat(logisticsOrderDetail.receiverLat), Float.parseFloat(logisticsOrderDetail.receiverLng)};
                                Intent intent = MapActivity.newIntent(getActivity(), locations, null, MapActivity.mFromPage[0]);
                                intent.putExtra("name", logisticsOrderDetail.transporterName);
                                startActivity(intent);
                            } else {
                                ToastUtil.show(response.errorMsg);
                            }
                        }
                    }

                    public void handleFailure(Response<LogisticsOrderDetail> response) {
                    }
                }));
    }


    /**
     * 显示物流信息dialog
     */
    private void showLogisticsDialog(ArrayList<LogisticsRecord> itemInfoList, String serviceTime, final int logistics) {
        // Returning here also protects every get(0) below.
        if (itemInfoList.size() < 1) {
            ToastUtil.show("当前暂无订单物流信息！");
            return;
        }
        View dialog_qishou = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_qishou_wuliu, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBackGroundDialog);
        builder.setView(dialog_qishou);
        builder.setCancelable(true);
        final AlertDialog dialog = builder.show();

        TextView tv1 = (TextView) dialog_qishou.findViewById(R.id.dialog_qishou_tv1);
        TextView tv2 = (TextView) dialog_qishou.findViewById(R.id.dialog_qishou_tv2);
        TextView tv3 = (TextView) dialog_qishou.findViewById(R.id.dialog_qishou_tv3);
        ImageButton phone = (ImageButton) dialog_qishou.findViewById(R.id.dialog_qishou_phone);
        ImageButton nav = (ImageButton) dialog_qishou.findViewById(R.id.dialog_qishou_nav);

        // Phone and map actions both use the first record.
        phone.setOnClickListener(new PhoneCallListener(itemInfoList.get(0).dmMobile, dialog));
        nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    // The dialog is closed even when a fast repeat tap is dropped.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    loadLogisticsMap(itemInfoList.get(0).orderId, logistics + "");
                }
            }
        });

        tv1.setText(itemInfoList.get(0).orderStatusShow2User);
        // Shows the last five characters of serviceTime, so a non-empty value must be at least
        // five long. A value ending in "14:30" gives "建议14:30送达".
        tv2.setText(TextUtils.isEmpty(serviceTime) ? "" : "建议" + serviceTime.substring(serviceTime.length() - 5, serviceTime.length()) + "送达");
        tv3.setText("骑手：" + (itemInfoList.size() > 1 ? itemInfoList.get(0).dmName : ""));

        LinearLayout linearLayout = (LinearLayout) dialog_qishou.findViewById(R.id.dialog_qishou_linearLayout);
        for (int i = 0; i < itemInfoList.size(); i++) {
            LogisticsRecord itemInfo = itemInfoList.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_in_item_qishou, linearLayout, false);
            TextView time = (TextView) view.findViewById(R.id.item_qishou_time);
            TextView text = (TextView) view.findViewById(R.id.item_qishou_text);
            time.setText(itemInfo.getCreateTimeStr());
            text.setText(itemInfo.orderStatusShow2User);


            // The first record gets the first-row marker and dark text. The last hides its
            // trailing connector with INVISIBLE, so the row keeps its width. A single record is
            // styled only as first.
            if (i == 0) {
                view.findViewById(R.id.qishou_item_first).setVisibility(View.VISIBLE);
                view.findViewById(R.id.qishou_item).setVisibility(View.GONE);
                time.setTextColor(Color.parseColor("#333333"));
                text.setTextColor(Color.parseColor("#333333"));
            } else if (i == itemInfoList.size() - 1) {
                view.findViewById(R.id.qishou_item_first).setVisibility(View.GONE);
                view.findViewById(R.id.qishou_item).setVisibility(View.VISIBLE);
                view.findViewById(R.id.qishou_item_last).setVisibility(View.INVISIBLE);
            } else {
                view.findViewById(R.id.qishou_item_first).setVisibility(View.GONE);
                view.findViewById(R.id.qishou_item).setVisibility(View.VISIBLE);
            }
            linearLayout.addView(view);
        }
    }

    /**
     * Shows the number in a confirmation dialog before opening the dialer. The optional dialog
     * passed in is closed first so the two do not stack.
     */
    class PhoneCallListener implements View.OnClickListener {
        private String phone;
        private AlertDialog dialogToDismiss;

        public PhoneCallListener(String phone) {
            this.phone = phone;
        }

        public PhoneCallListener(String phone, AlertDialog dialogToDismiss) {
            this.phone = phone;
            this.dialogToDismiss = dialogToDismiss;
        }

        @Override
        public void onClick(View v) {
            // An empty number only shows a toast, and the passed dialog stays open.
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(getActivity(), "电话号码为空！", Toast.LENGTH_LONG).show();
            } else {
                if (dialogToDismiss != null) {
                    dialogToDismiss.dismiss();
                }
                orderDialog = new AlertDialogWrapper.AlertDialogBuilder(getActivity())
                        .setMessage(phone)
                        .setPositiveButton("呼叫", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderDialog.dismiss();
                                // Without CALL_PHONE the permission is requested instead, and the
                                // dialer is not opened on this tap.
                                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) { //判断是否已获取到CALL_PHONE权限
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                } else {
                                    EasyPermissions.requestPermissions(OrderFragment.this,
                                            "需要以下权限:\n\n1.拨打电话", PERMISSION_CALLPHONE, Manifest.permission.CALL_PHONE);
                                }
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderDialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .create();
                orderDialog.setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {//4 back键
                        dialog.dismiss();//销毁对话框
                    }
                    return false;
                });
                orderDialog.show();
            }
        }
    }

    /**
     * All subscriptions go into disposables. Refresh events apply only to the matching page.
     * Search events replace the keyword. Rider-accepted events refresh only order types 1, 4 and
     * 5.
     */
    public void observeEvents() {
        disposables.add(RxBus.getDefault().subscribe(AppEvents.RefreshPageEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handlePageRefresh((AppEvents.RefreshPageEvent) o);
            }

            public void handlePageRefresh(AppEvents.RefreshPageEvent event) throws Exception {
                Logger.e("8", "OrderFragment-->event-->刷新界面Page=" + event.page);
                if (page == event.page) {
                    listHelper.refresh();
                }
            }
        }));

        disposables.add(RxBus.getDefault().subscribe(AppEvents.SearchEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleKeywordEvent((AppEvents.SearchEvent) o);
            }

            public void handleKeywordEvent(AppEvents.SearchEvent event) throws Exception {
                // The keyword is stored before refresh so that loadData requests with the new
                // keyword.
                listHelper.clear();
                keywordEvent = event;
                listHelper.refresh();
            }
        }));

        disposables.add(RxBus.getDefault().subscribe(AppEvents.RiderAcceptedEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleRiderAccepted((AppEvents.RiderAcceptedEvent) o);
            }

            public void handleRiderAccepted(AppEvents.RiderAcceptedEvent event) throws Exception {
                Logger.e("8", "OrderFragment --> event:骑手已接单");
                if (orderType == 1 || orderType == 4 || orderType == 5) {
                    listHelper.refresh();
                }
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the camera request is acted on. After granting call permission, the call button has
        // to be tapped again.
        if (requestCode == PERMISSION_CAMERA) {
            startScan(3);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(getActivity(), "权限申请被拒绝！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Request codes. SCAN_FOR_RESULT identifies the scanner's result in onActivityResult.
     */
    private static final int PERMISSION_CALLPHONE = 3;
    private static final int PERMISSION_CAMERA = 112;
    private static final int SCAN_FOR_RESULT = 103;

    private void startScan(int action) {
        switch (action) {
            case 2:
                startActivity(CaptureActivity.newIntent(getActivity(), 2));
                break;
            case 3:
                startActivityForResult(CaptureActivity.newIntent(getActivity(), 3), SCAN_FOR_RESULT);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCAN_FOR_RESULT:
                // A cancelled scan returns no Intent and is ignored.
                if (data == null) {
                    return;
                }
                String content = data.getStringExtra("recode");
                // Posted as a plain String. The subscriber in showScanDialog fills the courier
                // number field from it.
                RxBus.getDefault().post(content);
                break;
        }
    }

    public interface RefreshListener {
        void onRefresh();
    }

    private RefreshListener refreshListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void showEmptyView() {
        // Needs setupBinding to have run first, since orderBinding is assigned there.
        orderBinding.emptyView.showEmpty("当前订单为空", R.drawable.order_empty);
    }

    @Override
    public void hideEmptyView() {
        orderBinding.emptyView.hide();
    }
}
