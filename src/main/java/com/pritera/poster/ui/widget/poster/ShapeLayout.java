/*
 * Clips its children to a rectangle or to the largest circle centred in the view, and strokes an
 * optional border along that edge. The clip path is built from the current size, and is rebuilt on
 * each size change and on each applyShape call. dispatchDraw clips the children with that path,
 * restores the canvas, then draws the border unclipped on top.
 */
package com.pritera.poster.ui.widget.poster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of one poster picture: a rectangle or a circle (the largest one that fits) that clips
 * the picture, with an optional border drawn along its edge.
 */
public class ShapeLayout extends FrameLayout {
    private boolean rectangle = true;
    private float borderWidth;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();

    public ShapeLayout(Context context) {
        this(context, null);
    }

    public ShapeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * true for a rectangle, false for a circle.
     */
    public void setLayoutShape(boolean rectangle) {
        // Only stored here: the clip path keeps the old shape until applyShape or a size change
        // rebuilds it.
        this.rectangle = rectangle;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        // A stroke is centred on its line, so dispatchDraw insets it by half this width to keep
        // all of it inside the view.
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * Takes the shape set on the next layout and drawing.
     */
    public void applyShape() {
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        clipPath.reset();
        if (rectangle) {
            clipPath.addRect(new RectF(0, 0, w, h), Path.Direction.CW);
        } else {
            // The radius is half the shorter side: for 300 by 200 the circle is centred at (150,
            // 100) with radius 100.
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The save count lets restoreToCount drop the clip, so the border below is not cut by it.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            // Half the stroke width: a 4 px border is drawn 2 px in from each edge, so its full
            // width stays inside the view.
            float inset = borderWidth / 2;
            if (rectangle) {
                canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, borderPaint);
            } else {
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - inset, borderPaint);
            }
        }
    }
}
