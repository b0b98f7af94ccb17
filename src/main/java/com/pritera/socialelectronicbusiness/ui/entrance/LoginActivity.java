/*
 * Shows a phone-and-password login screen, prefilled with the phone saved under "PHONE" by the
 * last successful login. LoginModel combines the phone, password and checkbox fields into
 * loginButtonEnabled, which the layout binds to the login button. A click on login, or Done on the
 * password keyboard while the button is enabled, requires the agreement radio button to be
 * checked. It then sends the phone and the MD5 of the password; on success it stores the phone and
 * user and opens MainActivity. A keyboard watcher slides the form up and down, and the back key
 * needs two presses within two seconds to exit the app.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.App;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ContentLoginBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnError;
import com.pritera.socialelectronicbusiness.ui.MainActivity;
import com.pritera.socialelectronicbusiness.ui.NetActivity;
import com.pritera.socialelectronicbusiness.utils.MD5;
import com.pritera.socialelectronicbusiness.utils.SPUtil;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.pritera.socialelectronicbusiness.view.SoftKeyboardStateWatcher;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends NetActivity {

    /**
     * Static, so it is shared by every LoginActivity instance; the Timer thread in exitBy2Click
     * resets it.
     */
    private static Boolean isExit = false;
    private ContentLoginBinding mBinding;
    private LoginModel mLoginModel;
    /**
     * Also serve as state: a non-null up animator means the slide-up already ran, and each
     * keyboard callback nulls the other one, so open and close animations alternate and repeated
     * open or close events do not restart them.
     */
    private ObjectAnimator valueAnimatorUp, valueAnimatorDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        QMUIStatusBarHelper.translucent(this);
        // 状态栏字体颜色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // content view
        mBinding = DataBindingUtil.setContentView(this, R.layout.content_login);
        initView();
    }

    /**
     * Clears the stored user before showing the login screen. The activity is started from the
     * application context, so FLAG_ACTIVITY_NEW_TASK is required because there is no calling
     * activity task.
     */
    public static void newInstance() {
        UserHelper.getInstance().logout();
        Intent intent = new Intent(App.getContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    private void initView() {
        mLoginModel = new LoginModel();
        String phone = SPUtil.getString(this, "PHONE");
        mLoginModel.phone.set(phone);
        // An empty password keeps loginButtonEnabled false until the user types one.
        mLoginModel.password.set("");
        mLoginModel.checkButton.set(true);
        mBinding.setViewModel(mLoginModel);

        // 监听软键盘，点击完成操作
        mBinding.passwordEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //按下完成按钮，调用登录操作
                if (actionId == EditorInfo.IME_ACTION_DONE && mBinding.login.isEnabled()) {
                    mBinding.login.performClick();
                }
                return false;
            }
        });

        // 登录
        mBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked state of the radio button, not LoginModel.checkButton, decides
                // whether login proceeds.
                if (mBinding.radioButton.isChecked()) {
                    login();
                } else {
                    ToastUtil.show("请勾选用户服务协议");
                }
            }
        });
        // 注册
        mBinding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RegisterActivity.class);
            }
        });

        // 忘记密码
        mBinding.forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ForgetPasswordActivity.class);
            }
        });

        //设置下划线
        SpannableString spannableString = new SpannableString(mBinding.link.getText().toString());
        // The span runs from 0 to the full text length, so the whole link text is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, mBinding.link.getText().toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.link.setText(spannableString);
        // 查看用户协议
        mBinding.link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(UserAgreementActivity.class);
            }
        });


        // 软键盘弹起
        SoftKeyboardStateWatcher stateWatcher = new SoftKeyboardStateWatcher(mBinding.loginRootLayout, this);
        stateWatcher.addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                if (valueAnimatorUp == null) {
                    // Slides the form 200 px up over 200 ms. The up and down animators both target
                    // translationY on the same view, so each one moves the form from wherever the
                    // other left it.
                    valueAnimatorUp = ObjectAnimator.ofFloat(mBinding.loginLayout, "translationY", -200);
                    valueAnimatorUp.setDuration(200);
                    valueAnimatorUp.start();
                    valueAnimatorDown = null;
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (valueAnimatorDown == null) {
                    valueAnimatorDown = ObjectAnimator.ofFloat(mBinding.loginLayout, "translationY", 0);
                    valueAnimatorDown.setDuration(200);
                    valueAnimatorDown.start();
                    valueAnimatorUp = null;
                }
            }
        });
    }


    private void login() {
        // The password is sent only as its MD5 hash. The subscription is added to mDisposables,
        // which NetActivity holds.
        mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper().login(
                mLoginModel.phone.get(),
                MD5.encode(mLoginModel.password.get())),

                new OnNextOnError<Response<User>>() {
                    @Override
                    public void onNext(Response<User> sellerResponse) {
                        // The phone is saved only after a successful response, so a failed attempt
                        // leaves the previously saved number in place.
                        SPUtil.putString(LoginActivity.this, "PHONE", mLoginModel.phone.get());
                        UserHelper.getInstance().save(sellerResponse.result);
                        startActivity(MainActivity.class);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (returns true), so the default back handling never finishes
        // this screen. Other keys return false without calling super.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            exitBy2Click(); //调用双击退出函数
        }
        return result;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // Example: the first press sets isExit and shows the toast. A second press within 2000 ms
        // finds isExit true and calls App exit. If no second press comes, the timer task clears
        // the flag and cancels its own Timer, which ends that Timer's thread.
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtil.show(getString(R.string.click_back_again) + getString(R.string.app_name));
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            App.getContext().exit();
        }
    }

    /**
     * An inner class so its observers can write loginButtonEnabled and the layout can bind its
     * public fields.
     */
    public class LoginModel {
        //手机号码
        public ObservableField<String> phone = new ObservableField<>();
        //密码
        public ObservableField<String> password = new ObservableField<>();

        /**
         * Java runs field initializers before the constructor body wherever they appear, so
         * checkButton and loginButtonEnabled below already exist when this subscription is made.
         */
        public LoginModel() {
            //登录button
            Observable.combineLatest(
                    RxUtils.toObservable(phone),
                    RxUtils.toObservable(password),
                    RxUtils.toObservable(checkButton),
                    new Function3<String, String, Boolean, Boolean>() {
                        @Override
                        public Boolean apply(String mobile, String password, Boolean checked) throws Exception {
                            // checked is ignored: phone "a" with password "" gives false, and "a"
                            // with "b" gives true whatever the checkbox state.
                            return !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(password);
                        }
                    }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean ok) throws Exception {
                    loginButtonEnabled.set(ok);
                }
            });
        }

        //协议选择框
        public ObservableField<Boolean> checkButton = new ObservableField<>();
        //登录button是否enable
        public ObservableBoolean loginButtonEnabled = new ObservableBoolean(false);

    }

}
