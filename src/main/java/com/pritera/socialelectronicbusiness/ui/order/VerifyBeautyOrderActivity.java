/*
 * Shows the beauty order that a consumption code belongs to, and lets staff verify its codes, view
 * its evaluation or dial the buyer. The code arrives as an intent extra, queryOrder fetches the
 * order, and bindOrder fills the order card and wires its buttons. For an appointment order, the
 * first bind offers to verify the scanned code at once. Otherwise, codes are picked in a checkbox
 * dialog whose adapter shares the pickCodeList field with handleAction. A successful
 * verifyPickCode refetches the order by the original code, so the card redraws with the new code
 * states.
 */
package com.pritera.socialelectronicbusiness.ui.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.Logger;
import com.pritera.common.util.MoneyFormat;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityVerifyOrderBeautyBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.BeautyOrders;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.store.college.ui.view.AlertDialogWrapper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class VerifyBeautyOrderActivity extends BaseActivity2 {

    private ActivityVerifyOrderBeautyBinding binding;
    /**
     * True until the first bind of an appointment order. It is cleared there, so the refetch after
     * a successful verify does not offer the same code again.
     */
    private boolean autoVerify = true;
    private String pickCode;
    /**
     * Holds whichever confirm or call dialog was built last, so its button listeners can dismiss
     * it.
     */
    public AlertDialogWrapper dialog;
    /**
     * The multi-code dialog's button, kept in a field so the adapter's checkbox listener can
     * enable or disable it.
     */
    Button hexiaoButton;

    /**
     * The list shown in the multi-code dialog, set by the HexiaoAdapter constructor. handleAction
     * reads its checBoxState flags to build the comma-joined codes.
     */
    List<BeautyOrders.PickCodeVoListBean> pickCodeList;

    public static Intent newIntent(Context context, String pickCode) {
        Intent intent = new Intent(context, VerifyBeautyOrderActivity.class);
        intent.putExtra("pickCode", pickCode);
        return intent;
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_verify_order_beauty, null, false);
        pickCode = getIntent().getStringExtra("pickCode");
        // The request is only started here; the card stays unbound until the response reaches
        // bindOrder.
        queryOrder(pickCode);

        return binding.getRoot();
    }

    /**
     * Fills the order card from the response, choosing labels, totals, time text and visible
     * buttons by orderType and getOrderCategory. It then attaches the button listeners, and on the
     * first bind of a category 1 order it offers to verify the scanned code. Runs again after each
     * successful verify.
     */
    private void bindOrder(final BeautyOrders order) {
        binding.setOrder(order);
        binding.orderItem.tvCount.setText("1");

        ImageLoader2.load(binding.orderItem.ivPackage, order.packageImgUrl, R.mipmap.img_default_goods);

        // orderType 0 and 1 are packages, 0 showing the un-appointed badge and 1 the appointed
        // one; 2 is a technician and hides the badge. Other values leave the type label and badge
        // unchanged.
        if (order.orderType == 0 || order.orderType == 1) {
            binding.orderItem.tvType.setText("套餐");
        } else if (order.orderType == 2) {
            binding.orderItem.tvType.setText("技师");
        }

        if (order.orderType == 2) {
            binding.orderItem.ivAppointment.setVisibility(View.GONE);
        } else if (order.orderType == 0 || order.orderType == 1) {
            binding.orderItem.ivAppointment.setVisibility(View.VISIBLE);
            if (order.orderType == 0) {
                binding.orderItem.ivAppointment.setImageResource(R.drawable.un_appointment);
            } else if (order.orderType == 1) {
                binding.orderItem.ivAppointment.setImageResource(R.drawable.appointment);
            }
        }

        // isCancle 0 means no cancelling, shown in red. For 1, a compensateNum of 0 means free
        // cancel, while 20, for example, gives '取消扣违约金20%'. Any other value leaves the text empty.
        String cancelText = "";
        switch (order.isCancle) {
            case 0:
                cancelText = "不可取消";
                binding.orderItem.tvCancel.setTextColor(getResources().getColor(R.color.color_F30E0E));
                break;
            case 1:
                if (order.compensateNum == 0) {
                    cancelText = "免费取消";
                    binding.orderItem.tvCancel.setTextColor(getResources().getColor(R.color.text_color_999999));
                } else {
                    cancelText = "取消扣违约金" + order.compensateNum + "%";
                    binding.orderItem.tvCancel.setTextColor(getResources().getColor(R.color.color_F30E0E));
                }
                break;
        }
        binding.orderItem.tvCancel.setText(cancelText);


        String price = MoneyFormat.format(order.packagePrice);

        binding.orderItem.tvPrice.setText(getString(R.string.rmb) + price);

        if (order.getOrderCategory() == 4) { // 退款的合计用退款金额
            String total = MoneyFormat.format(order.refundMoney);
            binding.orderItem.tvTotal.setText(getString(R.string.rmb) + total);
            binding.orderItem.tvTotalLabel.setText("退款金额：");
        } else {
            String total = MoneyFormat.format(order.totalMoney);
            binding.orderItem.tvTotal.setText(getString(R.string.rmb) + total);
            binding.orderItem.tvTotalLabel.setText("合计：");
        }


        String time = "";

        // Categories 1 to 4 prefix orderDt with their own label, and 5 uses subscribeDt instead. A
        // null or empty date leaves only the label, and an unknown category clears the time text.
        switch (order.getOrderCategory()) {
            case 1:
                time = "预约时间" + (TextUtils.isEmpty(order.orderDt) ? "" : order.orderDt);
                break;
            case 2:
                time = "完成时间" + (TextUtils.isEmpty(order.orderDt) ? "" : order.orderDt);
                break;
            case 3:
                time = "取消时间" + (TextUtils.isEmpty(order.orderDt) ? "" : order.orderDt);
                break;
            case 4:
                time = "退款时间" + (TextUtils.isEmpty(order.orderDt) ? "" : order.orderDt);
                break;
            case 5:
                time = "预约时间" + (TextUtils.isEmpty(order.subscribeDt) ? "" : order.subscribeDt) ;
                break;
        }
        binding.orderItem.tvTime.setText(time);

        // Shown by default. Category 2 with evaluateStatus 0, and categories 3, 4 and 5, hide it
        // again below.
        binding.orderItem.layoutButtons.setVisibility(View.VISIBLE);

        switch (order.getOrderCategory()) {
            case 1:
                binding.orderItem.btnVerify.setVisibility(View.VISIBLE);
                binding.orderItem.btnEvaluate.setVisibility(View.GONE);
                binding.orderItem.btnVerify.setText("核销码");
                break;
            case 2:
                if (order.evaluateStatus == 1 || order.evaluateStatus == 2) {
                    binding.orderItem.btnVerify.setVisibility(View.GONE);
                    binding.orderItem.btnEvaluate.setVisibility(View.VISIBLE);
                    binding.orderItem.btnEvaluate.setText("查看评价");
                } else if (order.evaluateStatus == 0) {
                    binding.orderItem.layoutButtons.setVisibility(View.GONE);
                    binding.orderItem.btnVerify.setVisibility(View.GONE);
                    binding.orderItem.btnEvaluate.setVisibility(View.GONE);
                }
                break;
            case 3:
            case 4:
            case 5:
                binding.orderItem.layoutButtons.setVisibility(View.GONE);
                binding.orderItem.btnVerify.setVisibility(View.GONE);
                binding.orderItem.btnEvaluate.setVisibility(View.GONE);
                break;
        }
        binding.orderItem.btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                String content = button.getText().toString();
                Logger.e("8", "点击了按钮== " + content);

                // With no codes nothing happens. A single code is confirmed only while still
                // unused (useStatus 0), and a used single code is ignored. Several codes open the
                // selection dialog instead.
                if (order.pickCodeVoList == null || order.pickCodeVoList.size() < 1) {
                    return;
                } else if (order.pickCodeVoList.size() == 1 && order.pickCodeVoList.get(0).useStatus == 0) {

                    handleAction("核销码", order);

                }

                if (order.pickCodeVoList.size() > 1) {//多个核销码
                    showHexiaoDialog(order);
                }
            }
        });

        binding.orderItem.btnEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                String content = button.getText().toString();
                Logger.e("8", "点击了按钮== " + content);
                button.getText().toString().trim();
                handleAction("查看评价", order);

            }
        });

        binding.orderItem.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = "拨打客户电话";
                Logger.e("8", "点击了按钮== " + content);

                // A null or empty phone shows a toast instead of the call dialog.
                if (TextUtils.isEmpty(order.buyerPhone)) {
                    Toast.makeText(VerifyBeautyOrderActivity.this, "客户电话为空", Toast.LENGTH_LONG).show();
                } else {
                    dialog = new AlertDialogWrapper.AlertDialogBuilder(VerifyBeautyOrderActivity.this)
                            .setMessage(order.buyerPhone)
                            .setPositiveButton("呼叫", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Without CALL_PHONE the permission is requested with request
                                    // code 0x3, and the dialer is not opened on this tap.
                                    if(EasyPermissions.hasPermissions(VerifyBeautyOrderActivity.this, Manifest.permission.CALL_PHONE)){
                                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.buyerPhone)));
                                    } else {
                                        EasyPermissions.requestPermissions(VerifyBeautyOrderActivity.this, "需要以下权限:" + "\n\n1.拨打电话", 0x3, Manifest.permission.CALL_PHONE);
                                    }
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .build();
                    dialog.show();
                }
            }
        });

        // 如果不是预约，点击按钮不自动核销
        if (!autoVerify || order.getOrderCategory() != 1) return;

        // Cleared before the lookup, so later binds, including the refetch after verifying, skip
        // this block.
        autoVerify = false;

        BeautyOrders.PickCodeVoListBean pickCodeVo = null;

        // Finds the entry whose pickCode equals the scanned code. If none matches, pickCodeVo
        // stays null and nothing is offered.
        for (int i = 0; i < order.pickCodeVoList.size(); i++) {
            if (pickCode.equals(order.pickCodeVoList.get(i).pickCode)) {
                pickCodeVo = order.pickCodeVoList.get(i);
                break;
            }
        }

        if (pickCodeVo != null) {
            switch (pickCodeVo.useStatus) {
                case 0:  // 可用
                    List<BeautyOrders.PickCodeVoListBean> pickCodeVoList = new ArrayList<>();

                    pickCodeVoList.add(pickCodeVo);

                    // A trimmed order holding just this code plus the order code and id makes
                    // handleAction take its single-code path. Only the scanned code is verified,
                    // not the order's other codes.
                    BeautyOrders currentOrder = new BeautyOrders();
                    currentOrder.pickCodeVoList = pickCodeVoList;

                    currentOrder.orderCode = order.orderCode;
                    currentOrder.id = order.id;

                    handleAction("核销码", currentOrder);

                    break;
                case 1:  // 已使用
                    ToastUtil.show("该核销码已被核销过了！");
                    break;
                default: // 已取消
                    ToastUtil.show("该订单为取消订单，不可核销！");
                    break;
            }
        }
    }

    /**
     * For '查看评价' it opens the evaluation screen and returns. For '核销码' it shows a confirm dialog
     * with the order code, and on confirm verifies either the order's only code or every checked
     * code in pickCodeList. Any other name shows the dialog with an empty message and does nothing
     * on confirm.
     */
    private void handleAction(String actionName, final BeautyOrders order) {
        String msg = "";
        switch (actionName) {
            case "核销码":
                msg = "订单号：" + order.orderCode + "\n订单是否核销";
                break;
            case "查看评价":
                startActivity(BookingOrderEvaluateActivity.createIntent(this, order.id));
                return;

        }

        dialog = new AlertDialogWrapper.AlertDialogBuilder(this)
                .setMessage(msg)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        switch (actionName) {
                            case "核销码":
                                // A single code is sent as-is. With several, the checked codes in
                                // pickCodeList are joined with commas and the trailing comma is
                                // cut; for example, checked A and C give 'A,C,' and then 'A,C'.
                                if (order.pickCodeVoList.size() == 1) { //只有一个核销码的情况下
                                    verifyPickCode(order.id, order.pickCodeVoList.get(0).pickCode);
                                } else { // 多个核销码的情况下
                                    StringBuilder pickCodeBuilder = new StringBuilder();
                                    for (int i = 0; i < pickCodeList.size(); i++) {
                                        BeautyOrders.PickCodeVoListBean pickCodeVoListBean = pickCodeList.get(i);
                                        if (pickCodeVoListBean.checBoxState == 1) {
                                            pickCodeBuilder.append(pickCodeVoListBean.pickCode + ",");
                                        }
                                    }
                                    String codes = pickCodeBuilder.toString().substring(0, pickCodeBuilder.toString().length() - 1).trim();
                                    verifyPickCode(order.id, codes);
                                }

                                break;
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .build();
        dialog.show();
    }

    /**
     * Opens a full-width dialog listing every code of the order, with checkboxes for the unused
     * ones. Its button closes the dialog and sends the order to handleAction for confirmation.
     */
    private void showHexiaoDialog(final BeautyOrders order) {


        final AlertDialog hexiaoDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first; its window content is then replaced by the custom layout and
        // sized to full width.
        hexiaoDialog.show();
        final Window window = hexiaoDialog.getWindow();
        window.setContentView(R.layout.dialog_order_hexiao);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        RecyclerView mRecyclerview = (RecyclerView) window.findViewById(R.id.dialog_recyclerView);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter constructor stores this same list in pickCodeList, so checkbox changes land
        // on the order's own entries.
        mRecyclerview.setAdapter(new HexiaoAdapter(order.pickCodeVoList));
        hexiaoButton = (Button) window.findViewById(R.id.dialog_hexiao_btn);

        hexiaoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hexiaoDialog.dismiss();
                // Assigns back the list the order already holds, through the adapter field, so
                // handleAction sees the checBoxState values set in the dialog.
                order.pickCodeVoList = pickCodeList;
                handleAction("核销码", order);
            }
        });

    }

    /**
     * A transport error, or a response that is unsuccessful or has no result, closes the screen.
     * Only the latter shows the failure toast.
     */
    private void queryOrder(String pickCode) {
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApi()
                .getBeautyOrderByPickCode(pickCode), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response<BeautyOrders>) o);
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }

            public void handleResponse(Response<BeautyOrders> r) {
                if (r.success && r.result != null) {
                    bindOrder(r.result);
                } else {
                    ToastUtil.show("验证核销码订单失败！");
                    finish();
                }
            }
        }));
    }

    /**
     * pickCodes is one code or a comma-joined list. On success the order is fetched again by the
     * originally scanned code, redrawing the card with updated useStatus. A rejected request shows
     * the server's errorMsg and keeps the screen, while a transport error closes it.
     */
    private void verifyPickCode(int orderId, String pickCodes) {
        subscriptions.add(RequestHelper.request(ApiManager.getInstance().getApi()
                .reqCheckPickCode(orderId, pickCodes), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((Response<Object>) o);
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }

            public void handleResponse(Response<Object> r) {
                if (r.success && r.result != null) {
                    ToastUtil.show("订单核销成功！");
                    queryOrder(pickCode);
                } else {
                    ToastUtil.show(r.errorMsg);
                }
            }
        }));
    }

    @Override
    public String getTitleText() {
        return "验证订单信息";
    }

    /**
     * Rows for the multi-code dialog. Unused codes (useStatus 0) get a checkbox; used (1) and any
     * other status show gray text with a status label instead.
     */
    class HexiaoAdapter extends RecyclerView.Adapter {

        public HexiaoAdapter(List<BeautyOrders.PickCodeVoListBean> pickCodeVoList) {
            pickCodeList = pickCodeVoList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_hexiao, parent, false);
            return new HexiaoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final HexiaoViewHolder viewHolder = (HexiaoViewHolder) holder;
            final BeautyOrders.PickCodeVoListBean pickCodeVoListBean = pickCodeList.get(position);
            switch (pickCodeVoListBean.useStatus) {
                case 0:
                    viewHolder.statusText.setVisibility(View.GONE);
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    // Restores the original color captured in the holder, since a recycled row may
                    // have been grayed for a used or cancelled code.
                    viewHolder.codeText.setTextColor(viewHolder.codeTextColor);
                    // Only checBoxState 1 counts as selected. The listener writes 2 on uncheck,
                    // and any other value also reads as unchecked.
                    viewHolder.checkBox.setChecked(pickCodeVoListBean.checBoxState == 1);
                    break;

                case 1:
                    viewHolder.checkBox.setVisibility(View.GONE);
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.codeText.setTextColor(Color.parseColor("#DDDDDD"));
                    viewHolder.statusText.setText("已核销");
                    break;

                default:
                    viewHolder.checkBox.setVisibility(View.GONE);
                    viewHolder.statusText.setVisibility(View.VISIBLE);
                    viewHolder.codeText.setTextColor(Color.parseColor("#DDDDDD"));
                    viewHolder.statusText.setText("已取消");
                    break;
            }

            viewHolder.codeText.setText("" + pickCodeVoListBean.pickCode);

            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = viewHolder.checkBox.isChecked();
                    // After this entry is updated, all entries are recounted. With codes A, B and
                    // C and only B checked, the count is 1 and the dialog button is enabled;
                    // unchecking B makes it 0 and disables it.
                    pickCodeVoListBean.checBoxState = isChecked ? 1 : 2;
                    int checkNum = 0;
                    for (int i = 0; i < pickCodeList.size(); i++) {
                        if (pickCodeList.get(i).checBoxState == 1) {
                            checkNum++;
                        }
                    }

                    if (checkNum > 0) {
                        hexiaoButton.setEnabled(true);
                    } else {
                        hexiaoButton.setEnabled(false);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return pickCodeList.size();
        }

        class HexiaoViewHolder extends RecyclerView.ViewHolder {
            TextView codeText;
            TextView statusText;
            CheckBox checkBox;
            int codeTextColor;

            public HexiaoViewHolder(View itemView) {
                super(itemView);
                codeText = (TextView) itemView.findViewById(R.id.item_hexiaoCode_tv);
                // Read before any status coloring, so onBindViewHolder can restore it.
                codeTextColor = codeText.getCurrentTextColor();
                statusText = (TextView) itemView.findViewById(R.id.item_hexiaoCodeStatus_tv);
                checkBox = (CheckBox) itemView.findViewById(R.id.item_hexiaoCode_cb);

            }
        }
    }
}
