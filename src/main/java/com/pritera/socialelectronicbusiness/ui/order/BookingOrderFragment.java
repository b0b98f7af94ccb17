/*
 * Shows a paged list of beauty-service orders of one type and lets staff act on each row: verify
 * its pick codes, open its evaluation or call the buyer. The type comes from the fragment
 * arguments and is sent with every list request. setupBinding builds a ListController that uses
 * this fragment as its loader, row binder and empty-view handler; loadOrders passes each page back
 * to that controller. Fragments of type 0 also listen for scanned QR codes, load the matching card
 * and offer a dialog to deduct uses from it. Selecting among several pick codes relies on shared
 * state: the pickCodeList and hexiaoButton fields are set when the selection dialog opens and read
 * when it is confirmed.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.util.Logger;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.MoneyFormat;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.FragmentOrderBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemOrderBeautyBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.BeautyOrders;
import com.pritera.socialelectronicbusiness.data.model.GroupBooking;
import com.pritera.socialelectronicbusiness.data.model.UserCardInfo;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.ui.BaseLazyFragment;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.garvario.databinding.Refreshable;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnLoadListener;
import com.garvario.sr.listener.OnEmptyListener;

import io.reactivex.functions.Consumer;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own ListController's load listener, item binder, empty-view listener and refreshable
 * target.
 */
public class BookingOrderFragment extends BaseLazyFragment implements OnLoadListener<BeautyOrders>, OnEmptyListener, Refreshable {
    private FragmentOrderBinding fragmentBinding;
    private ListController<BeautyOrders> listController;

    int[] statusIcons = {
            R.mipmap.e_notatthe_blue,
            R.mipmap.e_ongoing_orange,
            R.mipmap.e_hasended_gray,
    };
    /**
     * Read from the "type" argument in setupList. It is sent with each order-list request and
     * decides whether QR events are handled.
     */
    private int orderType;
    /**
     * Holds whichever call or confirm dialog was built last. Its button listeners dismiss through
     * this field, so they close the newest dialog.
     */
    public AlertDialogWrapper dialog;
    /**
     * The open card-verification dialog. hideKeyboard checks it to pick the window whose keyboard
     * it closes.
     */
    private AlertDialog codeDialog;
    private List<GroupBooking> groupBookings = new ArrayList<>();


    /**
     * Set by the HexiaoCodeAdapter constructor to the very list the selection dialog shows.
     * Checkbox clicks write into its items, and the multi-code confirm reads the checked ones back
     * from it.
     */
    List<BeautyOrders.PickCodeVoListBean> pickCodeList; //一个订单多个核销码
    /**
     * Confirm button of the most recently opened selection dialog. Checkbox clicks enable it or
     * disable it.
     */
    Button hexiaoButton;


    /**
     * Receives the fragment's inflated binding, which is always cast to FragmentOrderBinding.
     */
    @Override
    public void setupBinding(ViewDataBinding binding) {
        setupList((FragmentOrderBinding) binding);
    }

