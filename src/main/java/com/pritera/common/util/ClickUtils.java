package com.pritera.common.util;

import android.os.SystemClock;

/**
 * Tells repeated taps apart from a first tap.
 */
public class ClickUtils {
	/** Taps closer together than this count as one. */
	private static final long MIN_INTERVAL_MS = 1000;
	private static long lastClickTime;

	private ClickUtils() {
	}

	/**
	 * True when the previous accepted tap was less than a second ago; otherwise the tap is
	 * accepted and remembered.
	 */
	public static synchronized boolean isFastClick() {
		long now = SystemClock.elapsedRealtime();
		if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
			return true;
		}
		lastClickTime = now;
		return false;
	}
}
