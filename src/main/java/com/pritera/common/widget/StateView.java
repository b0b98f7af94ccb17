package com.pritera.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A centred picture and message that stands in for a list or page with nothing to show (empty,
 * failed, waiting for input). It is hidden (GONE) until one of the show methods is called.
 */
public class StateView extends LinearLayout {
    private final ImageView imageView;
    private final TextView messageView;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        addView(messageView, textParams);
        setVisibility(GONE);
    }

    /**
     * Shows message under the picture imageRes (0 for none).
     */
    public void show(String message, int imageRes) {
        setOnClickListener(null);
        setClickable(false);
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
        messageView.setText(message);
        setVisibility(VISIBLE);
    }

    public void showEmpty(String message, int imageRes) {
        show(message, imageRes);
    }

    /**
     * Shows message; a tap on the view runs retry.
     */
    public void showRetry(String message, View.OnClickListener retry) {
        show(message, 0);
        setOnClickListener(retry);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void showContent() {
        hide();
    }
}
