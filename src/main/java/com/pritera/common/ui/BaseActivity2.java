package com.pritera.common.ui;

import android.databinding.ViewDataBinding;

/**
 * A screen in the titled frame of BaseActivity (title bar over the screen's own content, which
 * it supplies through createContentView or createView), plus the ways to put the screen's own
 * views on the right of the title bar and to report a failed load.
 */
public abstract class BaseActivity2 extends BaseActivity {

	/**
	 * Adds the binding's root to the right end of the title bar.
	 */
	public void setTitleView(ViewDataBinding binding) {
		titleBinding.rightLayout.addView(binding.getRoot());
	}

	public void setTitleBar(ViewDataBinding binding) {
		setTitleView(binding);
	}

	public void setCustomTitle(ViewDataBinding binding) {
		setTitleView(binding);
	}

	public void setRightView(ViewDataBinding binding) {
		setTitleView(binding);
	}

	public void setTitleRightView(ViewDataBinding binding) {
		setTitleView(binding);
	}

	/**
	 * Shows that loading the page failed.
	 */
	public void error() {
		baseBinding.stateView.show("加载失败", 0);
	}
}
