package com.pritera.common.rx.subscribers;

import com.pritera.common.net.Response;

/**
 * Callback for one request run by a request helper (RequestHelper, RxUtils). The helper subscribes
 * to the request itself and hands every reply to deliver, which picks the hook it reaches; failures
 * of the transport or of parsing go to onError.
 */
public abstract class BaseSubscriber<T> {

	public abstract void onNext(T t);

	public void onError(Throwable e) {
	}

	/**
	 * Hands one reply to the hooks. This base passes every reply to onNext.
	 */
	public void deliver(T reply) {
		onNext(reply);
	}

	/**
	 * True for a Response the server marked successful.
	 */
	protected static boolean isSuccess(Object reply) {
		return reply instanceof Response && ((Response) reply).success;
	}
}
