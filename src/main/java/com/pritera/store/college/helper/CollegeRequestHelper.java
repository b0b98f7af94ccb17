package com.pritera.store.college.helper;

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
 * Runs the college screens' requests: a request runs on the io scheduler and each reply reaches
 * the subscriber on the main thread through its deliver (which picks the hook), a failure of the
 * transport or of parsing its onError. Replies that arrive after the screen (the context given to
 * with) started finishing are dropped. The forms with a host show the host's loading dialog until
 * the first reply or the failure. The screen adds the returned subscription to its disposables, so
 * leaving the screen cancels the request.
 * <pre>
 * disposables.add(CollegeRequestHelper.with(context).request(CourseApi.getService().getCategoryList(), subscriber));
 * </pre>
 * request and execute, and with and getInstance, are the same thing under the names the screens use.
 */
public class CollegeRequestHelper {
    private final Context context;

    private CollegeRequestHelper(Context context) {
        this.context = context;
    }

    public static CollegeRequestHelper with(Context context) {
        return new CollegeRequestHelper(context);
    }

    public static CollegeRequestHelper getInstance(Context context) {
        return with(context);
    }

    public <T> Disposable request(Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(null, flowable, subscriber);
    }

    public <T> Disposable execute(Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(null, flowable, subscriber);
    }

    /** Shows the host's loading dialog while the request runs. */
    public <T> Disposable request(LoadingDialogHost host, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, flowable, subscriber);
    }

    public <T> Disposable requestWithHost(LoadingDialogHost host, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, flowable, subscriber);
    }

    private <T> Disposable run(final LoadingDialogHost host, Flowable<? extends T> flowable, final BaseSubscriber<T> subscriber) {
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
                        if (!finishing()) {
                            subscriber.deliver(reply);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (host != null) {
                            host.dismissLoading();
                        }
                        if (!finishing()) {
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

    private boolean finishing() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
