/*
 * Base screen that makes the status bar translucent with light-mode icons, inflates the shared
 * stateful layout and fills its title and content area from the subclass. Subclasses supply both
 * through initTitle and initContentView, which run inside this onCreate, so a subclass can use
 * bindings created there once its super.onCreate call returns.
 */
package com.pritera.socialelectronicbusiness.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityBaseStateBinding;

public abstract class StateFulActivity extends NetActivity {

    protected ActivityBaseStateBinding mBaseBinding;

    public abstract String initTitle();

    public abstract View initContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The binding has to exist before the title and content can be put into it.
        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_state);

        mBaseBinding.setTitle(initTitle());

        // The returned view is added here, so subclasses should inflate it without attaching it to
        // a parent.
        mBaseBinding.contentView.addView(initContentView());

        mBaseBinding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickToolbarBack();
            }
        });
    }

    /**
     * Default back action closes the screen; subclasses override this to change it.
     */
    protected void clickToolbarBack() {
        finish();
    }

    public void error() {
        mBaseBinding.stateful.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Only the root view of the given binding is added, into the layout's addView container.
     */
    public void addRightTitleView(ViewDataBinding addView) {
        mBaseBinding.addView.addView(addView.getRoot());
    }

}
