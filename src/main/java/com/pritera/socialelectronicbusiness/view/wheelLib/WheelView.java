/*
 * All motion is kept in one float, position, counted in rows. Drags change it directly, while
 * flings and settling run on an OverScroller in pixels, and computeScroll converts back by
 * dividing by the row height. Every touch event reaches the GestureDetector first; its onFling
 * marks the gesture as flung, so the release does not start a settle of its own. When a scroller
 * run ends, computeScroll settles on the nearest row, and once that row is reached notifySelected
 * compares it with lastSelected. setAdapter and setCurrentItem jump without animation and update
 * lastSelected, so they never trigger the listener.
 */
package com.pritera.socialelectronicbusiness.view.wheelLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * Vertical picker wheel. It shows seven rows of its adapter with the selected one in the middle,
 * between two divider lines. Dragging moves the rows, a fling keeps them going, and when they stop
 * the wheel settles on the nearest row and tells the OnItemSelectedListener (only when the row
 * changed). Tapping a row above or below the middle scrolls to it. A cyclic wheel wraps around
 * from the last row to the first; a non-cyclic one stops at both ends.
 */
public class WheelView extends View {

    /** Odd, so one row sits in the middle. */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Milliseconds for the settle animation given to startScroll.
     */
    private static final int SETTLE_DURATION = 250;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineSpacingMultiplier = 1.6f;
    /**
     * Cyclic by default, so callers that want hard ends must call setCyclic(false).
     */
    private boolean isLoop = true;
    private String label;
    private boolean centerLabel = true;

