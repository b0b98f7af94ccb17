/*
 * Vibrates the device for a given number of milliseconds through the activity's vibrator service,
 * doing nothing when no service is returned.
 */
package com.pritera.socialelectronicbusiness.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * Short haptic feedback.
 */
public class VibratorUtil {

    private VibratorUtil() {
    }

    /**
     * Vibrates for milliseconds ms.
     */
    public static void Vibrate(Activity activity, long milliseconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
