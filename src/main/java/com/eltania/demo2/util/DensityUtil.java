package com.eltania.demo2.util;

import android.content.res.Resources;

/**
 * dp to pixels on the device's own density.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Pixels for dp, rounded to the nearest pixel.
     */
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
