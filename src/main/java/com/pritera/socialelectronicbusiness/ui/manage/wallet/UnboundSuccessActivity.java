/*
 * Confirms that a bank account was bound or unbound, then closes itself. The "type" extra (8 bind,
 * 9 unbind) chooses the title and result text, and onCreate posts "UnboundSuccess" on RxBus. A
 * 5-second countdown then finishes the activity.
 */
package com.pritera.socialelectronicbusiness.ui.manage.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.common.rx.RxBus;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityUnboundSuccessBinding;

public class UnboundSuccessActivity extends BaseActivity2 {

    public ActivityUnboundSuccessBinding binding;
    private CountDownTimer timer;

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_unbound_success, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any other value, including the default 0, leaves title and text as the layout defines
        // them.
        int type = intent.getIntExtra("type", 0);
        if (type == 8) {
            titleBar.setTitle("绑定成功界面");
            binding.resultText.setText("绑定成功");
        } else if (type == 9) {
            titleBar.setTitle("解绑成功界面");
            binding.resultText.setText("解绑成功");
        }
        createCountDown();
        //发送消息
        RxBus.getDefault().post("UnboundSuccess");
        timer.start();
    }
    private void createCountDown() {
        // 5000 ms total, ticking each 1000 ms; 4200 ms left shows "4S秒后自动跳转…".
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.countdownText.setText(String.format("%dS", millisUntilFinished / 1000) + "秒后自动跳转…");
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Cancels so onFinish cannot call finish after destruction.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String getTitleText() {
        return "解绑成功界面";
    }
}
