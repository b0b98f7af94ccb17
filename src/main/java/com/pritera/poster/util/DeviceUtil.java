package com.pritera.poster.util;

import android.content.Context;
import android.os.Build;

/**
 * Facts about the device sent along with feedback.
 */
public class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * The Android version, e.g. "9".
     */
    public static String getSystemVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
