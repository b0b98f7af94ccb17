/*
 * Runs a Flowable request on the io scheduler and delivers its items on the main thread to an
 * OnNext listener. The listener is wrapped in a QuietSubscriber, or in a ProgressSubscriber when a
 * dialog is given. The subscriber itself is returned as the Disposable for the caller to keep and
 * dispose. toObservable turns a data-binding field into an Observable of its non-null values.
 */
package com.pritera.socialelectronicbusiness.rx;

import android.databinding.ObservableField;

import com.pritera.socialelectronicbusiness.rx.subscribers.IFDialog;
import com.pritera.socialelectronicbusiness.rx.subscribers.OnNext;
import com.pritera.socialelectronicbusiness.rx.subscribers.ProgressSubscriber;
import com.pritera.socialelectronicbusiness.rx.subscribers.QuietSubscriber;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler, hands the reply to the listener on the main thread through
 * QuietSubscriber (no dialog) or ProgressSubscriber (loading dialog), and returns the subscription.
 */
public class RxUtils {

    private RxUtils() {
    }

    public static <T> Disposable rx(Flowable<T> flowable, OnNext<? super T> onNext) {
        return subscribe(flowable, new QuietSubscriber<T>(onNext));
    }

    public static <T> Disposable rx(boolean showToast, Flowable<T> flowable, OnNext<? super T> onNext) {
        return subscribe(flowable, new QuietSubscriber<T>(showToast, onNext));
    }

    /**
     * The dialog is handed to ProgressSubscriber, which decides when it is shown and dismissed.
     */
    public static <T> Disposable rx(IFDialog dialog, Flowable<T> flowable, OnNext<? super T> onNext) {
        return subscribe(flowable, new ProgressSubscriber<T>(dialog, onNext));
    }

    public static <T> Disposable rx(IFDialog dialog, boolean showToast, Flowable<T> flowable, OnNext<? super T> onNext) {
        return subscribe(flowable, new ProgressSubscriber<T>(dialog, showToast, onNext));
    }

    /**
     * Every rx overload ends here. subscribeOn moves the request work to the io pool, and
     * observeOn brings each callback back to the main thread, where views may be touched.
     * subscribeWith returns the same subscriber, so disposing the result cancels the request.
     * ProgressSubscriber fits the parameter because it is a QuietSubscriber.
     */
    private static <T> Disposable subscribe(Flowable<T> flowable, QuietSubscriber<T> subscriber) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    /**
     * Emits the field's current value, then every new value set on it. Null values are skipped.
     */
    public static <T> Observable<T> toObservable(final ObservableField<T> field) {
        // Unlike RequestHelper.toObservable, which turns null into "", this skips a null value
        // entirely, so a combineLatest over two such fields emits nothing until both hold a
        // non-null value.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
                T initial = field.get();
                if (initial != null) {
                    emitter.onNext(initial);
                }
                final android.databinding.Observable.OnPropertyChangedCallback callback =
                        new android.databinding.Observable.OnPropertyChangedCallback() {
                            @Override
                            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                                T value = field.get();
                                if (value != null) {
                                    emitter.onNext(value);
                                }
                            }
                        };
                field.addOnPropertyChangedCallback(callback);
                // Disposing the subscription removes the callback, so the field holds no reference
                // to the emitter afterwards.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        field.removeOnPropertyChangedCallback(callback);
                    }
                });
            }
        });
    }
}
