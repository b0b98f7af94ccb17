/*
 * Checked exception for a backend result whose errorCode is non-zero. QuietSubscriber.handle
 * builds it from errorMsg and passes it to listeners that implement OnNextOnError.
 */
package com.pritera.socialelectronicbusiness.rx.subscribers;

/**
 * 与后台返回的 result 不一致
 */

public class NotSuccessException extends Exception {
    // 当 返回的 errorCode 不等于 0 时, 进行抛出这个异常
    public NotSuccessException() {
    }

    public NotSuccessException(String message) {
        super(message);
    }

    public NotSuccessException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotSuccessException(Throwable cause) {
        super(cause);
    }

    /**
     * Exposes Throwable's protected constructor to control suppression and stack-trace capture.
     */
    public NotSuccessException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
