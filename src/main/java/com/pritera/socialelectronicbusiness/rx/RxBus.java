package com.pritera.socialelectronicbusiness.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Process-wide event bus. post delivers an event, on the posting thread, to every consumer
 * registered for its class (see {@link Event}).
 */
public class RxBus {

    private static volatile RxBus sInstance;

    private final FlowableProcessor<Object> mBus = PublishProcessor.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * Dispose the returned subscription to stop receiving events.
     */
    public <T> Disposable register(Class<T> eventType, Consumer<T> consumer) {
        return mBus.ofType(eventType).subscribe(consumer);
    }
}
