/*
 * Shows whether the shop has a bank account bound for withdrawals and, if so, its bank and masked
 * account number. Data loads once on create, and again whenever the app-wide event bus carries the
 * string "UnboundSuccess". The bind button opens BoundCardActivity.
 */
package com.pritera.socialelectronicbusiness.ui.manage.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.BankAccount;
import com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawManageBinding;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;

import io.reactivex.functions.Consumer;

/**
 * 提现账户管理
 */

public class WithdrawManageActivity extends BaseActivity2 {

    /**
     * Inflated in createContentView. registerListeners and the load callbacks run after
     * super.onCreate and assume the binding exists by then.
     */
    public ActivityWithdrawManageBinding binding;

    @Override
    public String getPageTitle() {
        return "提现账户管理";
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_withdraw_manage, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerListeners();
        loadBankDetail();
    }

    private void registerListeners() {
        // Every String posted on the bus reaches this consumer, but only "UnboundSuccess" triggers
        // a reload; others are ignored. The subscription sits in disposables next to the request
        // subscriptions.
        disposables.add(RxBus.getDefault().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String event) throws Exception {
                onUnboundEvent(event);
            }

            public void onUnboundEvent(String event) throws Exception {
                // 解绑成功，重新加载数据
                if ("UnboundSuccess".equals(event)) {
                    loadBankDetail();
                }
            }
        }));

        binding.bindCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(BoundCardActivity.class);
            }
        });
    }

    private void loadBankDetail() {
        // Each call starts a new request, so two quick unbind events can leave two loads in
        // flight.
        disposables.add(RequestHelper.requestWithLoading(this, ApiManager.getInstance().getApiService().getShopBankDetail(), new ResponseSubscriber<Response<BankAccount>>() {
            // Failures show a short notice, and the views keep whatever they showed before.
            @Override
            public void handleError(Response<BankAccount> response) {
                Toast.makeText(WithdrawManageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable t) {
                Toast.makeText(WithdrawManageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Response<BankAccount> response) {
                final BankAccount bankAccount = response.result;
                // A null id, not a null result, marks the account as unbound. The card is then
                // shown grey with the detail block hidden.
                if (bankAccount.id == null) {
                    binding.boundInfoLayout.setVisibility(View.GONE);
                    binding.cardImage.setImageResource(R.mipmap.bank_card_gray);
                    binding.bindStatusText.setText("未绑定");
                } else {
                    binding.boundInfoLayout.setVisibility(View.VISIBLE);
                    binding.cardImage.setImageResource(R.mipmap.bank_card_blue);
                    binding.bindStatusText.setText("已绑定");
                }
                // The bank name is written in both branches, so an unbound account shows whatever
                // bankName the server returned.
                binding.bankNameText.setText(bankAccount.bankName);
                // Masks all but the first and last four digits, e.g. "6222020012345678" shows as
                // "6222 **** **** 5678". An empty or null number leaves the previous text in
                // place.
                if (!TextUtils.isEmpty(bankAccount.accountNo))
                    binding.accountNoText.setText(bankAccount.accountNo.substring(0, 4) + " **** **** " +
                            bankAccount.accountNo.substring(bankAccount.accountNo.length() - 4, bankAccount.accountNo.length()));
            }
        }));
    }
}
