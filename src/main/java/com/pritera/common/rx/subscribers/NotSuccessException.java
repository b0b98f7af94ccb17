/*
 * Checked exception with no state of its own; each constructor hands its arguments unchanged to
 * Exception.
 */
package com.pritera.common.rx.subscribers;

import android.annotation.TargetApi;
import android.os.Build;

public class NotSuccessException extends Exception {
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
	 * TargetApi only marks this constructor for API level N for lint checks; it adds no runtime
	 * version check.
	 */
	@TargetApi(Build.VERSION_CODES.N)
	public NotSuccessException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
}
