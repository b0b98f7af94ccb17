package com.pritera.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.example.resou.LoadingDialog;
import com.pritera.common.databinding.ActBaseDefaultBinding;
import com.pritera.common.databinding.ViewBaseTitleBinding;
import com.pritera.common.rx.subscribers.LoadingDialogHost;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Activity base of the common module: at most one loading dialog plus a bag of subscriptions,
 * both released in onDestroy. The activity counterpart of BaseFragment.
 * <p>
 * A screen that supplies its content through createContentView (or createView) gets the titled
 * frame: a title bar (back button, title, a row on the right for the screen's actions) over the
 * content, with a refresh layout around the content (off unless a list controller turns it on)
 * and a state view over it. onCreate asks, in this order, for the title (getTitleText, or
 * whichever of getToolbarTitle, getPageTitle or createTitle the screen overrides) and for the
 * content, so the title getter may already add views to the title bar and a subclass may read its
 * views right after super.onCreate. A screen that supplies no content sets its content view
 * itself and the frame stays unused.
 * <p>
 * The title bar binding is reachable under the names the screens use for it (titleBinding,
 * titleBar, titleBarBinding, toolbar, toolbarBinding); the frame under baseBinding.
 */
public class BaseActivity extends AppCompatActivity implements LoadingDialogHost {
	private LoadingDialog loadingDialog;
	public CompositeDisposable disposables = new CompositeDisposable();
	/** The same bag as disposables, under the other names the screens use for it. */
	public CompositeDisposable compositeDisposable = disposables;
	public CompositeDisposable subscriptions = disposables;
	public CompositeDisposable compositeSubscription = disposables;
	public CompositeDisposable rxManager = disposables;
	public ActBaseDefaultBinding baseBinding;
	public ViewBaseTitleBinding titleBinding;
	public ViewBaseTitleBinding titleBar;
	public ViewBaseTitleBinding titleBarBinding;
	public ViewBaseTitleBinding toolbar;
	public ViewBaseTitleBinding toolbarBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseBinding = ActBaseDefaultBinding.inflate(getLayoutInflater());
		titleBinding = ViewBaseTitleBinding.inflate(getLayoutInflater(), baseBinding.titleContainer);
		titleBar = titleBinding;
		titleBarBinding = titleBinding;
		toolbar = titleBinding;
		toolbarBinding = titleBinding;
		baseBinding.refreshLayout.setEnabled(false);
		titleBinding.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		onFrameCreated();

		titleBinding.setTitle(getTitleText());
		View content = createContentView();
		if (content != null) {
			baseBinding.contentView.addView(content, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			setContentView(baseBinding.getRoot());
		}
	}

	/**
	 * Called once the frame and the title bar exist, before the title and the content are asked
	 * for.
	 */
	protected void onFrameCreated() {
	}

	/**
	 * The screen's own content, placed under the title bar; null (the default) for a screen that
	 * sets its content view itself.
	 */
	public View createContentView() {
		return createView();
	}

	public View createView() {
		return null;
	}

	/**
	 * The title shown in the title bar.
	 */
	public String getTitleText() {
		return getToolbarTitle();
	}

	public String getToolbarTitle() {
		return getPageTitle();
	}

	public String getPageTitle() {
		return createTitle();
	}

	public String createTitle() {
		return "";
	}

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

	public void openActivity(Class cls) {
		navigateTo(cls);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		dismissLoading();
		// clear() disposes pending subscriptions but leaves the container usable.
		disposables.clear();
	}
}
