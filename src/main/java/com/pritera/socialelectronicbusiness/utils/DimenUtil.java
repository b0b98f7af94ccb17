package com.pritera.socialelectronicbusiness.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts dp to pixels with the screen density of context.
 */
public class DimenUtil {

    private DimenUtil() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounded to the nearest pixel.
     */
    public static int dip2px(Context context, int dp) {
        return Math.round(dpToPx(context, dp));
    }
}
