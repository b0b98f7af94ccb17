package com.pritera.poster.util;

import android.graphics.Rect;
import android.view.View;

import com.pritera.poster.data.model.Cover;

/**
 * Places the action popup of a tapped poster picture: below the picture when it fits on the
 * screen, else above it; and how far to shift it right so that, aligned with the picture's right
 * edge, it does not run off the left of the screen.
 */
public class GuideHelper {

    private GuideHelper() {
    }

    public static Cover computeCover(View target, View popup, int offset) {
        popup.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Rect rect = new Rect();
        target.getGlobalVisibleRect(rect);
        int screenHeight = target.getResources().getDisplayMetrics().heightPixels;
        Cover cover = new Cover();
        cover.isNeedShowUp = rect.bottom + popup.getMeasuredHeight() + offset > screenHeight;
        int left = rect.right - popup.getMeasuredWidth();
        cover.xOffset = left < 0 ? -left + offset : offset;
        return cover;
    }
}
