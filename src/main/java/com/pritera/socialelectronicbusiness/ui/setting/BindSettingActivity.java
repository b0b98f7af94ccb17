/*
 * Bind setting screen that shows the phone number saved under the PHONE preference and, through
 * its data-bound Presenter, opens BindPhoneActivity to change it.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ContentBindSettingBinding;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;
import com.pritera.socialelectronicbusiness.utils.SPUtil;

/**
 * 绑定设置
 */

public class BindSettingActivity extends BaseActivity {
    private ContentBindSettingBinding mBinding;

    @Override
    public String initTitle() {
        return "绑定设置";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_bind_setting, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.setPresenter(new Presenter());
        // The number is read only in onCreate, so a change made in BindPhoneActivity appears here
        // only when this screen is created again.
        mBinding.setPhone(SPUtil.getString(this,"PHONE"));
    }

    public class Presenter {
        public void bindPhone(View view) {
            startActivity(BindPhoneActivity.class);
        }
    }
}
