/*
 * Resets a forgotten password using a phone number and an SMS code. ForgetPasswordModel holds four
 * bound text fields and combines them into forgetPasswordButtonEnabled. sendSMSButton checks the
 * phone and requests a code, and a response starts a 60-second timer that locks the send button.
 * Tapping reset checks that the two passwords match, then sends the phone, the MD5 of the password
 * and the code, and finishes on a response. The timer is created in onCreate and cancelled in
 * onDestroy.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentForgetPasswordBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.MD5;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.utils.Validator;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

public class ForgetPasswordActivity extends StateFulActivity {
    private ContentForgetPasswordBinding mBinding;
    private ForgetPasswordModel mForgetPasswordModel;
    /**
     * This single timer is restarted after each SMS response and cancelled in onDestroy, so its
     * ticks stop touching the views once the activity is gone.
     */
    private CountDownTimer mTimer;

    @Override
    public String initTitle() {
        return "忘记密码";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_forget_password, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses mBinding, which is assigned in initContentView, so it runs after
        // super.onCreate.
        initView();
        initCountDownTimer();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        mForgetPasswordModel = new ForgetPasswordModel();
        // Seeding the fields with empty strings means get() does not return null, which the equals
        // call in forgetPassword relies on.
        mForgetPasswordModel.phone.set("");
        mForgetPasswordModel.password.set("");
        mForgetPasswordModel.password2.set("");
        mForgetPasswordModel.verificationCode.set("");
        mBinding.setViewModel(mForgetPasswordModel);
        mBinding.resetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPassword();
            }
        });
    }

    private void initCountDownTimer() {
        // The timer runs 60000 ms in 1000 ms ticks; for example, 45500 ms remaining shows "45S"
        // through integer division.
        mTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.sendVerificationCode.setText(String.format("%dS", millisUntilFinished / 1000L));
                // Disabling on every tick keeps the button locked for the whole countdown; only
                // onFinish enables it again.
                mBinding.sendVerificationCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mBinding.sendVerificationCode.setText("获取验证码");
                mBinding.sendVerificationCode.setEnabled(true);
            }
        };
    }

    private void forgetPassword() {
        // Only the match is checked here; the emptiness and length rules live in the model's
        // combineLatest.
        if (!mForgetPasswordModel.password.get().equals(mForgetPasswordModel.password2.get())) {
            ToastUtil.show("密码必须一致");
        } else {
            // The request carries the MD5 of the password rather than the typed text; the phone
            // and code are sent as entered.
            mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().resetPwd(mForgetPasswordModel.phone.get(), MD5.encode(mForgetPasswordModel.password.get()), mForgetPasswordModel.verificationCode.get()), new OnNextOnError<Response<Object>>() {
                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onNext(Response<Object> objectResponse) {
                    // The server's errorMsg is shown as the message even on success, and then the
                    // screen closes.
                    ToastUtil.show(objectResponse.errorMsg);
                    finish();
                }
            }));
        }
    }

    private void sendSmsCode(String phone) {
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().sendSmsCode(phone,1), new OnNextOnError<Response<Object>>() {
            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onNext(Response<Object> objectResponse) {
                ToastUtil.show(objectResponse.errorMsg);
                // The countdown starts only after a response arrives, so if the request fails, the
                // send button stays enabled.
                mTimer.start();
            }
        }));
    }

    public class ForgetPasswordModel {
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableField<String> password2 = new ObservableField<>();
        public ObservableField<String> verificationCode = new ObservableField<>();
        public ObservableBoolean forgetPasswordButtonEnabled = new ObservableBoolean(false);

        public ForgetPasswordModel() {
            // combineLatest emits only after each of the four sources has emitted once, and after
            // that it recomputes on every change to any field.
            Observable.combineLatest(RxUtils.toObservable(phone), RxUtils.toObservable(password), RxUtils.toObservable(password2), RxUtils.toObservable(verificationCode),
                    new Function4<String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String phoneValue, String passWordValue, String passWord2Value,
                                             String verificationCodeValue) throws Exception {
                            // All four values must be non-empty and both passwords at least 6
                            // characters long. For example, "abcdef" and "abcdeg" pass here but
                            // are rejected by the match check in forgetPassword.
                            return !TextUtils.isEmpty(phoneValue) && !TextUtils.isEmpty(passWordValue) && passWordValue.length() >= 6
                                    && !TextUtils.isEmpty(passWord2Value) && passWord2Value.length() >= 6 && !TextUtils.isEmpty(verificationCodeValue);
                        }
                    }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    forgetPasswordButtonEnabled.set(aBoolean);
                }
            });
        }

        /**
         * The View parameter lets the layout bind this as a click handler; the phone is validated
         * before any request is sent.
         */
        public void sendSMSButton(View view) {
            if (Validator.isPhone(phone.get())) {
                sendSmsCode(phone.get());
            } else {
                ToastUtil.show("请输入正确的手机号码");
            }
        }
    }
}