    /** Scroll position in rows: the middle shows row Math.round(position). */
    private float position;
    /**
     * Row last reported or set directly; notifySelected calls the listener only when the settled
     * row differs from it.
     */
    private int lastSelected;
    /**
     * True while a scroller run is active, so computeScroll knows a settle is still due when the
     * run finishes.
     */
    private boolean scrolling;

    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    /**
     * downY is used for the touch-slop test, lastY for the per-event drag delta; moved marks a
     * drag beyond the slop, and flung marks a fling in the current gesture.
     */
    private float downY;
    private float lastY;
    private boolean moved;
    private boolean flung;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // onTouchEvent feeds each event to this detector before its own switch, so flung is
        // already set when the release case checks it.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flung = true;
                fling(velocityY);
                return true;
            }
        });
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText.setColor(0xFFA8A8A8);
        paintCenterText.setColor(0xFF2A2A2A);
        paintIndicator.setColor(0xFFD5D5D5);
        // At least one pixel wide, about one dp on denser screens.
        paintIndicator.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Stops any run so that computeScroll cannot move the new rows, and returns to row 0
        // without notifying. The new layout request follows because the measured width depends on
        // the item texts.
        scroller.forceFinished(true);
        scrolling = false;
        position = 0;
        lastSelected = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.isLoop = cyclic;
        invalidate();
    }

    /**
     * @param size text size in sp
     */
    public void setTextSize(float size) {
        // Converts sp to pixels: 18 sp at a scaled density of 2.0 gives 36 px.
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenterText.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintIndicator.setColor(color);
        invalidate();
    }

    /**
     * Row height as a multiple of the text height.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        // Values of zero or less are ignored, which keeps the row height positive.
        if (multiplier > 0) {
            this.lineSpacingMultiplier = multiplier;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Unit shown with the rows, e.g. "年". See isCenterLabel.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * true: the label is drawn once, beside the middle row; false: every row carries it.
     */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    /**
     * Moves straight to the row, without animation and without telling the listener. The index
     * is clamped to the rows there are (wrapped on a cyclic wheel); with no rows yet it is kept
     * as given.
     */
    public void setCurrentItem(int index) {
        // The run is stopped first, or computeScroll would overwrite the position set here.
        scroller.forceFinished(true);
        scrolling = false;
        int count = getItemsCount();
        if (count > 0) {
            // With 5 rows, index 7 becomes 2 on a cyclic wheel and 4 otherwise; index -1 becomes 4
            // on a cyclic wheel and 0 otherwise.
            index = isLoop ? wrap(index, count) : Math.max(0, Math.min(index, count - 1));
        }
        position = index;
        lastSelected = index;
        invalidate();
    }

    /**
     * The row in the middle now (the nearest one while the wheel moves); 0 with no rows.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row: position 2.5 gives 3 and -0.4 gives 0. position itself is
        // never wrapped, so a cyclic wheel can run past the row count and is wrapped here.
        int index = Math.round(position);
        return isLoop ? wrap(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign of the dividend, so the count is added before the second %: -1 %
        // 5 is -1, plus 5 is 4, and 4 % 5 is 4.
        return ((index % count) + count) % count;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) {
            // No font metrics (e.g. no font loaded): the text size is close enough.
            textHeight = paintCenterText.getTextSize();
        }
        // At least one pixel, so the divisions by the row height in the touch and scroll code
        // never divide by zero.
        return Math.max(1, textHeight * lineSpacingMultiplier);
    }

    private String getContentText(int index) {
        Object item = adapter.getItem(index);
        // A null item is drawn as empty text.
        String text = item == null ? "" : item.toString();
        if (!centerLabel && label != null) {
            text = text + label;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows plus padding: text 20 px high times 1.6 gives 32 px rows, so 224 px of
        // content.
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        float maxText = 0;
        int count = getItemsCount();
        // Every row is measured, so measuring costs time in proportion to the item count.
        for (int i = 0; i < count; i++) {
            maxText = Math.max(maxText, paintCenterText.measureText(getContentText(i)));
        }
        if (centerLabel && label != null) {
            // The centre label is drawn to the right of the centred text, so the content reaches
            // text/2 + label past the centre; keeping it symmetric needs text + 2 × label in
            // total.
            maxText += paintCenterText.measureText(label) * 2;
        }
        int width = (int) Math.ceil(maxText) + getPaddingLeft() + getPaddingRight();
        // resolveSize gives way to an exact or smaller size from the parent's spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The dividers sit half a row above and below the centre and are drawn even with no rows.
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintIndicator);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintIndicator);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // ascent is negative, so this shift puts the middle of the glyphs on rowCenter rather than
        // the baseline.
        float baselineOffset = -(fm.ascent + fm.descent) / 2;
        // position 3.25 gives base 3 and fraction 0.25, so row 3 is drawn a quarter of a row above
        // the centre.
        int base = (int) Math.floor(position);
        float fraction = position - base;
        // half is 4, so i runs from -4 to 5: ten rows, enough to cover the seven visible rows plus
        // the partly visible rows at both edges while the wheel moves.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half + 1; i++) {
            int index = base + i;
            if (isLoop) {
                // On a cyclic wheel with fewer items than drawn rows, the same item appears more
                // than once.
                index = wrap(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + (i - fraction) * h;
            float distance = Math.abs(rowCenter - centerY);
            // Only the row whose centre lies between the dividers gets the centre paint.
            Paint paint = distance < h / 2 ? paintCenterText : paintOuterText;
            String text = getContentText(index);
            canvas.drawText(text, centerX, rowCenter + baselineOffset, paint);
            if (paint == paintCenterText && centerLabel && label != null) {
                // Centres the label half its width past the right edge of the text.
                float x = centerX + paint.measureText(text) / 2 + paint.measureText(label) / 2;
                canvas.drawText(label, x, rowCenter + baselineOffset, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel consumes touches and does nothing with them.
        if (getItemsCount() == 0) {
            return true;
        }
        gestureDetector.onTouchEvent(event);
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                scrolling = false;
                flung = false;
                moved = false;
                downY = lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                // Moving the finger down lowers position and shows earlier rows; a 32 px drag with
                // 32 px rows moves one row.
                position -= (event.getY() - lastY) / h;
                lastY = event.getY();
                clampPosition();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    int target;
                    // A release without movement past the slop counts as a tap: 64 px below the
                    // centre with 32 px rows targets position + 2. ACTION_CANCEL never counts as a
                    // tap.
                    if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // A tap picks the row under the finger.
                        target = Math.round(position + (event.getY() - getHeight() / 2f) / h);
                    } else {
                        target = Math.round(position);
                    }
                    smoothScrollTo(target);
                }
                break;
        }
        return true;
    }

    private void clampPosition() {
        int count = getItemsCount();
        // Only non-cyclic wheels with rows are limited, to 0 through count - 1.
        if (!isLoop && count > 0) {
            position = Math.max(0, Math.min(position, count - 1));
        }
    }

    private void fling(float velocityY) {
        float h = itemHeight();
        int count = getItemsCount();
        // The scroller works in pixels; a cyclic wheel gets near-unbounded limits, while a
        // non-cyclic one stops at the offset of the last row.
        int minY = isLoop ? Integer.MIN_VALUE / 2 : 0;
        int maxY = isLoop ? Integer.MAX_VALUE / 2 : (int) ((count - 1) * h);
        // The velocity is negated to match the drag direction: an upward fling has negative
        // velocity and raises position.
        scroller.fling(0, Math.round(position * h), 0, (int) -velocityY, 0, 0, minY, maxY);
        scrolling = true;
        invalidate();
    }

    private void smoothScrollTo(int target) {
        if (!isLoop) {
            target = Math.max(0, Math.min(target, getItemsCount() - 1));
        }
        float h = itemHeight();
        int from = Math.round(position * h);
        int to = Math.round(target * h);
        // Already within a pixel: it snaps and notifies at once. Otherwise notification waits for
        // the animation to end and computeScroll to call this again.
        if (Math.abs(to - from) < 1) {
            position = target;
            scrolling = false;
            invalidate();
            notifySelected();
            return;
        }
        scroller.startScroll(0, from, 0, to - from, SETTLE_DURATION);
        scrolling = true;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Converts the scroller's pixel offset back to rows; clampPosition keeps an overshoot
            // inside the ends.
            position = scroller.getCurrY() / itemHeight();
            clampPosition();
            invalidate();
        } else if (scrolling) {
            // Cleared before the call; smoothScrollTo sets it again only when another run is
            // needed, so the chain ends once the wheel sits within a pixel of a row.
            scrolling = false;
            // A fling stops anywhere; settle on the nearest row.
            smoothScrollTo(Math.round(position));
        }
    }

    private void notifySelected() {
        // Wrapped and clamped, so a cyclic wheel at position 7 with 5 rows reports row 2.
        int selected = getCurrentItem();
        if (selected != lastSelected) {
            lastSelected = selected;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selected);
            }
        }
    }
}
