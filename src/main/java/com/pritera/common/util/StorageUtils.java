package com.pritera.common.util;

import android.content.Context;

/**
 * The free-space figure under the name the course screen calls.
 */
public class StorageUtils {

	private StorageUtils() {
	}

	public static String getAvailableSpace(Context context) {
		return FileUtils.getAvailableSpace(context);
	}
}
