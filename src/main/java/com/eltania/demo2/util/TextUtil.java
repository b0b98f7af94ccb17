package com.eltania.demo2.util;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

/**
 * Sizes and threading for the text views: dp to pixels on the device's own density, the text size
 * kept in a model (pixels) to the size a TextView takes (sp) and back, and running on the main
 * thread.
 */
public class TextUtil {

    private TextUtil() {
    }

    /**
     * Pixels for dp, rounded to the nearest pixel.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    /**
     * The sp size a TextView shows for a model size given in pixels.
     */
    public static float toViewSize(float modelSize) {
        return modelSize / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /**
     * The model size (pixels) of a TextView size in sp; the inverse of toViewSize.
     */
    public static float toModelSize(float viewSize) {
        return viewSize * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
