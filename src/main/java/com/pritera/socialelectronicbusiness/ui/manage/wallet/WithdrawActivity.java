/*
 * Lets the user enter a withdrawal amount for a bound bank card, then starts SMS verification.
 * createIntent passes an AccountDetail and a BankAccount. onCreate masks the card number, shows
 * the available amount and watches the input, which is capped at withDrawAmount and shown net of
 * the rate. Confirming requests a code with type 10 and, on success, opens UnboundCodeActivity
 * with a new BankAccount that holds only the mobile and the amount. The screen stays open until an
 * AppEvents.CloseEvent arrives on RxBus.
 */
package com.pritera.socialelectronicbusiness.ui.manage.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.AccountDetail;
import com.pritera.socialelectronicbusiness.data.model.BankAccount;
import com.pritera.socialelectronicbusiness.rx.AppEvents;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.MoneyUtils;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WithdrawActivity extends BaseActivity2 {
    private ActivityWithdrawBinding binding;
    private AccountDetail accountDetail;
    private BankAccount bankAccount;

    /**
     * The extra keys here must match the ones onCreate reads back.
     */
    public static Intent createIntent(Context context, AccountDetail accountDetail, BankAccount bankAccount) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        intent.putExtra("accountDetail", accountDetail);
        intent.putExtra("bankAccount", bankAccount);
        return intent;
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_withdraw, null, false);
        return binding.getRoot();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so the layout's click bindings reach ClickHandler.
        binding.setHandler(new ClickHandler());
        accountDetail = (AccountDetail) getIntent().getSerializableExtra("accountDetail");
        bankAccount = (BankAccount) getIntent().getSerializableExtra("bankAccount");

        initData();
        initView();
        setupListeners();

    }

    private void initData() {
        // Keeps the first and last four digits, so "6222020000001234" becomes "6222 **** ****
        // 1234"; accountNo needs at least four characters. It writes onto the passed-in object,
        // which the next lines bind.
        bankAccount.accountNoText = bankAccount.accountNo.substring(0, 4) + " **** **** " + bankAccount.accountNo.substring(bankAccount.accountNo.length() - 4, bankAccount.accountNo.length());
        binding.availableAmountText.setText("账户可提现金额：\u00a5" + MoneyUtils.format(accountDetail.withDrawAmount));
        binding.setBankAccount(bankAccount);
    }

    /**
     * Sets the initial state from the current text. With an empty field the clear icon and
     * net-amount row are hidden and confirm is disabled.
     */
    private void initView() {
        String money = binding.amountInput.getText().toString().trim();
        binding.clearView.setVisibility(TextUtils.isEmpty(money) ? View.GONE : View.VISIBLE);
        binding.actualAmountLayout.setVisibility(TextUtils.isEmpty(money) ? View.GONE : View.VISIBLE);
        binding.confirmButton.setEnabled(!TextUtils.isEmpty(money));
    }

    private void setupListeners() {
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString().trim();
                // A leading "." is wiped. setText re-runs this watcher with "", which takes the
                // empty path.
                if (money.startsWith(".")) {
                    binding.amountInput.setText("");
                    return;
                }
                binding.amountHintView.setVisibility(TextUtils.isEmpty(money) ? View.VISIBLE : View.GONE);
                binding.clearView.setVisibility(TextUtils.isEmpty(money) ? View.GONE : View.VISIBLE);
                binding.actualAmountLayout.setVisibility(TextUtils.isEmpty(money) ? View.GONE : View.VISIBLE);

                // Drops the last character when the amount exceeds the available amount. setText
                // re-enters the watcher, so with 100 available, pasting "5000" shrinks to "500",
                // then "50", and stops there.
                if (!TextUtils.isEmpty(money) && accountDetail.withDrawAmount < Double.parseDouble(money)) {
                    binding.amountInput.setText(money.substring(0, money.length() - 1));
                    binding.amountInput.setSelection(binding.amountInput.getText().length());
                    ToastUtil.show("提现不能超出账户可提现金额");
                    return;
                }
                // Only reached once the amount fits, so confirm is enabled only for a non-empty
                // amount within the limit.
                binding.confirmButton.setEnabled(!TextUtils.isEmpty(money));

                if (TextUtils.isEmpty(money)) {
                    binding.actualAmountText.setText("\uffe5" + MoneyUtils.format(0.0));
                } else {
                    double amount = Double.parseDouble(money);
                    // Net = amount × (1 − rate), so 100 at rate 0.006 shows 99.4 as MoneyUtils
                    // formats it.
                    double actualAmount = amount - accountDetail.rate * amount;
                    binding.actualAmountText.setText("\uffe5" + MoneyUtils.format(actualAmount));
                }
            }

        });

        //收到关闭事件时结束页面
        disposables.add(RxBus.getDefault().subscribe(AppEvents.CloseEvent.class, new Consumer<AppEvents.CloseEvent>() {
            @Override
            public void accept(AppEvents.CloseEvent closeEvent) throws Exception {
                // Closes this screen, which startActivity left beneath UnboundCodeActivity.
                finish();
            }
        }));

    }

    /**
     * Its methods are called from layout click bindings through setHandler.
     */
    public class ClickHandler {
        public void onMaxClick(View view) {
            // setText runs the watcher, which applies the limit and net-amount checks. The cursor
            // goes to the end of the same formatted string.
            binding.amountInput.setText(MoneyUtils.format(accountDetail.withDrawAmount));
            binding.amountInput.setSelection(MoneyUtils.format(accountDetail.withDrawAmount).length());
        }

        public void onConfirmClick(View view) {
            onWithdrawClick();
        }

        public void onEmptyClick(View view) {
        }
    }


    /**
     * Shows a hint in a dialog two-thirds of the screen wide (720 px on a 1080 px screen).
     * Touching outside dismisses it.
     */
    private void showHintDialog(String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_withdraw_hint_dialog, null);
        Dialog dialog = new Dialog(this, R.style.TransparentBgDialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.hintText)).setText(text);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void onWithdrawClick() {
        String money = binding.amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            // Shows "请输入提现金额" ("please enter the withdrawal amount").
            showHintDialog("请输入提现金额");
            return;
        }
        // Type 10 is the withdrawal type UnboundCodeActivity dispatches to submitWithdraw.
        sendWithdrawCode(bankAccount.mobile, 10, money);
    }




    /**
     * 发送验证码
     */
    private void sendWithdrawCode(String mobile, int type,String money) {
        disposables.add(RequestHelper.request(this, ApiManager.getInstance().getApi().sendSmsCode1(mobile, type),
                new EmptyResponseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((Response) o);
                    }

                    public void onSuccess(Response<Object> data) {
                        BankAccount account = new BankAccount();
                        // Parses the typed string and rounds half-up to two places, so "12.345"
                        // becomes 12.35 and "12.344" becomes 12.34.
                        BigDecimal amount = new BigDecimal(money).setScale(2, RoundingMode.HALF_UP);
                        account.mobile = bankAccount.mobile;
                        account.amount = amount;
                        // Type 10 with a BankAccount that carries only mobile and amount, the two
                        // fields UnboundCodeActivity reads for a withdrawal.
                        Intent intent = new Intent(WithdrawActivity.this, UnboundCodeActivity.class);
                        intent.putExtra("type",10);
                        intent.putExtra("data", account);
                        startActivity(intent);
                    }

                    // Errors are ignored: no code screen opens and the user stays here.
                    @Override
                    public void onError(Throwable ex) {
                    }
                }));
    }

    @Override
    public String getTitleText() {
        return "提现";
    }
}
