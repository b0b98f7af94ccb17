/*
 * Runs phone-number registration. RegisterModel holds the form fields for data binding and
 * recomputes isFormValid whenever phone, password, SMS code or authorization code changes. The
 * register button's click handler checks the widget contents and then calls register(). register()
 * posts the account and, on success, chains into login(), which stores the user and opens
 * MainActivity. The SMS button requests a code and starts a 60-second countdown that keeps the
 * button disabled. Every request is added to mDisposables.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.pritera.socialelectronicbusiness.App;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentRegisterBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.MainActivity;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.MD5;
import com.pritera.socialelectronicbusiness.utils.SPUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.utils.Validator;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;

public class RegisterActivity extends StateFulActivity {

    private ContentRegisterBinding mBinding;
    private RegisterModel mRegisterModel;
    private CountDownTimer mTimer;
    /**
     * Stays false until the combined check in RegisterModel emits. The click handler reads it in
     * place of re-checking the password.
     */
    private Boolean isFormValid=false;

    @Override
    public String initTitle() {
        return "手机号注册";
    }

    @Override
    public View initContentView() {
        this.mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_register, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    /**
     * Each model field starts as an empty string, not null, before the model is bound, so the
     * first values seen by the combined check are empty. The agreement flag starts true.
     */
    private void initView() {
        mRegisterModel = new RegisterModel();
        mRegisterModel.phone.set("");
        mRegisterModel.password.set("");
        mRegisterModel.checkButton.set(true);
        mRegisterModel.verificationCode.set("");
        mRegisterModel.authCode.set("");
        mBinding.setViewModel(mRegisterModel);
        mBinding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Checks run in a fixed order and stop at the first failure, each with its own
               // toast. The order is: code1 of exactly 6 characters, phone of exactly 11
               // characters, isFormValid, non-empty code2, then the checked agreement box.
               // register() is called only when all of them pass.
               if (!TextUtils.isEmpty(mBinding.code1.getText().toString())&&mBinding.code1.getText().toString().length()==6){
                   if (!TextUtils.isEmpty(mBinding.phone.getText().toString())&&mBinding.phone.getText().toString().length()==11){
                       if (!isFormValid) {
                           ToastUtil.show("密码不在6-20位");
                       }else {
                           if (TextUtils.isEmpty(mBinding.code2.getText().toString())){
                               ToastUtil.show("请输入正确的验证码");
                           }else {
                               if (!mBinding.checkButton.isChecked()){
                                   ToastUtil.show("请勾选用户协议");
                               }else {
                                   register();
                               }
                               }
                           }
                   }else {
                       ToastUtil.show("请输入正确的手机号码");
                   }

               }else {
                   ToastUtil.show("请输入6位授权码");
               }

            }
        });
        // Underlines the whole link label by spanning from index 0 to the text's length. The label
        // then opens the agreement screen on click.
        SpannableString msp = new SpannableString(mBinding.link.getText()
                .toString());
        msp.setSpan(new UnderlineSpan(), 0, mBinding.link.getText().toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.link.setText(msp);
        mBinding.link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserAgreementActivity.class);
            }

        });
    }

    /**
     * Built once in onCreate and started by sendSMSButton. onDestroy cancels it, so onTick never
     * touches the binding after teardown. With 45500 ms left, onTick shows "45S" and keeps the
     * button disabled. onFinish restores the label and re-enables the button.
     */
    private void initCountDownTimer() {
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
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

    /**
     * Inner, not static, so the combined check can write the activity's isFormValid and
     * sendSMSButton can start mTimer.
     */
    public class RegisterModel {

        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> password = new ObservableField<>();
        public ObservableField<Boolean> checkButton = new ObservableField<>();
        public ObservableField<String> verificationCode = new ObservableField<>();//短信验证码
        public ObservableField<String> authCode = new ObservableField<>();//授权码
        public ObservableBoolean registerButtonEnabled = new ObservableBoolean(false);

        /**
         * combineLatest emits only after all four sources have emitted, then again on every
         * change. The result is true only when all four are non-empty and the password has at
         * least 6 characters. For example, password "12345" with every other field filled gives
         * false.
         */
        public RegisterModel() {
            Observable.combineLatest(RxUtils.toObservable(phone), RxUtils.toObservable(password),
                    RxUtils.toObservable(verificationCode), RxUtils.toObservable(authCode), new Function4<String, String, String, String, Boolean>() {
                @Override
                public Boolean apply(String phone, String password, String verificationCode, String authCode) throws Exception {
                    return !TextUtils.isEmpty(phone)
                            && !TextUtils.isEmpty(password)
                            &&password.length()>=6
                            && !TextUtils.isEmpty(verificationCode)
                            && !TextUtils.isEmpty(authCode);
                }
            }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    registerButtonEnabled.set(true);
                    // Writing the activity field here lets the click handler in initView act on
                    // the latest combined result.
                    isFormValid = aBoolean;
                }
            });
        }

        /**
         * Takes a View, which fits a layout click binding. A valid phone sends the request and
         * starts the countdown at once, without waiting for the server's reply. An invalid phone
         * only shows a toast.
         */
        public void sendSMSButton(View view) {
            if (Validator.isPhone(phone.get())) {
                sendSmsCode(phone.get());
                mTimer.start();
            } else {
                ToastUtil.show("请输入正确的手机号码");
            }
        }
    }

    /**
     * Sends the model's values, not the widget text the click handler checked. The password is
     * MD5-encoded before sending.
     */
    private void register() {
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().register(mRegisterModel.phone.get(), MD5.encode(mRegisterModel.password.get()), mRegisterModel.verificationCode.get(), mRegisterModel.authCode.get()), new OnNextOnError<Response<Object>>() {
            @Override
            public void onNext(Response<Object> objectResponse) {
                // The phone is stored under the "PHONE" key.
                SPUtil.putString(RegisterActivity.this,"PHONE",mRegisterModel.phone.get());
                ToastUtil.show("注册成功");
                // Gets the raw password because login() applies MD5 itself. Passing the encoded
                // value would hash it twice.
                login(mRegisterModel.phone.get(),mRegisterModel.password.get());
                // Closes the login screen that led here, so the back key cannot return to it once
                // MainActivity is open.
                App.getContext().finishActivity(LoginActivity.class);

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
    /**
     * On success, saves the phone under "PHONE", hands the returned user to UserHelper, then opens
     * MainActivity and finishes this screen.
     */
    private void login(final String mobile, String password) {
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().login(mobile, MD5.encode(password)), new OnNextOnError<Response<User>>() {
            @Override
            public void onNext(Response<User> sellerResponse) {
                SPUtil.putString(RegisterActivity.this,"PHONE",mobile);
                UserHelper.getInstance().save(sellerResponse.result);
                startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    private void sendSmsCode(String mobile) {
        // On success, the toast shows the response's errorMsg text as returned.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().sendSmsCode(mobile, 0), new OnNextOnError<Response<Object>>() {
            @Override
            public void onNext(Response<Object> objectResponse) {
                ToastUtil.show(objectResponse.errorMsg);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }
    /**
     * Takes a View, which fits a layout click binding. Opens EnterApplyActivity without passing
     * any data.
     */
    public void submit(View view){
        Intent intent=new Intent(this,EnterApplyActivity.class);
        startActivity(intent);

    }
}
