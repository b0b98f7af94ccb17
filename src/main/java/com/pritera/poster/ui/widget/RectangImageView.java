/*
 * Displays an image cut to a square with rounded corners. The corner radius is read once from the
 * rectang_radius attribute, and measuring makes the height equal to the measured width. Drawing
 * renders the image into an offscreen layer, erases the four corner wedges with a DST_OUT paint,
 * and then composites the layer back.
 */
package com.pritera.poster.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import com.pritera.poster.R;

/**
 * 描述：四个角带圆角的 ImageView
 */
public class RectangImageView extends AppCompatImageView {
    /**
     * Corner radius in pixels, from rectang_radius with a default of 0; zero or a negative value
     * turns off every corner cut.
     */
    private int radius;

    /**
     * Shared by the four corner wedges; DST_OUT makes each pixel it covers transparent in the
     * layer instead of painting a colour, and anti-aliasing smooths the arc edge.
     */
    private Paint paint;

    public RectangImageView(Context context) {
        this(context, null);
    }

    public RectangImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RectangImageView);
        radius = ta.getDimensionPixelSize(R.styleable.RectangImageView_rectang_radius, 0);
        ta.recycle();
        Log.e("===", "mRadius= " + radius);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        // The measured width replaces the height, so the view is square whatever height the parent
        // offered.
        setMeasuredDimension(w, w);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer keeps the DST_OUT erasing to the pixels drawn by super.onDraw;
        // without it the wedges would also cut through what lies under the view. restore() then
        // composites the layer back.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),
                new Paint(), Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
    }

    private void drawTopLeftCorner(Canvas canvas) {
        if (radius <= 0)
            return;
        Path packet = new Path();
        packet.moveTo(0, radius);
        packet.lineTo(0, 0);
        packet.lineTo(radius, 0);
        // Takes the quarter arc of the 2r square from the top point (r,0) counter-clockwise to
        // (0,r). With r = 20 the filled wedge is the 20x20 corner square minus the quarter disc.
        packet.arcTo(new RectF(0, 0, radius * 2, radius * 2), -90, -90);
        packet.close();
        canvas.drawPath(packet, paint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        if (radius <= 0)
            return;
        int width = getWidth();
        Path packet = new Path();
        packet.moveTo(width - radius, 0);
        packet.lineTo(width, 0);
        packet.lineTo(width, radius);
        packet.arcTo(new RectF(width - 2 * radius, 0, width, radius * 2), 0, -90);
        packet.close();
        canvas.drawPath(packet, paint);
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        if (radius <= 0)
            return;
        int height = getHeight();
        Path packet = new Path();
        packet.moveTo(0, height - radius);
        packet.lineTo(0, height);
        packet.lineTo(radius, height);
        packet.arcTo(new RectF(0, height - radius * 2, 2 * radius, height), 90, 90);
        packet.close();
        canvas.drawPath(packet, paint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        if (radius <= 0)
            return;
        int height = getHeight();
        int width = getWidth();
        Path packet = new Path();
        packet.moveTo(width - radius, height);
        packet.lineTo(width, height);
        packet.lineTo(width, height - radius);
        packet.arcTo(new RectF(width - 2 * radius, height - 2 * radius, width, height), 0, 90);
        packet.close();
        canvas.drawPath(packet, paint);


    }


}
