package com.pritera.common.image;

import android.widget.ImageView;

import com.pritera.common.util.ImageLoader2;

/**
 * Image loading under the names the poster and coupon screens call; the work is ImageLoader2's.
 */
public class ImageLoader {

	private ImageLoader() {
	}

	public static void load(ImageView imageView, String url) {
		ImageLoader2.load(imageView, url);
	}

	/**
	 * Shows defaultRes while loading and when the load fails.
	 */
	public static void loadImage(ImageView imageView, String url, int defaultRes) {
		ImageLoader2.load(imageView, url, defaultRes);
	}
}
