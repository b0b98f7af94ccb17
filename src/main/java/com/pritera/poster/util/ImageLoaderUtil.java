package com.pritera.poster.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into image views with Glide: a URL or a file path (load, loadUrl, loadInto are the
 * names the screens call) or a bundled resource.
 */
public class ImageLoaderUtil {

    private ImageLoaderUtil() {
    }

    public static void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadUrl(ImageView imageView, String url) {
        load(imageView, url);
    }

    public static void loadInto(ImageView imageView, String path) {
        load(imageView, path);
    }

    public static void loadResource(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }
}
