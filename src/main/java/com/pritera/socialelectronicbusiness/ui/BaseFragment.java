/*
 * Base for the app's fragments: it owns one non-cancelable loading dialog that callers show and
 * dismiss through the IFDialog methods. It also holds a CompositeDisposable that subclasses add Rx
 * subscriptions to, and onDestroy releases both, so subscriptions stored there stop with the
 * fragment.
 */
package com.pritera.socialelectronicbusiness.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.example.resou.LoadingDialog;
import com.pritera.socialelectronicbusiness.rx.subscribers.IFDialog;

import io.reactivex.disposables.CompositeDisposable;

public class BaseFragment extends Fragment implements IFDialog {

    /**
     * Set only between showLoadingDialog and dismissal, so a second show call while it is set does
     * nothing.
     */
    private LoadingDialog mLoadingDialog;

    public CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());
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
                // while that Activity is finishing. The field is cleared below in every case.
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

    public void startActivity(Class clazz) {
        Context context = getContext();
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        dismissLoadingDialog();
        mDisposables.clear();
    }

}
