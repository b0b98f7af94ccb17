/*
 * Forwards debug and error messages to android.util.Log; error is another name for e.
 */
package com.pritera.common.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class Logger {

	private Logger() {
	}

	public static void d(String tag, String message) {
		// String.valueOf turns a null message into the text "null".
		Log.d(tag, String.valueOf(message));
	}

	public static void e(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	public static void error(String tag, String message) {
		e(tag, message);
	}
}
