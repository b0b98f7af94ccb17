package com.pritera.poster.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixels, unrounded (the splice screens cast the result themselves). dip2px and dpToPx are
 * the same conversion under the names the two screens call.
 */
public class DensityUtil2 {

    private DensityUtil2() {
    }

    public static float dip2px(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, int dp) {
        return dip2px(context, dp);
    }
}
