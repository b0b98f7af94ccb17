/*
 * Confirmation screen shown after a withdrawal is submitted. On create it posts a CloseEvent on
 * the event bus for any screen subscribed to that event type. Its back handler, bound into the
 * layout, finishes only this screen.
 */
package com.pritera.socialelectronicbusiness.ui.manage.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.common.rx.RxBus;
import com.pritera.common.ui.BaseActivity;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawSubmitBinding;
import com.pritera.socialelectronicbusiness.rx.AppEvents;

/**
 * 申请已提交
 */

public class WithdrawSubmitActivity extends BaseActivity {

    private ActivityWithdrawSubmitBinding binding;

    @Override
    public String getPageTitle() {
        return "提现申请已提交";
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_withdraw_submit, null, false);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's back action calls this handler, so it has to be set before the user can
        // tap.
        binding.setHandler(new BackHandler());
        postSubmitEvent();
    }

    private void postSubmitEvent() {
        // Posted once per creation, so recreating the activity, for example on rotation, posts it
        // again.
        RxBus.getDefault().post(new AppEvents.CloseEvent());
    }

    public class BackHandler {
        public void back(View view) {
            finish();
        }
    }
}
