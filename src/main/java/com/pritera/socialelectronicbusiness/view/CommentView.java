package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of five stars showing a score from 0 to 5. setWidthPercent(4.5f) fills four and a half
 * stars: the filled layer is clipped to score / 5 of the row's width.
 */
public class CommentView extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStars = new Path();
    private float mScore;
    private int mStarSize;
    private int mStarGap;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = (int) (16 * density);
        mStarGap = (int) (4 * density);
        mEmptyPaint.setColor(Color.parseColor("#dddddd"));
        mFillPaint.setColor(Color.parseColor("#ffb400"));
    }

    /**
     * @param score the score out of 5; values outside 0..5 are clamped
     */
    public void setWidthPercent(float score) {
        mScore = Math.max(0f, Math.min(STAR_COUNT, score));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarGap;
        int h = getPaddingTop() + getPaddingBottom() + mStarSize;
        // The stars keep their size; match_parent only widens the empty space to their right.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mStars.reset();
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - mStarSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarGap);
            addStar(mStars, left + mStarSize / 2f, top + mStarSize / 2f, mStarSize / 2f);
        }
    }

    /** Five-pointed star centred on (cx, cy), outer radius r, first point straight up. */
    private static void addStar(Path path, float cx, float cy, float r) {
        float inner = r * 0.382f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mStars, mEmptyPaint);
        // Whole stars are filled completely, the last one only partly; gaps do not count.
        int whole = (int) mScore;
        float right = getPaddingLeft() + whole * (mStarSize + mStarGap) + (mScore - whole) * mStarSize;
        int save = canvas.save();
        canvas.clipRect(0, 0, right, getHeight());
        canvas.drawPath(mStars, mFillPaint);
        canvas.restoreToCount(save);
    }
}
