/*
 * Collects an SMS verification code and submits it for one of three actions chosen by the integer
 * "type" extra: 8 binds a bank account for withdrawals, 9 unbinds it, 10 applies for a withdrawal.
 * onCreate reads the type and a serialized BankAccount from the intent, shows the masked mobile
 * number, starts a 60-second resend countdown and wires the listeners. Two sources can submit a
 * code: the VerifyCodeView completion listener and the InputForm check over six bound fields, and
 * both dispatch on type to saveShopBank, deleteShopBank or submitWithdraw. A successful bind or
 * unbind posts "isbound" on RxBus and opens UnboundSuccessActivity with the same type, while a
 * successful withdrawal opens WithdrawSubmitActivity. In every success case this screen then
 * finishes.
 */
package com.pritera.socialelectronicbusiness.ui.manage.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityUnboundCodeBinding;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.socialelectronicbusiness.data.model.BankAccount;
import com.pritera.socialelectronicbusiness.rx.RequestHelper;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.VerifyCodeView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function6;
import io.reactivex.Observable;

public class UnboundCodeActivity extends BaseActivity2 {

    public ActivityUnboundCodeBinding binding;
    private CountDownTimer timer;
    /**
     * Selects the action: 8 bind, 9 unbind, 10 withdraw. It is read once in onCreate, and the
     * listeners and InputForm read it again each time a code is submitted.
     */
    int type;
    /**
     * Supplies accountNo, bankName and mobile for binding, mobile for masking and resending, and
     * amount for withdrawal; it is only set when type is 8, 9 or 10.
     */
    BankAccount bankAccount;

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_unbound_codes, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding is assigned only in createContentView, so the steps below assume it has been
        // called by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra defaults to 0, which matches no branch and leaves bankAccount unset.
        type = intent.getIntExtra("type", 0);
        if (type == 8) {
            bankAccount = (BankAccount) intent.getSerializableExtra("data");
            titleBar.setTitle("绑定提现账户");
        } else if (type == 9) {
            bankAccount = (BankAccount) intent.getSerializableExtra("data");
            titleBar.setTitle("解绑提现账户");
        } else if(type==10){
            bankAccount = (BankAccount) intent.getSerializableExtra("data");
            titleBar.setTitle("提现到银行卡");
        }

