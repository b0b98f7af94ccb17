/*
 * Reports the screen width in pixels from the system resources' display metrics, with no Context
 * needed.
 */
package com.oblavo.music.utils;

import android.content.res.Resources;

/**
 * The screen's size.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