    /**
     * Stores the type under "type" in the arguments, where setupList reads it back.
     */
    public static BookingOrderFragment newInstance(int type) {
        BookingOrderFragment fragment = new BookingOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs each time the view binding is set up. Any rows the previous controller held are carried
     * over into the new controller, so a rebuilt view shows the old data instead of an empty list.
     */
    public void setupList(FragmentOrderBinding binding) {
        this.fragmentBinding = binding;
        orderType = getArguments().getInt("type");

        // Only type 0 instances subscribe, so only they open card dialogs for scanned codes.
        if (orderType == 0) {
            subscribeQrCodeEvent();
        }
        List<BeautyOrders> list = null;
        if (listController != null) list = listController.getData();
        // This fragment is passed as both the load listener and the empty listener. It is also
        // bound as the refreshable target of the refresh layout.
        listController = ListController.with(this, this).
                bind(binding.refreshLayout, binding.recyclerView, this).build();

        if (list != null) {
            listController.setData(list);
        }

    }

    /**
     * Refreshes the controller, which reloads the list.
     */
    @Override
    public void lazyLoad() {
        listController.refresh();
    }

    /**
     * OnLoadListener callback. It fetches the page and page size that the controller currently
     * holds.
     */
    @Override
    public void loadData() {
        loadOrders();
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        // Inflated without a parent and not attached, so no layout params from the RecyclerView
        // apply at this point.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_beauty, null, false);
    }

    @Override
    public void bindOrderItem(final BeautyOrders order, ViewDataBinding binding, int position) {
        ItemOrderBeautyBinding itemBinding = (ItemOrderBeautyBinding) binding;
        if (order == null) return;
        itemBinding.setOrder(order);

        // position is zero-based, so the first row shows 1.
        itemBinding.indexText.setText(position + 1 + "");
        ImageLoader2.load(itemBinding.packageImage, order.packageImgUrl, R.mipmap.defa_log);

        // orderType 0 or 1 is labelled as a package, 2 as a technician and 5 as a package card.
        // Any other type leaves the label text unchanged.
        if (order.orderType == 0 || order.orderType == 1) {
            itemBinding.typeText.setText("套餐");
        } else if (order.orderType == 2) {
            itemBinding.typeText.setText("技师");
        } else if (order.orderType == 5) {
            itemBinding.typeText.setText("套餐卡");
        }


        // Types 2 and 5 hide the appointment image. Type 0 shows the un_appointment drawable and
        // type 1 shows the appointment drawable.
        if (order.orderType == 2 || order.orderType == 5) {
            itemBinding.appointmentImage.setVisibility(View.GONE);
        } else {
            if (order.orderType == 0 || order.orderType == 1) {
                itemBinding.appointmentImage.setVisibility(View.VISIBLE);
                if (order.orderType == 0) {
                    itemBinding.appointmentImage.setImageResource(R.drawable.un_appointment);
                } else if (order.orderType == 1) {
                    itemBinding.appointmentImage.setImageResource(R.drawable.appointment);
                }
            }
        }
        String cancelCost = "";
        // isCancle 0 shows "not cancellable" in red. isCancle 1 shows free cancellation in grey
        // when compensateNum is 0, or else a red penalty text; for example, compensateNum 20 gives
        // text ending in "20%". Any other value leaves the text empty and the colour unchanged.
        switch (order.isCancle) {
            case 0:
                cancelCost = "不可取消";
                itemBinding.cancelText.setTextColor(getResources().getColor(R.color.color_F30E0E));
                break;
            case 1:
                if (order.compensateNum == 0) {
                    cancelCost = "免费取消";
                    itemBinding.cancelText.setTextColor(getResources().getColor(R.color.text_color_999999));
                } else {
                    cancelCost = "取消扣违约金" + String.valueOf(order.compensateNum) + "%";
                    itemBinding.cancelText.setTextColor(getResources().getColor(R.color.color_F30E0E));
                }
                break;
        }
        itemBinding.cancelText.setText(cancelCost);
        // Package-card orders put the price in cardPriceText; every other type uses priceText.
        String price = MoneyFormat.format(order.packagePrice);
        if (order.orderType == 5) {
            itemBinding.cardPriceText.setText(getString(R.string.rmb) + price);
        } else {
            itemBinding.priceText.setText(getString(R.string.rmb) + price);
        }
        String total;
        // Category 4 is a refund, so it shows refundMoney under a refund label. All other
        // categories show totalMoney under a total label.
        if (order.getOrderCategory() == 4) {
            total = MoneyFormat.format(order.refundMoney);
            itemBinding.totalText.setText(getString(R.string.rmb) + total);
            itemBinding.totalLabel.setText("退款金额：");
        } else {
            total = MoneyFormat.format(order.totalMoney);
            itemBinding.totalText.setText(getString(R.string.rmb) + total);
            itemBinding.totalLabel.setText("合计：");
        }


        String time = "";
        // Builds a label plus a date for each category. Categories 1 to 4 use orderDt and category
        // 5 uses subscribeDt. An empty date leaves the label on its own, and an unknown category
        // gives an empty string.
        switch (order.getOrderCategory()) {
            case 1://预约
                time = "预约时间" + (TextUtils.isEmpty(order.orderDt) ? "" : order.orderDt);
                break;
            case 2://完成
                time = "完成时间" + (TextUtils.isEmpty(order.orderDt) ? "" : order.orderDt);
                break;
            case 3://取消
                time = "取消时间" + (TextUtils.isEmpty(order.orderDt) ? "" : order.orderDt);
                break;
            case 4://退单
                time = "退款时间" + (TextUtils.isEmpty(order.orderDt) ? "" : order.orderDt);   //退单时间
                break;
            case 5:
                time = "预约时间" + (TextUtils.isEmpty(order.subscribeDt) ? "" : order.subscribeDt);
                break;
        }

        String time2;
        // Package cards ignore the category text and always show the order-placement time from
        // orderDt.
        if (order.orderType == 5) {
            time2 = "下单时间" + (TextUtils.isEmpty(order.orderDt) ? "" : order.orderDt);  //套餐卡下单时间
        } else {
            time2 = time;
        }
        itemBinding.timeText.setText(time2);
        // Made visible first because some of the category branches below hide it again.
        itemBinding.actionLayout.setVisibility(View.VISIBLE);
        switch (order.getOrderCategory()) {
            case 1://预约:核销码
                itemBinding.pickCodeButton.setVisibility(View.VISIBLE);
                itemBinding.evaluateButton.setVisibility(View.GONE);
                itemBinding.pickCodeButton.setText("核销码");
                break;
            case 2://完成:查看评价
                if (order.evaluateStatus == 1 || order.evaluateStatus == 2) {
                    itemBinding.pickCodeButton.setVisibility(View.GONE);
                    itemBinding.evaluateButton.setVisibility(View.VISIBLE);
                    itemBinding.evaluateButton.setText("查看评价");
                } else if(order.evaluateStatus == 0) {
                    itemBinding.actionLayout.setVisibility(View.GONE);
                    itemBinding.pickCodeButton.setVisibility(View.GONE);
                    itemBinding.evaluateButton.setVisibility(View.GONE);
                }
                break;
            case 3://取消
            case 4://退单
            case 5:
                itemBinding.actionLayout.setVisibility(View.GONE);
                itemBinding.pickCodeButton.setVisibility(View.GONE);
                itemBinding.evaluateButton.setVisibility(View.GONE);
                break;
        }

        // Does nothing when there are no codes, and also when the single code is not unused
        // (useStatus other than 0). One unused code goes straight to the confirm dialog, and two
        // or more codes open the selection dialog.
        itemBinding.pickCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("8", "点击了按钮== " + ((Button) view).getText());
                if (order.pickCodeVoList == null || order.pickCodeVoList.size() < 1) {
                    return;
                }
                if (order.pickCodeVoList.size() == 1 && order.pickCodeVoList.get(0).useStatus == 0) {  //一个订单对应1个核销码
                    handleOrderAction("核销码", order);
                }
                if (order.pickCodeVoList.size() > 1) { //一个订单对应多个核销码
                    showHexiaoDialog(order);
                }
            }
        });

        // Opens the evaluation screen for this order.
        itemBinding.evaluateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Button button = (Button) view;
                Logger.e("8", "点击了按钮== " + button.getText());
                button.getText().toString().trim();
                handleOrderAction("查看评价", order);
            }
        });

        // An empty phone number only shows a toast. Otherwise the number is shown in a dialog. Its
        // call button starts ACTION_DIAL with a "tel:" URI when CALL_PHONE is granted; if it is
        // not, the button requests the permission with request code 3 and does not dial on that
        // click.
        itemBinding.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("8", "点击了按钮== 拨打客户电话");
                if (TextUtils.isEmpty(order
                        .buyerPhone)) {
                    Toast.makeText(getActivity(), "客户电话为空", Toast.LENGTH_LONG).show();
                    return;
                }
                dialog = new AlertDialogWrapper.AlertDialogBuilder(getActivity()).setMessage(order.buyerPhone)
                        .setPositiveButton("呼叫", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.buyerPhone)));
                                } else {
                                    EasyPermissions.requestPermissions(BookingOrderFragment.this, "需要以下权限:\n\n1.拨打电话", 3, Manifest.permission.CALL_PHONE);
                                }
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true)
                        .setCanceledOnTouchOutside(true).create();
                dialog.show();
            }
        });
    }

    /**
     * The status label also serves as the branch key. The evaluate label starts
     * BookingOrderEvaluateActivity with the order id and returns without any dialog. The pick-code
     * label builds a message containing the order code and asks for confirmation. Any other label
     * shows an empty message, and confirming it does nothing.
     */
    private void handleOrderAction(String status, BeautyOrders order) {
        String message = "";
        switch (status) {
            case "核销码":
                message = "订单号：" + order.orderCode + "\n" + "订单是否核销？";
                break;
            case "查看评价":
                startActivity(BookingOrderEvaluateActivity.createIntent(getActivity(), order.id));
                return;
        }


        // The listener reads order.pickCodeVoList only when clicked, so a list replaced before the
        // click is the one used.
        dialog = new AlertDialogWrapper.AlertDialogBuilder(getActivity()).setMessage(message)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        switch (status) {
                            case "核销码":
                                // A single code is sent as it is.
                                if (order.pickCodeVoList.size() == 1) {  //单个核销码核销
                                    verifyPickCode(order.id, order.pickCodeVoList.get(0).pickCode);
                                } else {
                                    // With several codes, each code whose checBoxState is 1 is
                                    // appended followed by a comma, and the final comma is then
                                    // cut off. For example, checked codes 11 and 12 give "11,12,"
                                    // and then "11,12".
                                    StringBuilder hexiaoCode = new StringBuilder();
                                    for (int i = 0; i < pickCodeList.size(); i++) {
                                        BeautyOrders.PickCodeVoListBean pickCodeVoListBean = pickCodeList.get(i);
                                        if (pickCodeVoListBean.checBoxState == 1) {
                                            hexiaoCode.append(pickCodeVoListBean.pickCode + ",");

                                        }
                                    }
                                    String hexiaoCodes = hexiaoCode.toString().
                                            substring(0, hexiaoCode.toString().length() - 1).trim();
                                    verifyPickCode(order.id, hexiaoCodes);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                }).setCancelable(true)
                .setCanceledOnTouchOutside(true).create();
        dialog.show();
    }

    /**
     * The dialog is shown before its content and size are set, because an AlertDialog installs its
     * own content when first shown and would replace a layout set earlier. Width is then widened
     * to match the parent.
     */
    private void showHexiaoDialog(final BeautyOrders order) {
        final AlertDialog pickCodeDialog = new AlertDialog.Builder(getActivity()).create();
        pickCodeDialog.show();
        Window window = pickCodeDialog.getWindow();
        window.setContentView(R.layout.dialog_order_hexiao);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.dialog_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each dialog starts with no code checked.
        for (BeautyOrders.PickCodeVoListBean bean : order.pickCodeVoList) {
            bean.checBoxState = 2;
        }
        // The adapter constructor points pickCodeList at this same list. The reset states above
        // are therefore what the checkboxes show first.
        recyclerView.setAdapter(new HexiaoCodeAdapter(order.pickCodeVoList));

        // Replaced for every dialog, so adapter clicks toggle this dialog's button.
        hexiaoButton = (Button) window.findViewById(R.id.dialog_hexiao_btn);
        hexiaoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCodeDialog.dismiss();
                // Assigns pickCodeList, which is this order's list unless another adapter has been
                // created since. Because the list holds more than one code, the confirm goes down
                // the multi-code branch.
                order.pickCodeVoList = pickCodeList;
                handleOrderAction("核销码", order);
            }
        });

    }

    /**
     * Built as non-cancelable, so only its cancel and confirm buttons close it. The remaining
     * count is totalTime minus usedTime; for example, 10 and 3 show as "(剩余7次)". The scanned code
     * is shown as the card number.
     */
    private void showCardDialog(String code, UserCardInfo info) {
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_hexiao_duoge, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder
                (getActivity(), R.style.NoBackGroundDialog);
        builder.setView(dialogView);
        builder.setCancelable(false);
        codeDialog = builder.show();

        Window window = codeDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        TextView orderCodeTv = (TextView) window.findViewById(R.id.dialog_HD_orderCode_tv);
        TextView cardNameTv = (TextView) window.findViewById(R.id.dialog_HD_cardName_tv);
        TextView numberTv = (TextView) window.findViewById(R.id.dialog_HD_number_tv);

        final EditText editText = (EditText) window.findViewById(R.id.dialog_HD_inputNo_et);
        Button cancelBtn = (Button) window.findViewById(R.id.dialog_HD_cancel_btn);
        Button confirmBtn = (Button) window.findViewById(R.id.dialog_HD_ok_btn);
        // Cancel only hides the keyboard and closes the dialog; nothing is sent.
        cancelBtn.setOnClickListener(this::dismissCodeDialog);
        final int hasLastedNo = info.totalTime - info.usedTime;
        orderCodeTv.setText("卡号：" + code);
        cardNameTv.setText(TextUtils.isEmpty(info.cardName) ? "" : info.cardName);
        numberTv.setText("(剩余" + hasLastedNo + "次)");

        confirmBtn.setOnClickListener((view) -> {
            onConfirmVerify(editText, hasLastedNo, info, view);
        });
    }

    /**
     * The keyboard is hidden while codeDialog is still showing, so hideKeyboard uses the dialog's
     * window token.
     */
    private void dismissCodeDialog(View view) {
        hideKeyboard();
        codeDialog.dismiss();
    }

    /**
     * Empty input or a count below 1 asks for a count, and a count above the remaining uses is
     * rejected; in each case the dialog stays open. For example, with 7 remaining, 8 is rejected
     * and 7 is accepted. On success the count is sent as text with info.cardNo, not with the
     * scanned code.
     */
    private void onConfirmVerify(EditText editText, int hasLastedNo, UserCardInfo info, View view) {
        String countText = editText.getText().toString().trim();
        if (TextUtils.isEmpty(countText)) {
            ToastUtil.showToast("请输入核销次数");
            return;
        }
        int count = Integer.parseInt(countText);
        if (count < 1) {
            ToastUtil.showToast("请输入核销次数");
            return;
        }
        if (count > hasLastedNo) {
            ToastUtil.showToast("超过剩余次数！");
            return;
        }
        // Same order as in dismissCodeDialog: hide the keyboard, then close the dialog.
        hideKeyboard();
        codeDialog.dismiss();
        verifyCard(info.cardNo, "" + count);
    }

    /**
     * The subscription goes into disposables with the fragment's other requests. The code of each
     * QrCodeEvent starts a card lookup.
     */
    private void subscribeQrCodeEvent() {
        disposables.add(RxBus.getDefault().subscribe(AppEvents.QrCodeEvent.class, new Consumer() {
            @Override
            public void accept(Object any) throws Exception {
                handleEvent((AppEvents.QrCodeEvent) any);
            }

            public void handleEvent(AppEvents.QrCodeEvent event) throws Exception {
                Logger.e("8", "获取到套餐卡二维码结果2=" + event.code);
                loadCardInfo(event.code);
            }
        }));
    }

    /**
     * Requests the controller's current page and page size for this orderType. A successful
     * response with a non-null result hands result.data to the controller. A failed response and a
     * network error both call onLoadFailed and then onError.
     */
    private void loadOrders() {
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getApi().
                getBeautyOrderList(listController.getPage(), listController.getPageSize(),
                        orderType), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("8", "获取美容美发订单列表:" + "onError" + e.getMessage());
                listController.onLoadFailed();
                listController.onError();
            }

            public void handleResponse(Response<Page<BeautyOrders>> data) {
                if (data.success && data.result != null) {
                    listController.setData(data.result.data);
                } else {
                    listController.onLoadFailed();
                    listController.onError();
                }
            }
        }));
    }

    /**
     * The card dialog opens only for a successful response with a non-null result. Failed
     * responses and errors show nothing.
     */
    private void loadCardInfo(final String code) {
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getApi().
                getUserCardInfo(code), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<UserCardInfo> data) {
                if (data.success && data.result != null) {
                    showCardDialog(code, data.result);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * code receives the card number from onConfirmVerify, and num the count as text. On success a
     * toast is shown and the list is refreshed so the counts update.
     */
    private void verifyCard(String code, String num) {
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getApi().
                checkCardTime(code, num), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<Object> data) {
                if (data.success && data.result != null) {
                    ToastUtil.showToast("核销成功！");
                    listController.refresh();
                } else {
                    ToastUtil.showToast("核销失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("核销失败");
            }
        }));
    }

    /**
     * code is either one pick code or several joined by commas. A successful response whose result
     * is null still shows the failure toast.
     */
    private void verifyPickCode(int id, String code) {
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getApi().
                reqCheckPickCode(id, code), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response) o);
            }

            public void handleResponse(Response<Object> data) {
                if (data.success && data.result != null) {
                    ToastUtil.showToast("订单核销成功！");
                    listController.refresh();
                } else {
                    ToastUtil.showToast("订单核销失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("订单核销失败");
            }
        }));
    }

    /**
     * Shows the empty-state message and drawable in place of the list.
     */
    @Override
    public void showEmptyView() {
        fragmentBinding.emptyView.showEmpty("当前订单为空", R.drawable.order_empty);
    }

    @Override
    public void hideEmptyView() {
        fragmentBinding.emptyView.showContent();
    }

    /**
     * Closes the soft keyboard of the visible card dialog when there is one, and otherwise that of
     * the activity window.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard of the open card dialog, or else of the activity window.
        View view = codeDialog != null && codeDialog.isShowing() ? codeDialog.getWindow().getDecorView() : getActivity().getWindow().getDecorView();
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Layout inflated into the FragmentOrderBinding that setupBinding receives.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * An inner class, so it can write the fragment's pickCodeList and toggle its hexiaoButton.
     */
    class HexiaoCodeAdapter extends RecyclerView.Adapter<BookingOrderFragment.HexiaoCodeAdapter.HexiaoCodeViewHolder> {

        public HexiaoCodeAdapter(List<BeautyOrders.PickCodeVoListBean> pickCodeVoList) {
            pickCodeList = pickCodeVoList;
        }

        @Override
        public HexiaoCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_hexiao, parent, false);
            return new HexiaoCodeViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final HexiaoCodeViewHolder holder, final int position) {

            // Reads from the shared pickCodeList, not from a list of its own.
            final BeautyOrders.PickCodeVoListBean pickCodeVoListBean = pickCodeList.get(position);

            // Only unused codes get a checkbox, set from checBoxState. Used codes and any other
            // status are greyed out with a status text. The saved original colour is restored for
            // unused codes because holders are reused.
            switch (pickCodeVoListBean.useStatus) {  //使用状况 0 未使用 1 已使用
                case 0:
                    holder.statusText.setVisibility(View.GONE);
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.codeText.setTextColor(holder.codeTextColors);
                    holder.checkBox.setChecked(pickCodeVoListBean.checBoxState == 1);
                    break;
                case 1:
                    holder.checkBox.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.codeText.setTextColor(Color.parseColor("#DDDDDD"));
                    holder.statusText.setText("已核销");
                    break;
                default:
                    holder.checkBox.setVisibility(View.GONE);
                    holder.statusText.setVisibility(View.VISIBLE);
                    holder.codeText.setTextColor(Color.parseColor("#DDDDDD"));
                    holder.statusText.setText("已取消");
                    break;
            }
            holder.codeText.setText(pickCodeVoListBean.pickCode + "");
            // Set on every bind, so it always updates the bean currently shown. It stores 1 for
            // checked and 2 for unchecked, counts the checked beans, and enables hexiaoButton only
            // while at least one is checked.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = holder.checkBox.isChecked();
                    pickCodeVoListBean.checBoxState = isChecked ? 1 : 2;
                    int checkSize = 0;
                    for (int i = 0; i < pickCodeList.size(); i++) {
                        BeautyOrders.PickCodeVoListBean pickCodeVoListBean1 = pickCodeList.get(i);
                        if (pickCodeVoListBean1.checBoxState == 1) {
                            checkSize++;
                        }
                    }
                    if (checkSize > 0) {
                        hexiaoButton.setEnabled(true);
                    } else {
                        hexiaoButton.setEnabled(false);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows pickCodeList, which is the list this adapter was built with unless
            // another adapter has replaced it.
            return pickCodeList.size();
        }

        /**
         * Looks each view up once. The code text's original colours are saved so a greyed-out row
         * can be restored on rebind.
         */
        class HexiaoCodeViewHolder extends RecyclerView.ViewHolder {
            TextView codeText;
            TextView statusText;
            CheckBox checkBox;
            ColorStateList codeTextColors;

            public HexiaoCodeViewHolder(View itemView) {
                super(itemView);
                codeText = (TextView) itemView.findViewById(R.id.item_hexiaoCode_tv);
                codeTextColors = codeText.getTextColors();
                statusText = (TextView) itemView.findViewById(R.id.item_hexiaoCodeStatus_tv);
                checkBox = (CheckBox) itemView.findViewById(R.id.item_hexiaoCode_cb);
            }

        }
    }

}
