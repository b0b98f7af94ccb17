package com.pritera.common.rx.subscribers;

/**
 * Gets only the replies the server marked successful, in onNext. Unsuccessful replies reach no
 * hook (the request helper toasts their message when asked to).
 */
public abstract class ResponseNextSubscriber<T> extends BaseSubscriber<T> {

	@Override
	public final void deliver(T reply) {
		if (isSuccess(reply)) {
			onNext(reply);
		}
	}
}
