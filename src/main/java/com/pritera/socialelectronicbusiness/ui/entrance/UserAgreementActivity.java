/*
 * Shows the user service agreement by loading a fixed web address into the layout's WebView.
 */
package com.pritera.socialelectronicbusiness.ui.entrance;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityUserAgreementBinding;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;

public class UserAgreementActivity extends BaseActivity {

    private ActivityUserAgreementBinding mBinding;
    /**
     * The agreement page's address, read once when the content view is built.
     */
    private String url = "https://api-shop.example/protocol/userProtocol?id=34";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public String initTitle() {
        return "用户服务协议";
    }

    @Override
    public View initContentView() {
        this.mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_user_agreement, null, false);
        // Loading starts while the content view is built, before onCreate returns.
        mBinding.webView.loadUrl(url);
        return mBinding.getRoot();
    }

}
