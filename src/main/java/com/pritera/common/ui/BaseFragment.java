/*
 * Fragment base that holds at most one non-cancelable loading dialog and a CompositeDisposable for
 * subscriptions; onDestroy dismisses the dialog and clears the disposables.
 */
package com.pritera.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.example.resou.LoadingDialog;
import com.pritera.common.rx.subscribers.LoadingDialogHost;

import io.reactivex.disposables.CompositeDisposable;

public class BaseFragment extends Fragment implements LoadingDialogHost {
	private LoadingDialog loadingDialog;
	public CompositeDisposable disposables = new CompositeDisposable();

	@Override
	public void showLoading() {
		// A call while a dialog is held does nothing, so repeated calls show one dialog; a freshly
		// built dialog is not yet showing, so show always runs here.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(getActivity());
			loadingDialog.setCancelable(false);
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
		}
	}

	@Override
	public void dismissLoading() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				// The dialog is dismissed only when the base context behind its context is an
				// Activity that is not finishing.
				Context baseContext = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
				if (baseContext instanceof Activity) {
					if (!((Activity) baseContext).isFinishing()) {
						loadingDialog.dismiss();
					}
				}
			}
			// This is cleared even when dismiss was skipped, so the next showLoading builds a new
			// dialog.
			loadingDialog = null;
		}
	}

	public void navigateTo(Class cls) {
		Context context = getContext();
		context.startActivity(new Intent(context, cls));
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		dismissLoading();
		// clear disposes every held subscription but leaves the composite usable.
		disposables.clear();
	}
}
