package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * One picture of a FreeDomView: where it is (bounds), the handle at its bottom-right corner that
 * resizes it (scaleHandleRect), its border and whether it is the selected one, which is drawn
 * with a dashed frame and its handle.
 */
public class ImageItem {
    private static final float MIN_SIDE_DP = 40;
    private static final float HANDLE_DP = 24;

    public RectF bounds = new RectF();
    public RectF scaleHandleRect = new RectF();
    public boolean selected;

    private final float density;
    private Bitmap bitmap;
    private float aspect = 1f;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageItem(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.parseColor("#fcb200"));
        framePaint.setStrokeWidth(2 * density);
        framePaint.setPathEffect(new DashPathEffect(new float[]{8 * density, 4 * density}, 0));
        handlePaint.setColor(Color.parseColor("#fcb200"));
    }

    /**
     * Takes the picture and places it in the middle of the parent, half the parent's width wide
     * (its own size while the parent has none), keeping its proportions.
     */
    public void init(Bitmap bitmap, View parent) {
        this.bitmap = bitmap;
        aspect = bitmap.getHeight() == 0 ? 1f : (float) bitmap.getWidth() / bitmap.getHeight();
        float width = parent.getWidth() > 0 ? parent.getWidth() / 2f : bitmap.getWidth();
        float height = width / aspect;
        float left = (parent.getWidth() - width) / 2f;
        float top = (parent.getHeight() - height) / 2f;
        bounds.set(Math.max(0, left), Math.max(0, top), Math.max(0, left) + width, Math.max(0, top) + height);
        updateHandle();
    }

    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);
        if (borderPaint.getStrokeWidth() > 0) {
            float inset = borderPaint.getStrokeWidth() / 2;
            canvas.drawRect(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset, borderPaint);
        }
        if (selected) {
            canvas.drawRect(bounds, framePaint);
            canvas.drawCircle(scaleHandleRect.centerX(), scaleHandleRect.centerY(), scaleHandleRect.width() / 2, handlePaint);
        }
    }

    public void move(float dx, float dy) {
        bounds.offset(dx, dy);
        updateHandle();
    }

    /**
     * Drags the bottom-right corner by dx (dy follows from the picture's proportions); the picture
     * keeps a minimum size.
     */
    public void resize(float dx, float dy) {
        float width = Math.max(MIN_SIDE_DP * density, bounds.width() + dx);
        bounds.right = bounds.left + width;
        bounds.bottom = bounds.top + width / aspect;
        updateHandle();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
    }

    private void updateHandle() {
        float half = HANDLE_DP * density / 2;
        scaleHandleRect.set(bounds.right - half, bounds.bottom - half, bounds.right + half, bounds.bottom + half);
    }
}
