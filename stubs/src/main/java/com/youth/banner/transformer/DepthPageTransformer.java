// Stand-in for the Banner library (com.youth.banner, not served by any registry): an image carousel.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The page leaving to the left slides away; the page coming from the right fades in and grows
 * from 75% to full size, as if it came up from below.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0 || position >= 1) {
            page.setAlpha(position <= -1 || position >= 1 ? 0 : 1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            page.setAlpha(1 - position);
            // hold the page in place against the pager's own sliding
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
