/*
 * Confirms that an application was submitted, then moves on by itself after a 5-second countdown.
 * newInstance stores the kind of submission in a static field and starts this screen in a fresh
 * task. initData and the countdown's onFinish both branch on that field. Type 1 goes to login and
 * logs the user out, and every other type opens MainActivity. The back key exits the app only when
 * pressed twice within 2 seconds.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import com.pritera.socialelectronicbusiness.App;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.databinding.ContentSubmittedSuccessfullyBinding;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;
import com.pritera.socialelectronicbusiness.ui.MainActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class SubmittedSuccessfullyActivity extends BaseActivity {
    private ContentSubmittedSuccessfullyBinding mBinding;
    private CountDownTimer mTimer;
    /**
     * Static so the static newInstance can hand the value to the new instance. Values 1, 2 and 3
     * pick the message, and any other value leaves the layout's text as is.
     */
    private static int type;

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context, not
     * an activity. CLEAR_TASK removes the task's earlier screens, so back cannot reach them.
     */
    public static void newInstance(int type1) {
        type = type1;
        Intent intent = new Intent(App.getContext(), SubmittedSuccessfullyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getContext().startActivity(intent);
    }

    @Override
    public String initTitle() {
        return "提交审核";
    }

    @Override
    public View initContentView() {
        this.mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_submitted_successfully, null, false);
        // Runs here because the binding's views exist only after the inflate above.
        initData();
        return mBinding.getRoot();
    }

    private void initData() {
        if (type == 1) {
            mBinding.contentText.setText("入驻申请已提交后台审核");
            mBinding.desHint.setText("1-3个工作日将会有专员联系您");
        } else if (type == 2) {
            mBinding.contentText.setText("个人申请已提交后台审核");
        } else if (type == 3) {
            mBinding.contentText.setText("企业申请已提交后台审核");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCountDownTimer();
    }

    private void initCountDownTimer() {
        // Starts at once with 5000 ms and a 1000 ms tick. With 3400 ms left, integer division
        // shows 3. onDestroy cancels it, so onFinish cannot navigate after the screen is gone.
        mTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                mBinding.countDownTimerText.setText(String.format("%d秒后自动跳转…", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (type == 1) {
                    // The login screen is launched before logout runs.
                    LoginActivity.newInstance();
                    UserHelper.getInstance().logout();
                    finish();
                } else {
                    startActivity(MainActivity.class);
                    finish();
                }
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result=false;
        if (keyCode==KeyEvent.KEYCODE_BACK){
            exitBy2Click();
            result=true;
        }
        return result;
    }
    /**
     * 双击退出函数
     */
    private static Boolean isExit = false;
    /**
     * The first press sets the static flag, shows a toast, and schedules a java.util.Timer task
     * that clears the flag after 2000 ms. A second press while the flag is set cancels the
     * countdown before exiting, so it cannot open another screen.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            ToastUtil.show(getString(R.string.click_back_again) +getString(R.string.app_name));
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {

                @Override

                public void run() {

                    isExit = false; // 取消退出
                    tExit.cancel();

                }

            }, 2000); // 2秒后重置退出标记

        } else {
            if (mTimer != null) {
                mTimer.cancel();
            }
            App.getContext().exit();
        }

    }
}
