package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image slot for picking a picture. While it holds no image it draws a dashed frame with a "+" in
 * the middle, so an empty slot reads as "tap to add". Once an image is set it shows only that.
 */
public class AddPicImageView extends AppCompatImageView {

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPlusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddPicImageView(Context context) {
        this(context, null);
    }

    public AddPicImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.parseColor("#cccccc"));
        mFramePaint.setStrokeWidth(density);
        mFramePaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        mPlusPaint.setColor(Color.parseColor("#cccccc"));
        mPlusPaint.setStrokeWidth(2 * density);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() != null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        float half = mFramePaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, w - half, h - half, mFramePaint);
        // The plus is a quarter of the shorter side, centred.
        float arm = Math.min(w, h) / 8f;
        float cx = w / 2f;
        float cy = h / 2f;
        canvas.drawLine(cx - arm, cy, cx + arm, cy, mPlusPaint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, mPlusPaint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A slot that cannot be changed is shown slightly faded.
        setAlpha(enabled ? 1f : 0.8f);
    }
}