        // createCountDown must run before timer.start() because timer is null until then. The
        // countdown starts at once on the premise that a code was already sent before this screen
        // opened, as WithdrawActivity does for type 10.
        initViews();
        createCountDown();
        timer.start();
        bindListeners();
    }

    public void initViews() {
        // Every part starts as an empty string, which InputForm's check treats as incomplete, so
        // these initial values never trigger a submit.
        final InputForm form = new InputForm();
        form.codePart1.set("");
        form.codePart2.set("");
        form.codePart3.set("");
        form.codePart4.set("");
        form.codePart5.set("");
        form.codePart6.set("");
        binding.setForm(form);
        //隐藏手机号中间四位
        StringBuffer maskedMobile = new StringBuffer(bankAccount.mobile);
        // StringBuffer.replace swaps indices 3 to 6, so "13812345678" becomes "138****5678". An
        // end index past the length is clamped, but mobile must be non-null and at least three
        // characters long or these calls throw.
        maskedMobile.replace(3, 7, "****");
        binding.phoneText.setText(maskedMobile.toString());
    }

    private void bindListeners() {

        // getEditContent supplies the whole typed code, which is passed straight to the request
        // for the current type.
        binding.verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                if (type==8) {
                    saveShopBank(bankAccount.accountNo,bankAccount.bankName,bankAccount.mobile,binding.verifyCodeView.getEditContent());
                }else if(type==9){
                    deleteShopBank(binding.verifyCodeView.getEditContent());
                }else if(type==10){
                    submitWithdraw(binding.verifyCodeView.getEditContent());
                }
            }


            @Override
            public void onInputIncomplete() {

            }
        });
        // While the countdown runs the button is disabled, so a resend is only possible after
        // onFinish re-enables it.
        binding.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same type is sent to the server as the SMS request type, so a resend asks
                // for a code for the same action.
                sendSmsCode(bankAccount.mobile, type);
            }
        });
    }

    /**
     * Requests a new code through sendSmsCode1. On success it toasts the server's errorMsg text
     * and restarts the countdown; on error nothing happens, so the button stays enabled for
     * another try.
     */
    private void sendSmsCode(final String mobile, int type) {
        disposables.add(RequestHelper.request(this, ApiManager.getInstance().getApi().sendSmsCode1(mobile, type),
                new EmptyResponseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((Response) o);
                    }

                    public void onSuccess(Response<Object> data) {
                        ToastUtil.show(data.errorMsg);
                        timer.start();
                    }

                    @Override
                    public void onError(Throwable ex) {
                    }
                }));
    }

    private void createCountDown() {
        // 60000 ms total with one tick per 1000 ms.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left reads "59S后重发" ("resend after
                // 59S"). The button is disabled on every tick.
                binding.resendButton.setText(String.format("%dS", millisUntilFinished / 1000) + "后重发");
                binding.resendButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Shows "重新获取" ("get again") and re-enables the button for sendSmsCode.
                binding.resendButton.setText("重新获取");
                binding.resendButton.setEnabled(true);
            }
        };
    }


    /**
     * Holds six observable code parts bound to the layout through setForm. As an inner class it
     * reads the activity's current type and bankAccount each time it submits.
     */
    public class InputForm {
        public ObservableField<String> codePart1;
        public ObservableField<String> codePart2;
        public ObservableField<String> codePart3;
        public ObservableField<String> codePart4;
        public ObservableField<String> codePart5;
        public ObservableField<String> codePart6;

        public InputForm() {
            codePart1 = new ObservableField<>();
            codePart2 = new ObservableField<>();
            codePart3 = new ObservableField<>();
            codePart4 = new ObservableField<>();
            codePart5 = new ObservableField<>();
            codePart6 = new ObservableField<>();
            // combineLatest emits nothing until all six observables have emitted once, then emits
            // again on every change to any part.
            Observable.combineLatest(RequestHelper.toObservable(codePart1), RequestHelper.toObservable(codePart2),
                    RequestHelper.toObservable(codePart3), RequestHelper.toObservable(codePart4),
                    RequestHelper.toObservable(codePart5), RequestHelper.toObservable(codePart6),
                    new Function6<String, String, String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String codePart1, String codePart2, String codePart3, String codePart4, String codePart5, String codePart6) throws Exception {
                            // True only when none of the six parts is null or empty.
                            return !TextUtils.isEmpty(codePart1) && !TextUtils.isEmpty(codePart2)
                                    && !TextUtils.isEmpty(codePart3) && !TextUtils.isEmpty(codePart4)
                                    && !TextUtils.isEmpty(codePart5) && !TextUtils.isEmpty(codePart6);
                        }
                    }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean validated) throws Exception {
                    if (validated) {
                        if (type == 8) {
                            // Concatenates the parts in order, so "1","2","3","4","5","6" is sent
                            // as "123456".
                            saveShopBank(bankAccount.accountNo, bankAccount.bankName, bankAccount.mobile,
                                    codePart1.get().toString()+codePart2.get().toString()+codePart3.get().toString()+codePart4.get().toString()
                                            +codePart5.get().toString()+codePart6.get().toString());
                        } else if (type == 9) {
                            deleteShopBank(codePart1.get().toString()+codePart2.get().toString()+codePart3.get().toString()+codePart4.get().toString()
                                    +codePart5.get().toString()+codePart6.get().toString());
                        }else if(type==10){
                            submitWithdraw(codePart1.get().toString()+codePart2.get().toString()+codePart3.get().toString()+codePart4.get().toString()
                                    +codePart5.get().toString()+codePart6.get().toString());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends bankAccount.amount with the code. Only success has visible handling here: it opens
     * WithdrawSubmitActivity and closes this screen. onFail and onError do nothing.
     */
    private void submitWithdraw(String smsCode) {
        disposables.add(RequestHelper.request(this, ApiManager.getInstance().getApi().withdrawApply(bankAccount.amount, smsCode), new ResponseSubscriber() {
            @Override
            public void onFail(Object data) {
                onFailure((Response) data);
            }

            @Override
            public void onNext(Object data) {
                onSuccess((Response) data);
            }

            public void onSuccess(Response<Object> data) {
                openActivity(WithdrawSubmitActivity.class);
                finish();
            }

            public void onFailure(Response<Object> data) {

            }

            @Override
            public void onError(Throwable ex) {

            }
        }));
    }

    /**
     * Binds using the account fields passed in through the intent plus the typed code.
     */
    private void saveShopBank(String accountNo, String bankName, String mobile, String smsCode) {
        disposables.add(RequestHelper.request(this, ApiManager.getInstance().getApi().saveShopBank(accountNo, bankName, mobile, smsCode),
                new ResponseSubscriber() {
                    @Override
                    public void onFail(Object data) {
                        onFailure((Response) data);
                    }

                    @Override
                    public void onNext(Object data) {
                        onSuccess((Response) data);
                    }

                    public void onSuccess(Response<Object> data) {
                        // Posts the plain string "isbound" to RxBus subscribers before leaving.
                        // deleteShopBank posts the same string.
                        RxBus.getDefault().post("isbound");

                        Intent intent = new Intent(UnboundCodeActivity.this, UnboundSuccessActivity.class);
                        // Type 8 makes UnboundSuccessActivity show the bind-success text.
                        intent.putExtra("type", 8);
                        startActivity(intent);
                        finish();
                    }

                    public void onFailure(Response<Object> data) {

                    }

                    @Override
                    public void onError(Throwable ex) {

                    }
                }));
    }

    /**
     * Sends only the code; no account field is passed for unbinding.
     */
    private void deleteShopBank(String smsCode) {
        disposables.add(RequestHelper.request(this, ApiManager.getInstance().getApi().deleteShopBank(smsCode),
                new ResponseSubscriber() {
                    @Override
                    public void onFail(Object data) {
                        onFailure((Response) data);
                    }

                    @Override
                    public void onNext(Object data) {
                        onSuccess((Response) data);
                    }

                    public void onSuccess(Response<Object> data) {
                        RxBus.getDefault().post("isbound");

                        Intent intent = new Intent(UnboundCodeActivity.this, UnboundSuccessActivity.class);
                        // Type 9 makes UnboundSuccessActivity show the unbind-success text.
                        intent.putExtra("type", 9);
                        startActivity(intent);
                        finish();
                    }

                    public void onFailure(Response<Object> data) {
                    }

                    @Override
                    public void onError(Throwable ex) {

                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        // Always returns the unbind title ("解绑提现账户"); onCreate sets a title per type on titleBar
        // directly.
        return "解绑提现账户";
    }

}
