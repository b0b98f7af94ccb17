/*
 * Lets the user move the account to a new phone number. A data-bound ViewModel holds four fields:
 * the new number, the SMS code, the current number and the password. Rx streams keep its enabled
 * flags in step with those fields. Sending a code starts a 60-second countdown that locks the send
 * button. Committing sends all four values, with the password MD5-hashed, and each request is
 * added to the inherited mDisposables. On success the screen stores the new number under the PHONE
 * preference, posts a ChangePhone event on RxBus and closes.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentBindPhoneBinding;
import com.pritera.socialelectronicbusiness.rx.Event;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.MD5;
import com.pritera.socialelectronicbusiness.utils.SPUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.utils.Validator;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

/**
 * 绑定手机
 */

public class BindPhoneActivity extends StateFulActivity {
    private ContentBindPhoneBinding mBinding;
    private ViewModel mModel;
    /**
     * Created once in onCreate and started after each successful code request. It is cancelled in
     * onDestroy so its ticks stop writing to the binding.
     */
    private CountDownTimer mTimer;

    @Override
    public String initTitle() {
        return "绑定设置";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_bind_phone, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = new ViewModel();
        // The new number and the SMS code start as empty strings; the current number and the
        // password stay unset until the user types them.
        mModel.phone.set("");
        mModel.smsVerify.set("");

        mBinding.setViewModel(mModel);
        // The number saved under the PHONE preference is shown on screen.
        mBinding.setPhone(SPUtil.getString(this, "PHONE"));
        initCountDownTimer();
    }

    private void initCountDownTimer() {
        // Runs for 60 seconds with one-second ticks. Each tick shows the remaining whole seconds
        // (42,500 ms left shows "42S") and keeps the button disabled until onFinish restores its
        // label and enables it.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.sendVerificationCode.setText(String.format("%dS", millisUntilFinished / 1000));
                mBinding.sendVerificationCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                mBinding.sendVerificationCode.setText("获取验证码");
                mBinding.sendVerificationCode.setEnabled(true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
    }

    public class ViewModel {
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> oldPhone = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableField<String> smsVerify = new ObservableField<>();
        /**
         * True when the new number passes Validator.isPhone and an SMS code is entered.
         */
        public ObservableBoolean bindButtonEnabled = new ObservableBoolean(false);
        /**
         * Depends only on whether the new number passes Validator.isPhone.
         */
        public ObservableBoolean sendSMSEnabled = new ObservableBoolean(false);
        /**
         * True when the current number passes Validator.isPhone and a password is entered. commit
         * checks only this flag.
         */
        public ObservableBoolean isNotEmpty = new ObservableBoolean(false);

        public ViewModel() {
            // Each change to the new number or the code recomputes both flags: sendSMSEnabled from
            // the number alone, and bindButtonEnabled from the number plus a non-empty code.
            Observable.combineLatest(RxUtils.toObservable(phone), RxUtils.toObservable(smsVerify), new BiFunction<String, String, Boolean>() {
                @Override
                public Boolean apply(String s, String s2) throws Exception {
                    sendSMSEnabled.set(Validator.isPhone(s));
                    return Validator.isPhone(s) && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    bindButtonEnabled.set(aBoolean);
                }
            });
            // Uses the same pattern for the current number and the password, feeding isNotEmpty.
            Observable.combineLatest(RxUtils.toObservable(oldPhone), RxUtils.toObservable(password), new BiFunction<String, String, Boolean>() {
                @Override
                public Boolean apply(String s, String s2) throws Exception {
                    return Validator.isPhone(s) && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(s2);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    isNotEmpty.set(aBoolean);
                }
            });
        }

        public void sendSMS(View view) {
            if (Validator.isPhone(phone.get())) {
                // No code is requested when the entered number matches the saved one, and that
                // case shows no message.
                if (!phone.get().equals(SPUtil.getString(BindPhoneActivity.this, "PHONE"))) {
                    mDisposables.add(RxUtils.rx(BindPhoneActivity.this, DataManager.getInstance().getHttpHelper()
                                    .sendSmsCode(phone.get(), 5),
                            new OnNextOnError<Response<Object>>() {
                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(Response<Object> objectResponse) {
                                    // The server's message is shown on success too. The countdown
                                    // starts only once the server has answered.
                                    ToastUtil.show(objectResponse.errorMsg);
                                    mTimer.start();
                                }
                            }));
                }
            } else {
                ToastUtil.show("请输入正确的手机号码");
            }
        }

        public void commit(View view) {
            // This guard covers only the current number and the password; the new number and the
            // code are not checked again here.
            if (!isNotEmpty.get()) {
                Toast.makeText(BindPhoneActivity.this, "请输入当前手机号或密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // Every field is trimmed before sending, and only the password is hashed.
            mDisposables.add(RxUtils.rx(BindPhoneActivity.this, DataManager.getInstance().getHttpHelper()
                            .changePhone(phone.get().trim(),smsVerify.get().trim(),oldPhone.get().trim(), MD5.encode(password.get().trim())),
                    new OnNextOnError<Response<Object>>() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Response<Object> objectResponse) {
                            ToastUtil.show(objectResponse.errorMsg);
                            // The new number is saved under PHONE, so screens that read it in
                            // onCreate, such as BindSettingActivity, show it when next created.
                            SPUtil.putString(BindPhoneActivity.this,"PHONE",phone.get());
                            // Subscribers to RxBus learn of the change through the ChangePhone
                            // event.
                            RxBus.getInstance().post(new Event.ChangePhone());
                            finish();
                        }
                    }));
        }
    }
}
