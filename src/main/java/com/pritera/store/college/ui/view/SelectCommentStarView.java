package com.pritera.store.college.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars to grade with: tapping star n (1 to 5) fills the first n stars, makes n the grade
 * and tells the listener (with the star's 0-based position). setCurrentClick sets the grade
 * without telling it; 0 means no grade yet.
 */
public class SelectCommentStarView extends LinearLayout {
    private static final int STARS = 5;

    private static final int FILLED = Color.parseColor("#ffb400");
    private static final int EMPTY = Color.parseColor("#dddddd");

    private final TextView[] stars = new TextView[STARS];
    private OnStarClickListener listener;
    private int grade;

    public interface OnStarClickListener {
        void onClick(int position);
    }

    public SelectCommentStarView(Context context) {
        this(context, null);
    }

    public SelectCommentStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            final int position = i;
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = gap;
            lp.rightMargin = gap;
            addView(star, lp);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentClick(position + 1);
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            stars[i] = star;
        }
        setCurrentClick(0);
    }

    public void setOnClickSelectListener(OnStarClickListener listener) {
        this.listener = listener;
    }

    /** Shows the grade (0 to 5) as filled stars. */
    public void setCurrentClick(int grade) {
        this.grade = Math.max(0, Math.min(STARS, grade));
        for (int i = 0; i < STARS; i++) {
            stars[i].setTextColor(i < this.grade ? FILLED : EMPTY);
        }
    }

    /** The grade chosen, 1 (worst) to 5 (best); 0 when none yet. */
    public int getOrderGrade() {
        return grade;
    }
}
