package com.pritera.socialelectronicbusiness.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityBaseBinding;

/**
 * Base screen with a toolbar title, a back button, an area for extra title views and the
 * subclass's own content view.
 */
public abstract class BaseActivity extends NetActivity {

    protected ActivityBaseBinding mBaseBinding;

    /**
     * Called from onCreate, before the subclass's own onCreate body runs.
     */
    public abstract String initTitle();

    /**
     * Called from onCreate after the title is set, so it may call addRightTitleView.
     */
    public abstract View initContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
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

    /**
     * Puts the binding's root into the right side of the toolbar. Valid from initContentView on.
     */
    public void addRightTitleView(ViewDataBinding addView) {
        mBaseBinding.addView.addView(addView.getRoot());
    }
}
