/*
 * Adds notMatch, which QuietSubscriber uses instead of onError for error codes other than 0 and 1.
 */
package com.pritera.socialelectronicbusiness.rx.subscribers;

public interface OnNextOnErrorNoMatch<T> extends OnNextOnError<T> {
    void notMatch(T t);
}
