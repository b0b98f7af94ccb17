/*
 * Static data-binding adapters that pass image URLs from layout attributes to SiBuImageLoader. The
 * android:src attribute loads with a default goods placeholder, and the circleViewUrl attribute
 * loads a circular image.
 */
package com.pritera.socialelectronicbusiness;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;

/**
 * 图片加载
 */
public final class AppBindingAdapter {

    /**
     * 显示图片，带默认占位图
     *
     * @param imageView 目标控件
     * @param url       图片地址
     */
    @BindingAdapter("android:src")
    public static void showImage(final ImageView imageView, final String url) {
        // This overrides android:src for an ImageView bound to a String, so a binding expression
        // supplies a URL instead of a drawable.
        SiBuImageLoader.displayImage(imageView, url, R.mipmap.img_default_goods);
    }


    /**
     * 圆形图片
     *
     * @param imageView       目标控件
     * @param circleViewUrl 图片地址
     */
    @BindingAdapter({"bind:circleViewUrl"})
    public static void showCircleViewUrl(ImageView imageView, String circleViewUrl) {
        SiBuImageLoader.displayCircleImage(imageView, circleViewUrl);
    }
}
