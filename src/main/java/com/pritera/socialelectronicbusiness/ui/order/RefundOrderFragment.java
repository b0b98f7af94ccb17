/*
 * Shows one paged list of refund orders and lets the shop act on pending ones. The page type given
 * to newInstance picks, in loadData, which list request is made, and each response is appended
 * through the ListController, which also drives refresh and empty states. Rows in pending refund
 * status show agree and reject buttons. Agreeing opens a confirm dialog or a return-address
 * dialog, chosen by refund type, and rejecting needs a remark. Each choice posts a form update and
 * reloads the list on success. Search and refund-changed events from RxBus reload the list, and a
 * contact button dials the buyer after a CALL_PHONE permission check.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.util.Logger;
import com.pritera.common.util.ToastUtils;
import com.pritera.common.util.MoneyFormat;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.FragmentOrderBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemRefundOrderBinding;
import com.pritera.socialelectronicbusiness.data.model.OrderInfo;
import com.pritera.socialelectronicbusiness.data.model.RefundOrderInfo;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.ui.BaseLazyFragment;
import com.pritera.socialelectronicbusiness.ui.manage.ReimburseActivity;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import okhttp3.FormBody;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as its own list callback: loadData fetches pages, createItemBinding and bindItem build
 * rows, onEmpty and onNotEmpty switch the empty view, and the EasyPermissions callbacks finish the
 * call flow.
 */
public class RefundOrderFragment extends BaseLazyFragment implements OnLoadListener<RefundOrderInfo>, OnEmptyListener, Refreshable, EasyPermissions.PermissionCallbacks {
    /**
     * Rebuilt on each bindViews. Every load, refresh and error path goes through it, so it must
     * exist before lazyLoad or any event handler runs.
     */
    private ListController<RefundOrderInfo> pageLoader;
    /**
     * Read from the "framPage" argument in bindViews. Values 1 to 4 select the request in
     * loadData, and any other value loads nothing.
     */
    private int pageType;
    /**
     * Captured in onCreateView and used by createItemBinding, so rows can only be inflated after
     * onCreateView has run.
     */
    private LayoutInflater mInflater;
    /**
     * Last search received. Only page type 4 reads it, and until one arrives that type makes no
     * request.
     */
    private AppEvents.SearchEvent searchEvent;
    private Map<Integer, Boolean> selectionMap = new HashMap<>();
    /**
     * Holds whichever confirm or call dialog was built last; their button handlers dismiss through
     * this field.
     */
    public AlertDialogWrapper dialog;
    private RefreshListener refreshListener;
    /**
     * Shared by the reject and return-address dialogs, whose buttons dismiss through it.
     */
    AlertDialog alertDialog = null;
    public FragmentOrderBinding binding;


