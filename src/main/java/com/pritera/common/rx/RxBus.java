package com.pritera.common.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Process-wide event bus of the common module. post delivers an event, on the posting thread, to
 * every consumer subscribed to its class. getDefault and getInstance return the same bus, and
 * subscribe and observe do the same thing.
 */
public class RxBus {
	private static volatile RxBus sInstance;

	private final FlowableProcessor<Object> mBus = PublishProcessor.create().toSerialized();

	private RxBus() {
	}

	public static RxBus getDefault() {
		if (sInstance == null) {
			synchronized (RxBus.class) {
				if (sInstance == null) {
					sInstance = new RxBus();
				}
			}
		}
		return sInstance;
	}

	public static RxBus getInstance() {
		return getDefault();
	}

	public void post(Object event) {
		mBus.onNext(event);
	}

	/**
	 * Dispose the returned subscription to stop receiving events.
	 */
	public <T> Disposable subscribe(Class<T> eventType, Consumer<T> consumer) {
		return mBus.ofType(eventType).subscribe(consumer);
	}

	public <T> Disposable observe(Class<T> eventType, Consumer<T> consumer) {
		return subscribe(eventType, consumer);
	}
}
