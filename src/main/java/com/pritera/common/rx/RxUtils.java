package com.pritera.common.rx;

import android.app.Activity;

import com.pritera.common.rx.subscribers.BaseSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Runs requests for one activity: the request runs on the io scheduler and its replies reach the
 * subscriber's hooks on the main thread. Replies that arrive after the activity started finishing
 * are dropped.
 * <pre>
 * disposables.add(RxUtils.with(this).subscribe(service.call(), new EmptyResponseSubscriber() {...}));
 * </pre>
 */
public class RxUtils {
	private final Activity activity;

	private RxUtils(Activity activity) {
		this.activity = activity;
	}

	public static RxUtils with(Activity activity) {
		return new RxUtils(activity);
	}

	public <T> Disposable subscribe(Flowable<? extends T> flowable, final BaseSubscriber<T> subscriber) {
		return flowable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new ResourceSubscriber<T>() {
					@Override
					public void onNext(T reply) {
						if (!activity.isFinishing()) {
							subscriber.deliver(reply);
						}
					}

					@Override
					public void onError(Throwable e) {
						if (!activity.isFinishing()) {
							subscriber.onError(e);
						}
					}

					@Override
					public void onComplete() {
					}
				});
	}
}