    /**
     * The type is kept under "framPage" in the arguments and read back in bindViews.
     */
    public static RefundOrderFragment newInstance(int fType) {
        RefundOrderFragment fragment = new RefundOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("framPage", fType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs for each new binding. Rows held by an earlier controller are added to the new one, so a
     * recreated view keeps what was loaded; on the first bind pageLoader is null and nothing is
     * copied. It also subscribes to events again.
     */
    public void bindViews(FragmentOrderBinding binding) {
        this.binding = binding;
        pageType = getArguments().getInt("framPage");
        subscribeEvents();
        List<RefundOrderInfo> oldData = pageLoader == null ? null : pageLoader.getData();
        pageLoader = ListController.create(this, this)
                .bind(binding.refreshLayout, binding.recyclerView, this)
                .build();
        if (oldData != null) {
            pageLoader.addData(oldData);
        }
    }

    @Override
    public void setupBinding(ViewDataBinding viewDataBinding) {
        bindViews((FragmentOrderBinding) viewDataBinding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        // Needs bindViews to have built pageLoader first.
        pageLoader.refresh();
    }

    @Override
    public void loadData() {
        // refreshListener is told only when the current page is 0, that is on a fresh load rather
        // than on loading more.
        if (pageLoader.getCurrentPage() == 0 && refreshListener != null) refreshListener.onRefresh();
        // Type 1 uses the pending-refund request with query type 1. Types 2 and 3 use the refund
        // list with query types 3 and 4. Type 4 searches by the stored keyword. Each request asks
        // for the controller's next page at its page size.
        switch (pageType) {
            case 1:
                loadPendingRefundOrders(1);//待处理退款单
                break;
            case 2:
                loadRefundOrders(3);
                break;
            case 3:
                loadRefundOrders(4);
                break;
            case 4:
                // Without a search event no request is made, so this type stays empty until a
                // SearchEvent arrives.
                if (searchEvent != null) {
                    searchRefundOrders(searchEvent.keyword);
                }
                break;
        }

    }

    /**
     * 返回item view（需要通过binding设置的）
     */
    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        // Uses mInflater from onCreateView. No parent is passed, so the row is not attached here.
        return DataBindingUtil.inflate(mInflater, R.layout.item_order_refund, null, false);
    }

    @Override
    public void bindItem(RefundOrderInfo item, ViewDataBinding binding, int position) {
        final ItemRefundOrderBinding bindItem = (ItemRefundOrderBinding) binding;
        // A null item returns before anything on the row is set.
        if (item == null) {
            return;
        }
        // Below, position + 1 + "" adds before converting to text, so position 0 shows "1" rather
        // than "01".
        bindItem.setItem(item);
        //订单编号
        bindItem.orderIndex.setText(position + 1 + "");
        //总额
        String costTotal = MoneyFormat.format(item.goodsNum * item.price);
        // The total is goodsNum times price; for example goodsNum 2 and price 15 pass 30 to
        // MoneyFormat.format, and the rmb string is put in front.
        bindItem.totalPrice.setText(getString(R.string.rmb) + costTotal);

        /*商品列表*/
        bindGoodsList(bindItem, position, item);

        //显示联系客户dialog
        bindItemListeners(bindItem, item, position);

    }

    /**
     * Listeners are set on every bind, so each one captures the current item and replaces whatever
     * a reused row carried before.
     */
    private void bindItemListeners(final ItemRefundOrderBinding bindItem, final RefundOrderInfo item, int position) {
        /*联系客户点击事件*/
        bindItem.contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callCustomer(item.buyerPhone);
            }
        });

        /*跳转到报销界面*/
        bindItem.getRoot().setOnClickListener(view -> openReimburseActivity(item, view));

