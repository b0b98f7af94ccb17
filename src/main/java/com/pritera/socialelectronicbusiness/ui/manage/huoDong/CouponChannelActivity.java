/*
 * Lets the user pick one coupon distribution channel from a radio group and hands it back to the
 * screen that opened it. createView inflates the layout and then wires the listeners. Each change
 * of the checked button records that button's text and maps its id to a channel number from 1 to
 * 12. The confirm button wraps the current number and text in an intent built by NewCouponActivity
 * and finishes with RESULT_OK. If the user confirms without changing the selection, the field
 * defaults below are returned as they are.
 */
package com.pritera.socialelectronicbusiness.ui.manage.huoDong;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.CouponChannelBinding;

/**
 * 优惠券的投放渠道
 */
public class CouponChannelActivity extends BaseActivity2 {

    private CouponChannelBinding binding;
    /**
     * Sent unchanged when confirm is pressed before any check change, so these two must describe
     * the same channel.
     */
    private int channelId = 1;
    private String channelName = "首页领取";

    public static Intent createIntent(Context context) {
        return new Intent(context, CouponChannelActivity.class);
    }

    @Override
    public String getPageTitle() {
        return "投放渠道";
    }

    @Override
    public View createView() {
        // initView must run only after this assignment, because it dereferences binding to reach
        // the radio group and button.
        binding = DataBindingUtil.inflate(LayoutInflater.from(CouponChannelActivity.this)
                , R.layout.activity_coupon_channel, null, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        //渠道
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // The name is taken from the button's own label, so the returned text always
                // matches what the user saw.
                channelName = radioButton.getText().toString();
                // An id not listed here leaves channelId at its previous value, although
                // channelName has already been updated from the new button.
                switch (checkedId) {
                    case R.id.acc_rb1:
                        channelId = 1;
                        break;
                    case R.id.acc_rb2:
                        channelId = 2;
                        break;
                    case R.id.acc_rb3:
                        channelId = 3;
                        break;
                    case R.id.acc_rb4:
                        channelId = 4;
                        break;
                    case R.id.acc_rb5:
                        channelId = 5;
                        break;
                    case R.id.acc_rb6:
                        channelId = 6;
                        break;
                    case R.id.acc_rb7:
                        channelId = 7;
                        break;
                    case R.id.acc_rb8:
                        channelId = 8;
                        break;
                    case R.id.acc_rb9:
                        channelId = 9;
                        break;
                    case R.id.acc_rb10:
                        channelId = 10;
                        break;
                    case R.id.acc_rb11:
                        channelId = 11;
                        break;
                    case R.id.acc_rb12:
                        channelId = 12;
                        break;
                }
            }
        });
        //完成领取
        binding.btnConfirm.setOnClickListener(view -> {
            returnResult(view);
        });
    }

    private void returnResult(View view) {
        // The channel id and name reach the caller through this intent's extras, and finish() then
        // returns to the caller.
        setResult(RESULT_OK, NewCouponActivity.createIntentWithTypeAndChannel(this, channelId, channelName));
        finish();
    }
}
