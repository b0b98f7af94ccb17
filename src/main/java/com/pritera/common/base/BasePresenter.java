package com.pritera.common.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the requests a fragment starts while its view lives; BaseFragment calls destroy when the
 * view goes, which cancels the ones still running.
 */
public class BasePresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    public void addDisposable(Disposable disposable) {
        addSubscription(disposable);
    }

    public void destroy() {
        disposables.clear();
    }
}
