/*
 * Lets the user submit an authorization code to upgrade their account. submit sends the typed code
 * through the HTTP helper; when the response comes back as a match it toasts, returns RESULT_OK
 * with extra "type" 1 and finishes. Errors and mismatches leave the screen open with no message.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.data.DataManager;
import com.pritera.socialelectronicbusiness.data.net.Response;
import com.pritera.socialelectronicbusiness.databinding.ActivityUpgradeBinding;
import com.pritera.socialelectronicbusiness.rx.RxUtils;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNextOnErrorNoMatch;
import com.pritera.socialelectronicbusiness.ui.StateFulActivity;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

/**
 * @Description: 升级界面
 */
public class UpgradeActivity extends StateFulActivity {

    private ActivityUpgradeBinding mBinding;

    @Override
    public String initTitle() {
        return "身份升级";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_upgrade, null, false);
        return mBinding.getRoot();
    }

    public void submit(View view){
        // The emptiness check is on the raw text, so a code of only spaces passes and is sent
        // untrimmed.
        if (!TextUtils.isEmpty(mBinding.etCode.getText())){
            mDisposables.add(RxUtils.rx(this, DataManager.getInstance().getHttpHelper()
                    .upGrade(mBinding.etCode.getText().toString())
                    , new OnNextOnErrorNoMatch<Response<Object>>() {
                        @Override
                        public void onNext(Response<Object> response) {
                            ToastUtil.show("升级成功");
                            // The caller receives "type" 1 in the result intent alongside
                            // RESULT_OK.
                            Intent data = new Intent();
                            data.putExtra("type",1);
                            setResult(RESULT_OK,data);
                            finish();
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                        @Override
                        public void notMatch(Response<Object> response) {

                        }
                    }));
        }else {
            ToastUtil.show("请输入授权码");
        }

    }
}
