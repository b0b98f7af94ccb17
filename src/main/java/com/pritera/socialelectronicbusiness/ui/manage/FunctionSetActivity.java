/*
 * Loads the shop's feature switches from the server once on creation, shows them as toggle rows,
 * and sends the edited values back when the layout-bound affirm handler runs. initData fetches a
 * FunctionStatus, and only a non-null result reaches initView. initView copies the flags into the
 * switches, picks one of two payment layouts and wires listeners that keep a fulfilment option on.
 * affirm reads the switches back into the same mFunctionStatus object, posts seven flags to
 * saveFunction, and on a response shows the result text and closes. mFunctionStatus stays null
 * until the fetch succeeds, and affirm checks for that before reading any switch.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.model.FunctionStatus;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityFunctionSetBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.view.ItemSwitchLayout;

public class FunctionSetActivity extends StateFulActivity {

    /**
     * Assigned in initContentView; initData's callback and setPresenter both read it, so it must
     * exist by the end of super.onCreate.
     */
    private ActivityFunctionSetBinding mBinding;
    /**
     * The fetched settings, later edited in place by affirm; null means the fetch has not
     * delivered a result.
     */
    private FunctionStatus mFunctionStatus;

    @Override
    public String initTitle() {
        return "功能设置";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_function_set, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        mBinding.setPresenter(new Presonter());
    }

    private void initData() {
        // The subscription joins mDisposables. On error nothing is shown and mFunctionStatus stays
        // null, so a later affirm only shows the network-error toast.
        mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().getFunction(),
                new OnNextOnError<Response<FunctionStatus>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Response<FunctionStatus> response) {
                        mFunctionStatus = response.result;
                        if (mFunctionStatus != null) {
                            initView();
                        }
                    }
                }));

    }

    private void initView() {
        mBinding.ISLTakeTheir.setChecked(mFunctionStatus.isSelfTakeOpen);
        mBinding.ISLDelivery.setChecked(mFunctionStatus.isSendOpen);
        mBinding.ISLQROrders.setChecked(mFunctionStatus.scanFlag);
        mBinding.ISLExpress.setChecked(mFunctionStatus.isExpressOpen);
        // isSupportWxPay picks the layout: payType1 has both the shop-pay and Wx pay switches,
        // payType2 only ShopPay1. setAloneWXPayStatus gets 0 or 1 so it fills the matching
        // one-shop row.
        if (mFunctionStatus.isSupportWxPay) {
            mBinding.payType1.setVisibility(View.VISIBLE);
            mBinding.payType2.setVisibility(View.GONE);
            mBinding.ISLShopPay.setChecked(mFunctionStatus.isOffLinePayOpen);
            mBinding.ISLWxPay.setChecked(mFunctionStatus.isWxPayOpen);
            setAloneWXPayStatus(0);
        } else {
            mBinding.payType1.setVisibility(View.GONE);
            mBinding.payType2.setVisibility(View.VISIBLE);
            mBinding.ISLShopPay1.setChecked(mFunctionStatus.isOffLinePayOpen);
            setAloneWXPayStatus(1);
        }

        // These three listeners react only when a switch is turned off. If that leaves all of
        // take-their, delivery and express off, another is switched back on. Turning off
        // take-their re-enables delivery; turning off either of the others re-enables take-their.
        mBinding.ISLTakeTheir.setOnCheckedChangeListener(new ItemSwitchLayout.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                if (!isCheck) {
                    if (!mBinding.ISLDelivery.isCheck() && !mBinding.ISLExpress.isCheck()) {
                        mBinding.ISLDelivery.setChecked(true);
                    }
                }
            }
        });

        mBinding.ISLDelivery.setOnCheckedChangeListener(new ItemSwitchLayout.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                if (!isCheck) {
                    if (!mBinding.ISLExpress.isCheck() && !mBinding.ISLTakeTheir.isCheck()) {
                        mBinding.ISLTakeTheir.setChecked(true);
                    }
                }
            }
        });

        mBinding.ISLExpress.setOnCheckedChangeListener(new ItemSwitchLayout.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                if (!isCheck) {
                    if (!mBinding.ISLDelivery.isCheck() && !mBinding.ISLTakeTheir.isCheck()) {
                        mBinding.ISLTakeTheir.setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * Type 0 targets the rows inside payType1, any other value the "1"-suffixed rows in payType2.
     * Where isOneShopSupportWxPay holds, the switch is shown with isOneShopWxPayOpen; otherwise
     * the switch is hidden and its description view shown.
     */
    private void setAloneWXPayStatus(int type) {
        if (type == 0) {
            if (mFunctionStatus.isOneShopSupportWxPay) {
                mBinding.ISLWxPayAloneDredge.setVisibility(View.VISIBLE);
                mBinding.wxPayDesAloneDredge.setVisibility(View.GONE);
                mBinding.ISLWxPayAloneDredge.setChecked(mFunctionStatus.isOneShopWxPayOpen);
            } else {
                mBinding.ISLWxPayAloneDredge.setVisibility(View.GONE);
                mBinding.wxPayDesAloneDredge.setVisibility(View.VISIBLE);
            }
        } else {
            if (mFunctionStatus.isOneShopSupportWxPay) {
                mBinding.ISLWxPayAloneDredge1.setVisibility(View.VISIBLE);
                mBinding.wxPayDesAloneDredge1.setVisibility(View.GONE);
                mBinding.ISLWxPayAloneDredge1.setChecked(mFunctionStatus.isOneShopWxPayOpen);
            } else {
                mBinding.ISLWxPayAloneDredge1.setVisibility(View.GONE);
                mBinding.wxPayDesAloneDredge1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set on the binding in onCreate, so affirm is reached through the layout's data binding.
     */
    public class Presonter {
        public void affirm(View view) {
            if (mFunctionStatus == null) {
                Toast.makeText(FunctionSetActivity.this, "网络错误，没有获取功能设置的信息", Toast.LENGTH_SHORT).show();
            } else {
                // Only the switches of the layout initView chose are read. Flags with no visible
                // switch keep their fetched values: isWxPayOpen when Wx pay is unsupported, and
                // isOneShopWxPayOpen when one-shop pay is unsupported.
                mFunctionStatus.isSelfTakeOpen = mBinding.ISLTakeTheir.isCheck();
                mFunctionStatus.isSendOpen = mBinding.ISLDelivery.isCheck();
                mFunctionStatus.isExpressOpen = mBinding.ISLExpress.isCheck();
                if (mFunctionStatus.isSupportWxPay) {
                    mFunctionStatus.isOffLinePayOpen = mBinding.ISLShopPay.isCheck();
                    mFunctionStatus.isWxPayOpen = mBinding.ISLWxPay.isCheck();
                    if (mFunctionStatus.isOneShopSupportWxPay) {
                        mFunctionStatus.isOneShopWxPayOpen = mBinding.ISLWxPayAloneDredge.isCheck();
                    }
                } else {
                    mFunctionStatus.isOffLinePayOpen = mBinding.ISLShopPay1.isCheck();
                    if (mFunctionStatus.isOneShopSupportWxPay) {
                        mFunctionStatus.isOneShopWxPayOpen = mBinding.ISLWxPayAloneDredge1.isCheck();
                    }
                }
                mFunctionStatus.scanFlag = mBinding.ISLQROrders.isCheck();
                // The seven flags are passed by position, so their order must match saveFunction's
                // parameters.
                mDisposables.add(RxUtils.rx(DataManager.getInstance().getHttpHelper().saveFunction(mFunctionStatus.isSelfTakeOpen,
                        mFunctionStatus.isSendOpen,
                        mFunctionStatus.isExpressOpen,
                        mFunctionStatus.isOffLinePayOpen,
                        mFunctionStatus.isWxPayOpen,
                        mFunctionStatus.scanFlag,
                        mFunctionStatus.isOneShopWxPayOpen),
                        new OnNextOnError<Response<Object>>() {
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Response<Object> response) {
                                // The result is concatenated into text, so a null result prints as
                                // "null". The screen closes only after a successful response.
                                Toast.makeText(FunctionSetActivity.this, response.result + "", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }));
            }
        }
    }

}
