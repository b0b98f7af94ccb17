/*
 * Account info screen whose data-bound Presenter opens either the bind setting screen or the
 * change password screen.
 */
package com.pritera.socialelectronicbusiness.ui.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ContentAccountInfoBinding;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;

/**
 * 账户信息
 */
public class AccountInfoActivity extends BaseActivity {
    private ContentAccountInfoBinding mBinding;

    @Override
    public String initTitle() {
        return "账户信息";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_account_info, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's click handlers call into this Presenter, so it is set in onCreate, before
        // the user can tap anything.
        mBinding.setPresenter(new Presenter());
    }

    /**
     * Each method takes the clicked View so the layout can bind it directly as a click handler;
     * the view itself is not used.
     */
    public class Presenter {
        public void bindSetting(View view) {
            startActivity(BindSettingActivity.class);
        }

        public void changePassword(View view) {
            startActivity(ChangePasswordActivity.class);
        }
    }
}
