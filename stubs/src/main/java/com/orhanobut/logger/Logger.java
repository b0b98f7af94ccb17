// Stand-in for the Logger library (com.orhanobut:logger, not served by any registry): writes to
// android.util.Log under the tag "PRETTY_LOGGER".
package com.orhanobut.logger;

import android.util.Log;

public final class Logger {

    private static final String TAG = "PRETTY_LOGGER";

    public static void d(Object object) {
        Log.d(TAG, String.valueOf(object));
    }

    private Logger() {
    }
}
