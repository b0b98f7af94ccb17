package com.pritera.common.rx.subscribers;

/**
 * A screen that can show and take down one blocking loading dialog while a request runs.
 */
public interface LoadingDialogHost {
	void showLoading();

	void dismissLoading();
}
