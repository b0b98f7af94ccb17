package com.pritera.socialelectronicbusiness.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads remote images into views with Glide; the load follows the lifecycle of the view's screen.
 */
public class SiBuImageLoader {

    private SiBuImageLoader() {
    }

    public static void displayImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Shows defaultRes while loading and when the load fails.
     */
    public static void displayImage(ImageView imageView, String url, int defaultRes) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * Decodes the image as a still bitmap (no animation), with defaultRes while loading and on
     * failure.
     */
    public static void displayBitmap(ImageView imageView, String url, int defaultRes) {
        Glide.with(imageView)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    public static void displayCircleImage(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * Shows the whole image, scaled to fit, as pages of an image viewer need.
     */
    public static void displayImageInViewPager(ImageView imageView, String url) {
        Glide.with(imageView)
                .load(url)
                .apply(new RequestOptions().fitCenter())
                .into(imageView);
    }
}
