/*
 * Reads a corner radius, rebuilds a rounded-rectangle path on each size change, and clips child
 * drawing to that path in dispatchDraw; the layout's own background is drawn before dispatchDraw
 * and so is not clipped.
 */
package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pritera.socialelectronicbusiness.R;

/**
 * FrameLayout whose children are clipped to a rectangle with rounded corners. The corner radius
 * comes from rectang_radius (the attribute RectangImageView uses); 0 leaves square corners.
 */
public class RectangFrameLayout extends FrameLayout {

    private final Path mClipPath = new Path();
    private int mRadius;

    public RectangFrameLayout(Context context) {
        this(context, null);
    }

    public RectangFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RectangImageView);
        // A missing attribute gives 0, which turns clipping off.
        mRadius = ta.getDimensionPixelSize(R.styleable.RectangImageView_rectang_radius, 0);
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // The path spans the full bounds, padding included, with the same radius on x and y.
        mClipPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A radius of 0 or less draws children directly, with no save or clip.
        if (mRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // Restoring to the saved count keeps the clip from affecting later drawing on the same
        // canvas.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
