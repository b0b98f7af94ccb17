/*
 * Same setup as StateFulActivity, but with the swipe layout: the status bar is made translucent
 * with light icons, and the subclass's title and content view are placed in the shared layout. It
 * has no error() or addRightTitleView, so subclasses work with mBaseBinding directly for those.
 */
package com.pritera.socialelectronicbusiness.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityBaseSwipeBinding;

/**
 * 可下拉刷新的StateFull页面
 */
public abstract class SwipeStateFulActivity extends NetActivity {

    protected ActivityBaseSwipeBinding mBaseBinding;

    /**
     * Called once during onCreate, before the back listener is attached.
     */
    public abstract View initContentView();

    public abstract String initTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_swipe);

        mBaseBinding.setTitle(initTitle());

        mBaseBinding.contentView.addView(initContentView());

        mBaseBinding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToolbarBack();
            }
        });
    }

    /**
     * Override to change what the toolbar back button does; by default it closes the screen.
     */
    protected void clickToolbarBack() {
        finish();
    }

}
