// Stand-in for the Banner library (com.youth.banner, not served by any registry): an image carousel.
package com.youth.banner.listener;

/**
 * Told which page (0-based, in setImages order) was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
