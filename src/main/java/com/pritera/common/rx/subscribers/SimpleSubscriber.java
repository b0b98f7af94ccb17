package com.pritera.common.rx.subscribers;

/**
 * The same contract as ResponseNextSubscriber: successful replies reach onNext, unsuccessful ones
 * no hook.
 */
public abstract class SimpleSubscriber<T> extends ResponseNextSubscriber<T> {
}
