/*
 * Shows a static confirmation screen with a fixed title and a layout inflated through data
 * binding, with no data loading or click handling of its own.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityCommitSucceedBinding;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;

public class CommitSucceedActivity extends BaseActivity {

    private ActivityCommitSucceedBinding mBinding;

    @Override
    public String initTitle() {
        return "提交成功";
    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_commit_succeed, null, false);
        return mBinding.getRoot();
    }
}
