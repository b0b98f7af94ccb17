/*
 * Adds an error callback, which QuietSubscriber calls for failures it forwards.
 */
package com.pritera.socialelectronicbusiness.rx.subscribers;

public interface OnNextOnError<T> extends OnNext<T> {
    void onError(Throwable e);
}
