/*
 * Shows the operational data screen as a static inflated layout. Its title comes from the
 * launching intent, and no data is loaded or bound here.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityOperationAnalysisBinding;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;

/**
 * 运营数据
 */
public class OperationAnalysisActivity extends BaseActivity{

    private ActivityOperationAnalysisBinding mBinding;


    @Override
    public String initTitle() {
       // Intent.getStringExtra returns null when the caller sets no "title" extra.
       return getIntent().getStringExtra("title");


    }

    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_operation_analysis,null,false);
        return mBinding.getRoot();

    }
}
