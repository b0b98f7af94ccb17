package com.pritera.common.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads remote images into views with Glide; the load follows the lifecycle of the view's screen.
 */
public class ImageLoader2 {

	private ImageLoader2() {
	}

	public static void load(ImageView imageView, String url) {
		Glide.with(imageView).load(url).into(imageView);
	}

	/**
	 * Shows placeholderRes while loading and when the load fails.
	 */
	public static void load(ImageView imageView, String url, int placeholderRes) {
		Glide.with(imageView)
				.load(url)
				.apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes))
				.into(imageView);
	}

	public static void display(ImageView imageView, String url) {
		load(imageView, url);
	}
}
