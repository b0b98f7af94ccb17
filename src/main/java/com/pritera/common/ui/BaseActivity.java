package com.pritera.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.example.resou.LoadingDialog;
import com.pritera.common.rx.subscribers.LoadingDialogHost;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Activity base of the common module: at most one loading dialog plus a bag of subscriptions,
 * both released in onDestroy. The activity counterpart of BaseFragment.
 */
public class BaseActivity extends AppCompatActivity implements LoadingDialogHost {
	private LoadingDialog loadingDialog;
	public CompositeDisposable disposables = new CompositeDisposable();

	@Override
	public void showLoading() {
		// Only one dialog at a time; repeated calls do nothing while one is held.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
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
				// Dismissal is skipped while the activity is finishing; the reference is dropped
				// either way.
				Context baseContext = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
				if (baseContext instanceof Activity) {
					if (!((Activity) baseContext).isFinishing()) {
						loadingDialog.dismiss();
					}
				}
			}
			loadingDialog = null;
		}
	}

	public void navigateTo(Class cls) {
		startActivity(new Intent(this, cls));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoading();
		// clear() disposes pending subscriptions but leaves the container usable.
		disposables.clear();
	}
}
