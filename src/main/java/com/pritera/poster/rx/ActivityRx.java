package com.pritera.poster.rx;

import android.app.Activity;
import android.content.Context;

import com.pritera.common.rx.subscribers.BaseSubscriber;
import com.pritera.common.rx.subscribers.LoadingDialogHost;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Runs the poster screens' requests: a request runs on the io scheduler and each reply reaches the
 * subscriber on the main thread through its deliver, failures through its onError. Replies that
 * arrive once the screen (when the context is an Activity) is finishing are dropped.
 * <pre>
 * compositeDisposable.add(ActivityRx.with(this).request(ApiClient.getService().call(), subscriber));
 * </pre>
 * request, subscribe and schedule run a request quietly; requestWithLoading shows the host's
 * loading dialog until the reply or the failure arrives.
 */
public class ActivityRx {
    private final Context context;

    private ActivityRx(Context context) {
        this.context = context;
    }

    public static ActivityRx with(Context context) {
        return new ActivityRx(context);
    }

    public static ActivityRx attach(Activity activity) {
        return new ActivityRx(activity);
    }

    public <T> Disposable request(Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(null, flowable, subscriber);
    }

    public <T> Disposable subscribe(Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(null, flowable, subscriber);
    }

    public <T> Disposable schedule(Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(null, flowable, subscriber);
    }

    public <T> Disposable requestWithLoading(LoadingDialogHost host, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, flowable, subscriber);
    }

    private boolean gone() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    private <T> Disposable run(final LoadingDialogHost host, Flowable<? extends T> flowable,
                               final BaseSubscriber<T> subscriber) {
        if (host != null) {
            host.showLoading();
        }
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResourceSubscriber<T>() {
                    @Override
                    public void onNext(T reply) {
                        if (host != null) {
                            host.dismissLoading();
                        }
                        if (!gone()) {
                            subscriber.deliver(reply);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (host != null) {
                            host.dismissLoading();
                        }
                        if (!gone()) {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (host != null) {
                            host.dismissLoading();
                        }
                    }
                });
    }
}
