/*
 * Shows a short toast; a null context or a null message also shows nothing.
 */
package com.pritera.common.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts. An empty message shows nothing.
 */
public class ToastUtils {

	private ToastUtils() {
	}

	public static void show(Context context, String message) {
		if (context == null || TextUtils.isEmpty(message)) {
			return;
		}
		// The application context keeps the toast from referencing the calling activity.
		Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}
}
