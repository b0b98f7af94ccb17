/*
 * An image view that draws only a left-hand fraction of its width by clipping the canvas to a
 * rectangle before the normal image draw.
 */
package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 按比例裁剪显示宽度的图片（从左侧起显示 mPercent 部分）
 */

public class CommentImage extends android.support.v7.widget.AppCompatImageView {
    private float mPercent;

    public CommentImage(Context context) {
        this(context, null);
    }

    public CommentImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        Path path = new Path();
        int leftMargin = 0;
        path.moveTo(leftMargin, 0);
        // The clip's right edge is rounded to the nearest pixel: width 200 at percent 0.37 gives
        // 74.0 + 0.5, which truncates to 74. mPercent starts at 0, so nothing shows until
        // setPercent is called.
        int right = leftMargin + (int) (w * mPercent + 0.5);
        path.lineTo(right, 0);
        path.lineTo(right, h);
        path.lineTo(leftMargin, h);
        path.close();
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setPercent(float percent) {
        mPercent = percent;
        // Only the upper bound is capped, so the clip never extends past the view's width.
        if (mPercent > 1) {
            mPercent = 1;
        }
        // invalidate schedules onDraw, which rebuilds the clip from the new percent.
        invalidate();
    }
}
