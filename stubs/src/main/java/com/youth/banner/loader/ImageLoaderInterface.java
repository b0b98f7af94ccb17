// Stand-in for the Banner library (com.youth.banner, not served by any registry): an image carousel.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of a page and draws an item of Banner.setImages into it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
