package com.pritera.socialelectronicbusiness.rx;

import android.databinding.ObservableField;

import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.BaseSubscriber;
import com.pritera.common.rx.subscribers.LoadingDialogHost;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Runs the requests of the screens built on ApiManager. A request runs on the io scheduler; each
 * reply reaches the subscriber on the main thread through its deliver, which picks the hook (see
 * the subscriber classes), and failures of the transport or of parsing reach its onError.
 * <ul>
 * <li>with a host (the screen), the host's loading dialog is shown until the first reply or the
 * error arrives;</li>
 * <li>with showToast, an unsuccessful reply's errorMsg and a transport failure are shown as a
 * toast as well;</li>
 * <li>the returned subscription is added by the screen to its disposables, so leaving the screen
 * cancels the request.</li>
 * </ul>
 * The method names differ only by the screens that call them: execute, request and subscribe run a
 * request quietly; request(host, ...) and the *With* forms show the host's loading dialog.
 */
public class RequestHelper {

    private RequestHelper() {
    }

    public static <T> Disposable execute(Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(null, false, flowable, subscriber);
    }

    public static <T> Disposable request(Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(null, false, flowable, subscriber);
    }

    public static <T> Disposable subscribe(Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(null, false, flowable, subscriber);
    }

    public static <T> Disposable request(boolean showToast, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(null, showToast, flowable, subscriber);
    }

    public static <T> Disposable request(LoadingDialogHost host, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, false, flowable, subscriber);
    }

    public static <T> Disposable request(LoadingDialogHost host, boolean showToast, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, showToast, flowable, subscriber);
    }

    public static <T> Disposable requestWithLoading(LoadingDialogHost host, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, false, flowable, subscriber);
    }

    public static <T> Disposable requestWithLoading(LoadingDialogHost host, boolean showToast, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, showToast, flowable, subscriber);
    }

    public static <T> Disposable requestWithDialog(LoadingDialogHost host, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, false, flowable, subscriber);
    }

    public static <T> Disposable requestWithContext(LoadingDialogHost host, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, false, flowable, subscriber);
    }

    public static <T> Disposable requestWithFragment(LoadingDialogHost host, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, false, flowable, subscriber);
    }

    public static <T> Disposable subscribeWithContext(LoadingDialogHost host, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, false, flowable, subscriber);
    }

    public static <T> Disposable subscribeWithActivity(LoadingDialogHost host, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, false, flowable, subscriber);
    }

    public static <T> Disposable subscribeWithLoading(LoadingDialogHost host, boolean showToast, Flowable<? extends T> flowable, BaseSubscriber<T> subscriber) {
        return run(host, showToast, flowable, subscriber);
    }

    private static <T> Disposable run(final LoadingDialogHost host, final boolean showToast,
                                      Flowable<? extends T> flowable, final BaseSubscriber<T> subscriber) {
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
                        if (showToast && reply instanceof Response && !((Response) reply).success) {
                            ToastUtil.show(((Response) reply).errorMsg);
                        }
                        subscriber.deliver(reply);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (host != null) {
                            host.dismissLoading();
                        }
                        if (showToast) {
                            ToastUtil.show(e);
                        }
                        subscriber.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (host != null) {
                            host.dismissLoading();
                        }
                    }
                });
    }

    /**
     * Emits the field's current text (an unset field counts as ""), then every new text set on it,
     * so a combineLatest over several fields has a value from the start.
     */
    public static Observable<String> toObservable(final ObservableField<String> field) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(textOf(field));
                final android.databinding.Observable.OnPropertyChangedCallback callback =
                        new android.databinding.Observable.OnPropertyChangedCallback() {
                            @Override
                            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                                emitter.onNext(textOf(field));
                            }
                        };
                field.addOnPropertyChangedCallback(callback);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        field.removeOnPropertyChangedCallback(callback);
                    }
                });
            }
        });
    }

    public static Observable<String> fromField(ObservableField<String> field) {
        return toObservable(field);
    }

    private static String textOf(ObservableField<String> field) {
        String text = field.get();
        return text == null ? "" : text;
    }
}
