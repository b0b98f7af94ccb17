package com.pritera.poster.util;

import android.content.Context;

/**
 * dp and sp conversions on the device's own density.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Pixels for dp, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The sp size of px pixels, for TextView.setTextSize.
     */
    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
