package com.pritera.common.ui;

import com.pritera.common.databinding.ActBaseDefaultBinding;

/**
 * BaseActivity2 for a screen that is one list: the screen hands baseBinding.refreshLayout (also
 * reachable as listBinding.refreshLayout) and its RecyclerView to a ListController, which turns
 * pull-to-refresh on.
 */
public abstract class BaseListActivity extends BaseActivity2 {
	public ActBaseDefaultBinding listBinding;

	@Override
	protected void onFrameCreated() {
		listBinding = baseBinding;
	}
}
