/*
 * Base for activities that make network calls: it owns one non-cancelable loading dialog behind
 * the IFDialog methods and a CompositeDisposable for Rx subscriptions. onDestroy releases both.
 * While the dialog is showing, the back key closes it instead of reaching the superclass handler.
 */
package com.pritera.socialelectronicbusiness.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;

import com.example.resou.LoadingDialog;
import com.pritera.socialelectronicbusiness.rx.subscribers.IFDialog;

import io.reactivex.disposables.CompositeDisposable;

public abstract class NetActivity extends StoreActivity implements IFDialog {

    private LoadingDialog mLoadingDialog;

    public CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                // The dialog's context is unwrapped to find its Activity, and dismiss is skipped
                // while that Activity is finishing. The field is still cleared.
                Context context = ((ContextWrapper) mLoadingDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    if (!((Activity) context).isFinishing()) {
                        mLoadingDialog.dismiss();
                    }
                }
            }
            mLoadingDialog = null;
        }
    }

    @Override
    public void startActivity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        dismissLoadingDialog();
        mDisposables.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back only dismisses the dialog while it is showing; otherwise the key goes to
        // StoreActivity. Subclasses that override onKeyDown without calling super lose this
        // behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && mLoadingDialog != null && mLoadingDialog.isShowing()) {
            dismissLoadingDialog();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
