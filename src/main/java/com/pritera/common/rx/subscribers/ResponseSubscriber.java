package com.pritera.common.rx.subscribers;

/**
 * Splits replies: a reply the server marked successful goes to onNext (whose default passes it on
 * to onSuccess), any other reply to onFailure. T is the reply type, e.g. Response&lt;Page&lt;Job&gt;&gt;.
 * <p>
 * Screens name the failure hook differently; each of those names is a step of one chain that
 * starts at onFailure, so whichever one a screen overrides is called once per failed reply.
 */
public abstract class ResponseSubscriber<T> extends BaseSubscriber<T> {

	@Override
	public final void deliver(T reply) {
		if (isSuccess(reply)) {
			onNext(reply);
		} else {
			onFailure(reply);
		}
	}

	@Override
	public void onNext(T t) {
		onSuccess(t);
	}

	public void onSuccess(T t) {
	}

	public void onFailure(T t) {
		onFailed(t);
	}

	public void onFailed(T t) {
		onFail(t);
	}

	public void onFail(T t) {
		handleFailure(t);
	}

	public void handleFailure(T t) {
		handleError(t);
	}

	public void handleError(T t) {
		onLoadFailed(t);
	}

	public void onLoadFailed(T t) {
		onResponseFail(t);
	}

	public void onResponseFail(T t) {
		onResponseFailed(t);
	}

	public void onResponseFailed(T t) {
		onEmpty(t);
	}

	public void onEmpty(T t) {
		onEmptyResponse(t);
	}

	public void onEmptyResponse(T t) {
		onResponse(t);
	}

	public void onResponse(T t) {
		onResult(t);
	}

	/**
	 * Last step of the failure chain.
	 */
	public void onResult(T t) {
	}
}