        /*待处理退款订单*/
        if (item.refundStatus == 1) {
            // Only refundStatus 1 gets the agree and reject buttons.
            bindItem.actionLayout.setVisibility(View.VISIBLE);
            //同意退款
            bindItem.agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // refundType 1 asks for a plain confirmation, and 2 opens the return-address
                    // dialog. Any other type does nothing on agree.
                    switch (item.refundType) {
                        case 1://退款
                            showConfirmDialog(item, "确定同意退款？");
                            break;
                        case 2://退货退款
                            showSalesReturnDialog(item);
                            break;
                    }
                }
            });
            //驳回申请
            bindItem.rejectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRefundRejectDialog(item);
                }
            });
        } else {
            // Hiding explicitly matters because rows are reused; a row that earlier showed a
            // pending order would otherwise keep its buttons.
            bindItem.actionLayout.setVisibility(View.GONE);
        }
    }

    private void openReimburseActivity(RefundOrderInfo item, View view) {
        Intent intent = new Intent(getActivity(), ReimburseActivity.class);
        // Only the order id is passed, under the "id" extra.
        intent.putExtra("id", item.id);
        startActivity(intent);
    }

    /**
     * 驳回退款申请弹窗
     */
    private void showRefundRejectDialog(RefundOrderInfo item) {
        // Not cancelable, so only its two buttons close it; the shown instance is kept in
        // alertDialog for their handlers.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_refund, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBackGroundDialog);
        builder.setView(view);
        builder.setCancelable(false);
        alertDialog = builder.show();

        Button cancle = (Button) view.findViewById(R.id.btn_cancel);
        final Button confirmButton = (Button) view.findViewById(R.id.btn_ok);
        final EditText remarkEdit = (EditText) view.findViewById(R.id.et_remark);

        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Gray while the trimmed remark is empty and blue otherwise, so the color matches
                // whether confirm will act.
                if (TextUtils.isEmpty(remarkEdit.getText().toString().trim())) {
                    confirmButton.setBackgroundResource(R.drawable.button_s_gray);
                } else {

                    confirmButton.setBackgroundResource(R.drawable.button_s_blue);
                }
            }
        });


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a blank remark the click is ignored and the dialog stays open.
                if (!TextUtils.isEmpty(remarkEdit.getText().toString().trim())) {
                    alertDialog.dismiss();
                    // The emptiness check trims, but the remark is sent as typed, with any spaces.
                    submitRefundReject(item, remarkEdit.getText().toString());
                }
            }
        });
    }


    /*退货退款 填写退货地址*/
    private void showSalesReturnDialog(RefundOrderInfo item) {
        // The shop saved under "user" supplies defaults. Each field is filled only when its source
        // is non-empty. The address is filled only when the province is set, and is then the
        // concatenation of province, city, area and street, with a missing city or area left out.
        Shop shopInfo = (Shop) PrefUtils.getObject(getActivity(), "user");

        // Built like the reject dialog: not cancelable, and stored in alertDialog for the button
        // handlers.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sales_return, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.NoBackGroundDialog);
        builder.setView(view);
        builder.setCancelable(false);
        alertDialog = builder.show();

        Button btn_no = (Button) view.findViewById(R.id.btn_no);
        Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        EditText address_info = (EditText) view.findViewById(R.id.address);
        EditText phone_info = (EditText) view.findViewById(R.id.phone);
        EditText contact_info = (EditText) view.findViewById(R.id.contact);

        if (!TextUtils.isEmpty(shopInfo.contractPhone))
            phone_info.setText(shopInfo.contractPhone);
        if (!TextUtils.isEmpty(shopInfo.contractName))
            contact_info.setText(shopInfo.contractName);
        // For example, province "P" with a null city, area "A" and address "S" fills the field
        // with "PAS".
        if (!TextUtils.isEmpty(shopInfo.province))
            address_info.setText(shopInfo.province + (shopInfo.city == null ? "" : shopInfo.city) + (shopInfo.area == null ? "" : shopInfo.area) + shopInfo.address);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are trimmed before the check and sent trimmed.
                String address = address_info.getText().toString().trim();
                String phone = phone_info.getText().toString().trim();
                String contact = contact_info.getText().toString().trim();


                // Any empty field shows a toast and keeps the dialog open; all three must be
                // filled to submit.
                if (TextUtils.isEmpty(address) ||
                        TextUtils.isEmpty(phone) ||
                        TextUtils.isEmpty(contact)) {
                    ToastUtils.show(getActivity(), "请填写完整信息！");
                } else {
                    alertDialog.dismiss();
                    submitReturnAddress(item, address, phone, contact);
                }
            }
        });
    }

    /*退款时*/
    private void showConfirmDialog(RefundOrderInfo item, String msg) {

        // The wrapper is cancelable and closes on an outside touch. Confirm dismisses first and
        // then posts the agree update.
        dialog = new AlertDialogWrapper.AlertDialogBuilder(getActivity())
                .setMessage(msg)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        submitRefundAgree(item);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        // Closes the dialog on the back key through dismissOnBackPressed.
        dialog.setOnKeyListener((DialogInterface di, int keyCode, KeyEvent event) -> dismissOnBackPressed(di, keyCode, event));
        dialog.show();
    }

    /**
     * Dismisses on the back key and returns false, so the key event is not marked handled; other
     * keys are ignored.
     */
    private static boolean dismissOnBackPressed(DialogInterface di, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            di.dismiss();
        }
        return false;
    }

    /*联系客户点击事件*/
    private void callCustomer(final String phone) {
        // An empty or null phone stops here with a toast and no dialog.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(getActivity(), "客户电话为空", Toast.LENGTH_LONG).show();
            return;
        }
        dialog = new AlertDialogWrapper.AlertDialogBuilder(getActivity())
                .setMessage(phone)
                .setPositiveButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // With CALL_PHONE held, the dialer opens through ACTION_DIAL with a tel:
                        // URI. Otherwise the permission is requested with code 3.
                        // onPermissionsGranted does nothing, so after a grant the user must tap
                        // call again.
                        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                        } else {
                            EasyPermissions.requestPermissions(
                                    RefundOrderFragment.this,
                                    "需要以下权限:\n\n1.拨打电话",
                                    3,
                                    Manifest.permission.CALL_PHONE);
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        dialog.setOnKeyListener((DialogInterface di, int keyCode, KeyEvent event) -> dismissOnBackPressedForCall(di, keyCode, event));
        dialog.show();
    }

    /**
     * Same behavior as dismissOnBackPressed: back dismisses, and false lets the key event pass on.
     */
    private static boolean dismissOnBackPressedForCall(DialogInterface di, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            di.dismiss();
        }
        return false;
    }

    /*填充商品列表*/
    public void bindGoodsList(ItemRefundOrderBinding viewBinding, int position, RefundOrderInfo goods) {
        // Clearing first matters because bindItem runs again on reused rows; without it goods rows
        // would pile up. Exactly one row is added per item.
        viewBinding.goodsLayout.setVisibility(View.VISIBLE);
        viewBinding.goodsLayout.removeAllViews();
        // For example, goodsName "Tea", skuValue "Large" and goodsNum 2 give "Tea(Large)" and
        // "×2"; an empty sku gives just "Tea".
        String goodsTitle = goods.goodsName + (TextUtils.isEmpty(goods.skuValue) ? "" : "(" + goods.skuValue + ")");
        String goodsCount = "×" + goods.goodsNum;
        // The row price is the same goodsNum times price total as in the item header.
        String goodsPrice = getString(R.string.rmb) + MoneyFormat.format(goods.goodsNum * goods.price);
        addGoodsRow(viewBinding, goodsTitle, goodsCount, goodsPrice);
    }

    public void addGoodsRow(ItemRefundOrderBinding viewBinding,
                            String goodsTitle, String goodsCount, String goodsPrice) {
        // Inflated against goodsLayout without attaching, so the parent's layout params apply,
        // then added explicitly at the end.
        View goodsRow = LayoutInflater.from(getActivity()).inflate(R.layout.item_goods1,
                viewBinding.goodsLayout, false);
        TextView tv1 = (TextView) goodsRow.findViewById(R.id.tv1_goodsName);
        tv1.setText(goodsTitle);
        TextView tv2 = (TextView) goodsRow.findViewById(R.id.tv2_goodsCount);
        tv2.setText(goodsCount);
        TextView tv3 = (TextView) goodsRow.findViewById(R.id.tv3_goodsPrice);
        tv3.setText(goodsPrice);
        viewBinding.goodsLayout.addView(goodsRow);
    }

    /**
     * Both subscriptions go into disposables; bindViews calls this on each bind.
     */
    public void subscribeEvents() {

        disposables.add(RxBus.getDefault().subscribe(AppEvents.SearchEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleSearchEvent((AppEvents.SearchEvent) o);
            }

            private void handleSearchEvent(AppEvents.SearchEvent searchEvent) throws Exception {
                // Loading is finished and the event stored before the refresh, because loadData
                // reads searchEvent when the reload runs. Every page type reloads on a search,
                // though only type 4 uses the keyword.
                pageLoader.finishLoading();
                RefundOrderFragment.this.searchEvent = searchEvent;
                pageLoader.refresh();
            }
        }));
        disposables.add(RxBus.getDefault().subscribe(AppEvents.RefundChangedEvent.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleRefundEvent((AppEvents.RefundChangedEvent) o);
            }

            private void handleRefundEvent(AppEvents.RefundChangedEvent refundEvent) throws Exception {
                Logger.e("8", "RefundOrderFragment --> event:退款订单，刷新数据");
                // A refund change announced elsewhere reloads this list.
                pageLoader.refresh();
            }
        }));
    }

    /**
     * Requests the next page of the refund list for the given query type. Success appends
     * result.data to the controller, and an error finishes loading and flags the error. The log
     * prints the current page while the request uses the next one.
     */
    private void loadRefundOrders(int orderQueryType) {
        Logger.e("8", "获取订单列表参数为: page=" + pageLoader.getCurrentPage() + " /pageSize=" + pageLoader.getPageSize() + "orderQueryType=" + orderQueryType);
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getApiService().getRefundOrderList(pageLoader.getNextPage(), pageLoader.getPageSize(), orderQueryType), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleOrdersResponse((Response) o);
            }

            public void handleOrdersResponse(Response<Page<RefundOrderInfo>> response) {
                Logger.e("8", "获取退款订单列表返回的结果: size=" + response.result.data.size() + "  data=" + response.result.data);
                pageLoader.addData(response.result.data);
            }

            @Override
            public void onError(Throwable t) {
                Logger.e("8", "获取退款订单列表返回的结果:onError" + t.getMessage());
                pageLoader.finishLoading();
                pageLoader.onError();
            }
        }));
    }

    /**
     * Same flow as loadRefundOrders, but against the pending-refund request.
     */
    private void loadPendingRefundOrders(int orderQueryType) {
        Logger.e("8", "获取订单列表参数为: page=" + pageLoader.getCurrentPage() + " /pageSize=" + pageLoader.getPageSize() + "orderQueryType=" + orderQueryType);
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getApiService().getPendingRefundOrderList(pageLoader.getNextPage(), pageLoader.getPageSize(), orderQueryType), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleOrdersResponse((Response) o);
            }

            public void handleOrdersResponse(Response<Page<RefundOrderInfo>> response) {
                Logger.e("8", "获取退款订单列表返回的结果: size=" + response.result.data.size() + "  data=" + response.result.data);
                pageLoader.addData(response.result.data);
            }

            @Override
            public void onError(Throwable t) {
                Logger.e("8", "获取退款订单列表返回的结果:onError" + t.getMessage());
                pageLoader.finishLoading();
                pageLoader.onError();
            }
        }));
    }

    /**
     * Same flow as loadRefundOrders, with the keyword in place of a query type.
     */
    private void searchRefundOrders(String keyword) {
        Logger.e("8", "获取搜索 退款订单 列表参数为: page=" + pageLoader.getCurrentPage() + " /pageSize=" + pageLoader.getPageSize() + "keyword=" + keyword);
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getApiService().getSearchRefundOrderList(pageLoader.getNextPage(), pageLoader.getPageSize(), keyword), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleOrdersResponse((Response) o);
            }

            public void handleOrdersResponse(Response<Page<RefundOrderInfo>> response) {
                Logger.e("8", "获取搜索 退款订单 列表返回的结果: size=" + response.result.data.size() + "  data=" + response.result.data);
                pageLoader.addData(response.result.data);
            }

            @Override
            public void onError(Throwable t) {
                Logger.e("8", "获取搜索 退款订单 列表返回的结果:onError" + t.getMessage());
                pageLoader.finishLoading();
                pageLoader.onError();
            }
        }));
    }

    /*驳回退款申请*/
    private void submitRefundReject(RefundOrderInfo item, String rejectReason) {
        // Reject posts this id with refundStatus "6", status "1" and the remark as verifyReason.
        String orderId = String.valueOf(item.id);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", orderId);
        builder.add("refundStatus", "6");
        builder.add("status", "1");
        builder.add("verifyReason", rejectReason);
        postRefundUpdate(builder);
    }

    /*退货退款 提交退货地址、电话和联系人*/
    private void submitReturnAddress(RefundOrderInfo item, String address, String phone, String contact) {
        // Agreeing to a return posts refundStatus "3", status "1" and the trimmed address, phone
        // and contact.
        String orderId = String.valueOf(item.id);
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("id", orderId);
        builder.add("refundStatus", "3");
        builder.add("status", "1");
        builder.add("address", address);
        builder.add("phone", phone);
        builder.add("contact", contact);
        postRefundUpdate(builder);
    }

    /*同意退款*/
    private void submitRefundAgree(RefundOrderInfo item) {
        // A plain refund agreement posts only id, refundStatus "2" and status "1".
        String orderId = String.valueOf(item.id);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id", orderId);
        builder.add("refundStatus", "2");
        builder.add("status", "1");
        postRefundUpdate(builder);
    }

    private void postRefundUpdate(FormBody.Builder builder) {
        // Shared by all three actions. The reload on success brings each row's new status into
        // view.
        disposables.add(RequestHelper.execute(ApiManager.getInstance().getApiService().reqUpdateRefundOrder(builder.build()), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleUpdateResponse((Response) o);
            }

            public void handleUpdateResponse(Response<Object> response) {
                // Only a successful response with a non-null result shows the toast and reloads.
                // Any other response leaves the list as it is and shows nothing. A request error
                // shows a failure toast.
                if (response.success && response.result != null) {
                    ToastUtil.show("成功！");
                    pageLoader.refresh();
                    return;
                }
            }

            @Override
            public void onError(Throwable t) {
                Logger.e("8", "更新退款订单返回的结果:onError" + t.getMessage());
                ToastUtil.show("操作失败，请重试！");
            }
        }));
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        // The listener is called from loadData whenever a load starts at page 0.
        this.refreshListener = refreshListener;
    }

    @Override
    public void onEmpty() {
        // Called by the list controller when it holds no rows; onNotEmpty switches back to the
        // list.
        binding.emptyView.showEmpty("当前订单为空", R.drawable.order_empty);
    }

    @Override
    public void onNotEmpty() {
        binding.emptyView.showContent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a short toast, and no call is made.
        Toast.makeText(getActivity(), "权限申请被拒绝！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Implemented by the host to hear when a fresh first-page load starts.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
