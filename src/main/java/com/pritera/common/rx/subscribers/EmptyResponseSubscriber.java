package com.pritera.common.rx.subscribers;

/**
 * Gets every reply in onNext, successful or not, so the screen reads success and errorMsg itself.
 * Only failures of the transport or of parsing go to onError.
 */
public abstract class EmptyResponseSubscriber<T> extends BaseSubscriber<T> {

	@Override
	public final void deliver(T reply) {
		onNext(reply);
	}
}
