package com.pritera.common.rx.subscribers;

/**
 * A screen that can show and take down one blocking loading dialog while a request runs.
 * Screens name the take-down hideLoading or dismissLoading; dismissLoading is the one request
 * helpers call, and by default it hands over to hideLoading.
 */
public interface LoadingDialogHost {
	void showLoading();

	default void dismissLoading() {
		hideLoading();
	}

	default void hideLoading() {
	}
}
