/*
 * Shows one order taken from the intent extra "data" so the merchant can check it and then confirm
 * it. initContentView inflates the binding. initdata then fills in the delivery and payment labels
 * and draws the goods rows, and initEvent wires the call and expand buttons. showGoods rebuilds
 * the goods rows from the order on each call, using the expand flag kept in checkBoxMap. submit
 * opens a custom confirmation dialog whose OK button sends getReceived with the order id, and the
 * screen closes from that request's success callback.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.OrderInfo;
import com.pritera.socialelectronicbusiness.data.net.Page;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityVerifyOrderBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.DialogPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerifyOrderActivity extends StateFulActivity {

    private ActivityVerifyOrderBinding mBinding;
    /**
     * Order read from the intent in initdata. Every click handler and the confirm request read it,
     * so it must be set before any of them runs.
     */
    OrderInfo info;
    /**
     * Expand flag per goods-list position, and only position 0 is used here. A missing key counts
     * as collapsed, so the list starts collapsed.
     */
    Map<Integer, Boolean> checkBoxMap = new HashMap<>();

    @Override
    public String initTitle() {
        return "验证订单信息";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_verify_order, null, false);
        // A blank order is bound first. initdata rebinds the binding to the order from the intent
        // once its labels are set.
        mBinding.setInfo(new OrderInfo());
        initdata();
        initEvent();
        return mBinding.getRoot();
    }

    private void initdata() {
        // Precondition: the extra must hold an OrderInfo with a non-null shipType, since it is
        // dereferenced right away. A shipType other than "0", "1" or "2" leaves shipTypeText as it
        // arrived.
        info = (OrderInfo) getIntent().getSerializableExtra("data");
        if (info.shipType.equals("0")) {
            info.shipTypeText = "自提";
        } else if (info.shipType.equals("1")) {
            info.shipTypeText = "送货上门";
        } else if (info.shipType.equals("2")) {
            info.shipTypeText = "快递";
        }
        //ui改变
        if (info.payType == 0) {
            mBinding.item3Tv2.setText("线下付款");
            mBinding.btnBlue.setText("确认收款");
        } else {
            mBinding.item3Tv2.setText("在线支付");
            mBinding.btnBlue.setText("确认收货");
        }
        mBinding.setInfo(info);
        showGoods(mBinding, 0, info);
    }

    private void initEvent() {
        mBinding.item2BtnPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null phone gives a toast instead of the dialog, so this handler
                // never starts ACTION_DIAL with a bare "tel:" URI.
                if (TextUtils.isEmpty(info.phone)) {
                    Toast.makeText(VerifyOrderActivity.this, "客户电话为空", Toast.LENGTH_LONG).show();
                } else {
                    DialogPresenter.show(VerifyOrderActivity.this, info.phone, "呼叫", "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL only opens the dialer with the number filled in,
                                    // so no call permission is needed.
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.phone)));
                                }
                            }, null);
                }
            }
        });
        mBinding.ivSpread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's selected state doubles as the expand flag. It is stored under
                // position 0, and the goods rows are redrawn from it.
                mBinding.ivSpread.setSelected(!mBinding.ivSpread.isSelected());
                checkBoxMap.put(0, mBinding.ivSpread.isSelected());
                showGoods(mBinding, 0, info);
            }
        });
    }

    /**
     * 展示商品的信息
     */
    public void showGoodsItem(final ActivityVerifyOrderBinding itemBinding, String goodsName, String goodsCount, String goodsPrice) {
        // Inflated against goodsLayout for its layout params but not attached, then appended, so
        // rows appear in call order.
        View itemLayout = LayoutInflater.from(this).inflate(R.layout.item_goods1, itemBinding.goodsLayout, false);
        TextView tvGoodsName = itemLayout.findViewById(R.id.tv1_goodsName);
        tvGoodsName.setText(goodsName);

        TextView tvGoodsCount = itemLayout.findViewById(R.id.tv2_goodsCount);
        tvGoodsCount.setText(goodsCount);
        TextView tvGoodsPrice = itemLayout.findViewById(R.id.tv3_goodsPrice);
        tvGoodsPrice.setText(goodsPrice);

        itemBinding.goodsLayout.addView(itemLayout);
    }

    /**
     * Clears and refills goodsLayout on every call, so calling it again after a toggle does not
     * duplicate rows. Collapsed, it shows at most three goods; expanded, it shows all of them; a
     * freight row always follows. With five goods, collapsed gives 3 + 1 = 4 rows and expanded
     * gives 5 + 1 = 6. A null or empty list hides the layout and adds no freight row.
     */
    public void showGoods(ActivityVerifyOrderBinding itemBinding, int position, OrderInfo data) {
        List<OrderInfo.GoodsResponseListBean> list = data.goodsResponseList;
        if (list != null && list.size() > 0) {
            itemBinding.goodsLayout.setVisibility(View.VISIBLE);
            itemBinding.goodsLayout.removeAllViews();
            //是否展开
            if (checkBoxMap.containsKey(position) && checkBoxMap.get(position)) {
                int number = list.size();
                for (int i = 0; i < number; i++) {
                    // The SKU is added in brackets only when skuValue is non-empty: goodsName
                    // "Tea" with skuValue "500g" shows "Tea(500g)". The price column shows
                    // lineAmount with no currency sign, unlike the freight row.
                    showGoodsItem(itemBinding, list.get(i).goodsName + (TextUtils.isEmpty(list.get(i).skuValue) ? "" : ("(" + list.get(i).skuValue + ")")),
                            "×" + list.get(i).quantity,
                            list.get(i).lineAmount + "");
                }
            } else {
                int number;
                if (list.size() <= 3) {
                    number = list.size();
                } else {
                    number = 3;
                }
                for (int i = 0; i < number; i++) {
                    showGoodsItem(itemBinding, list.get(i).goodsName + (TextUtils.isEmpty(list.get(i).skuValue) ? "" : ("(" + list.get(i).skuValue + ")")),
                            "×" + list.get(i).quantity,
                            list.get(i).lineAmount + "");
                }
            }
            //配送费
            showGoodsItem(itemBinding, "配送费", "", "￥" + data.freight);
        } else {
            itemBinding.goodsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The view argument is not used; this only opens the confirmation dialog.
     */
    public void submit (View v){
        showConfirmOrderDialog();
    }

    /**
     * 商品确认
     */
    private void showConfirmOrderDialog() {
        // The custom layout is set only after show(), because an AlertDialog builds its own
        // content when first shown and would replace an earlier setContentView. The buttons are
        // looked up from that window afterwards.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_hint);
        Button btnCancel = window.findViewById(R.id.btn_cancel);
        Button btnOk = window.findViewById(R.id.btn_ok);
        TextView tvContent = window.findViewById(R.id.tv_details);
        tvContent.setText("确定要确认该订单吗");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes when the request succeeds (getReceived): closing at once would
                // drop the subscription in onDestroy before the answer arrives.
                getReceived(info.orderId);
                // The dialog closes as soon as the request is sent, whatever its outcome.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 确认提交
     */
    public void getReceived (int id){
        // Errors and non-matching responses leave the screen open (the subscriber toasts their
        // message). Only a successful response shows the "确认成功" toast and closes it.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getReceived(id),
                new OnNextOnErrorNoMatch<Response<Page<Object>>>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Response<Page<Object>> response) {
                        ToastUtil.show("确认成功");
                        finish();
                    }

                    @Override
                    public void notMatch(Response<Page<Object>> response) {

                    }
                }));
    }

}
