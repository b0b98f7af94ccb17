package com.pritera.socialelectronicbusiness.utils;

import android.widget.ImageView;

/**
 * Image loading under the name the negotiation history screen calls; the work is SiBuImageLoader's.
 */
public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * Shows defaultRes while loading and when the load fails.
     */
    public static void loadImage(ImageView imageView, String url, int defaultRes) {
        SiBuImageLoader.displayImage(imageView, url, defaultRes);
    }
}
