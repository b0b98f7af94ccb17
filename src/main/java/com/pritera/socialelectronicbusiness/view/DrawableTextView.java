package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.pritera.socialelectronicbusiness.R;

/**
 * TextView whose compound drawables (android:drawableTop etc.) are drawn at a set size, given by
 * dtv_drawable_width / dtv_drawable_height. Without them a drawable keeps its intrinsic size.
 * Drawables set later from code with setCompoundDrawables keep the bounds the caller gave them.
 */
public class DrawableTextView extends AppCompatTextView {

    private int mDrawableWidth;
    private int mDrawableHeight;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        mDrawableWidth = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_drawable_width, 0);
        mDrawableHeight = ta.getDimensionPixelSize(R.styleable.DrawableTextView_dtv_drawable_height, 0);
        ta.recycle();
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            resize(drawable);
        }
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * A missing width or height is worked out from the other one and the drawable's aspect
     * ratio; with neither set the intrinsic size is used.
     */
    private void resize(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        int iw = drawable.getIntrinsicWidth();
        int ih = drawable.getIntrinsicHeight();
        int w = mDrawableWidth;
        int h = mDrawableHeight;
        if (w <= 0 && h <= 0) {
            w = iw;
            h = ih;
        } else if (w <= 0) {
            w = ih > 0 ? h * iw / ih : h;
        } else if (h <= 0) {
            h = iw > 0 ? w * ih / iw : w;
        }
        drawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
    }
}
