// Stand-in for the StatefulLayout library (com.github.gturedi:stateful-layout, a fork of it with
// showEmpty(String,int) and getImageView(); that fork is not served by any registry). The children
// given in XML are the content; an empty or error state hides them and shows a state view
// (image, message and an optional retry button) built in code.
package com.gturedi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.IdentityHashMap;
import java.util.Map;

public class StatefulLayout extends LinearLayout {

    private static final String DEFAULT_ERROR = "加载失败";
    private static final String DEFAULT_RETRY = "重试";

    private LinearLayout stateView;
    private ImageView imageView;
    private TextView messageView;
    private Button retryButton;
    /** Visibility of each content child when the state view replaced it. */
    private final Map<View, Integer> contentVisibility = new IdentityHashMap<>();

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Hides the state view and gives the content children back the visibility they had. */
    public void showContent() {
        if (stateView == null || stateView.getVisibility() != VISIBLE) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                Integer saved = contentVisibility.get(child);
                child.setVisibility(saved != null ? saved : VISIBLE);
            }
        }
        contentVisibility.clear();
        stateView.setVisibility(GONE);
    }

    /** Empty state: the image imageRes above message, no button. */
    public void showEmpty(String message, int imageRes) {
        showState(message, imageRes, null);
    }

    /** Error state with a retry button that calls onRetry. */
    public void showError(String message, OnClickListener onRetry) {
        showState(message, android.R.drawable.ic_dialog_alert, onRetry);
    }

    public void showError(OnClickListener onRetry) {
        showError(DEFAULT_ERROR, onRetry);
    }

    /** The image of the state view (created on first use). */
    public ImageView getImageView() {
        ensureStateView();
        return imageView;
    }

    private void showState(String message, int imageRes, OnClickListener onRetry) {
        ensureStateView();
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
        retryButton.setOnClickListener(onRetry);
        retryButton.setVisibility(onRetry != null ? VISIBLE : GONE);
        boolean fromContent = stateView.getVisibility() != VISIBLE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                if (fromContent) {
                    contentVisibility.put(child, child.getVisibility());
                }
                child.setVisibility(GONE);
            }
        }
        stateView.setVisibility(VISIBLE);
    }

    private void ensureStateView() {
        if (stateView != null) {
            return;
        }
        Context context = getContext();
        int padding = dp(16);
        stateView = new LinearLayout(context);
        stateView.setOrientation(VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setPadding(padding, padding, padding, padding);

        imageView = new ImageView(context);
        stateView.addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(0xFF999999);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(12);
        stateView.addView(messageView, textParams);

        retryButton = new Button(context);
        retryButton.setText(DEFAULT_RETRY);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(12);
        stateView.addView(retryButton, buttonParams);

        stateView.setVisibility(GONE);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
