/*
 * Measures as a normal ImageView, then replaces the height with the measured width, so the view is
 * square whatever height the layout asked for.
 */
package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Square ImageView: its height always equals its measured width (QR codes, thumbnails in a row).
 */
public class QRImageView extends AppCompatImageView {

    public QRImageView(Context context) {
        super(context);
    }

    public QRImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height spec is overridden here: with match_parent width in a 360 px parent the view
        // becomes 360 by 360.
        setMeasuredDimension(width, width);
    }
}
