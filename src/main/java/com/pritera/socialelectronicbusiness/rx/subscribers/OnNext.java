package com.pritera.socialelectronicbusiness.rx.subscribers;

/**
 * Receives only results whose errorCode is 0 and whose result() is non-null.
 */
public interface OnNext<T> {
    /**
     * 被订阅者的回调
     * @param t //取得的结果
     */
    void onNext(T t);
}
