/*
 * Guide overlay that is attached on top of an activity's decor view. show works out the target's
 * rectangle in overlay coordinates, grown by the builder's padding, places each component with
 * margins computed from that rectangle, and then attaches itself. onDraw dims the whole overlay
 * and cuts a rounded hole over that rectangle. Touches that no component takes either pass through
 * or close the guide on release. dismiss detaches the overlay, removes the components and tells
 * the listener.
 */
package com.pritera.poster.view.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Covers the activity's window: dims it, leaves the target clear (unless set to dim it too) and
 * shows the builder's components next to the target.
 */
public class GuideView extends FrameLayout {
    private final GuideBuilder config;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private boolean checkLocation;

    GuideView(Context context, GuideBuilder config) {
        super(context);
        this.config = config;
        setWillNotDraw(false);
        // A software layer gives the overlay its own buffer, so the CLEAR paint in onDraw erases
        // only the dimming and the screen below shows through.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        dimPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * true: show nothing while the target has no place on the screen (not laid out, or hidden).
     */
    public void setCheckLocation(boolean checkLocation) {
        this.checkLocation = checkLocation;
    }

    public void show(Activity activity) {
        Rect visible = new Rect();
        // located is false when no part of the target is visible; it matters only after
        // setCheckLocation(true).
        boolean located = config.targetView.getGlobalVisibleRect(visible);
        if (checkLocation && (!located || visible.isEmpty())) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] decorOnScreen = new int[2];
        decor.getLocationOnScreen(decorOnScreen);
        int[] targetOnScreen = new int[2];
        config.targetView.getLocationOnScreen(targetOnScreen);
        // Subtracting the decor's screen position turns the target's screen position into
        // coordinates of this overlay, which fills the decor.
        float left = targetOnScreen[0] - decorOnScreen[0];
        float top = targetOnScreen[1] - decorOnScreen[1];
        targetRect.set(left - config.padding, top - config.padding,
                left + config.targetView.getWidth() + config.padding, top + config.targetView.getHeight() + config.padding);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (GuideComponent component : config.components) {
            View view = component.getView(inflater);
            // addView throws for a child that already has a parent, so a component view that is
            // still attached elsewhere is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, place(component, view));
        }
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        // Acts only while attached, so a second dismiss removes nothing and does not call
        // onDismiss again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            removeAllViews();
            if (config.listener != null) {
                config.listener.onDismiss();
            }
        }
    }

    /**
     * Margins that put the component on its anchor side of the target, lined up by its fit
     * position and shifted by its offsets.
     */
    private LayoutParams place(GuideComponent component, View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        float x;
        float y;
        int anchor = component.getAnchor();
        if (anchor == GuideComponent.ANCHOR_LEFT || anchor == GuideComponent.ANCHOR_RIGHT) {
            // For side anchors the y offset is the gap from the target. With the target's left
            // edge at 200, a view 80 wide and a y offset of 10, x is 200 - 80 - 10 = 110.
            x = anchor == GuideComponent.ANCHOR_LEFT ? targetRect.left - w - component.getYOffset() : targetRect.right + component.getYOffset();
            y = fit(component.getFitPosition(), targetRect.top, targetRect.bottom, h);
            x += component.getXOffset();
        } else {
            x = fit(component.getFitPosition(), targetRect.left, targetRect.right, w) + component.getXOffset();
            if (anchor == GuideComponent.ANCHOR_TOP) {
                y = targetRect.top - h - component.getYOffset();
            } else if (anchor == GuideComponent.ANCHOR_BOTTOM) {
                y = targetRect.bottom + component.getYOffset();
            } else {
                // ANCHOR_OVER, and any anchor value not handled above, centres the component
                // vertically over the target.
                y = fit(GuideComponent.FIT_CENTER, targetRect.top, targetRect.bottom, h);
            }
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Negative positions are clamped to 0, so a component never starts left of or above the
        // overlay; it can still run past the right or bottom edge.
        params.leftMargin = Math.max(0, (int) x);
        params.topMargin = Math.max(0, (int) y);
        return params;
    }

    private static float fit(int fitPosition, float start, float end, int size) {
        if (fitPosition == GuideComponent.FIT_END) {
            return end - size;
        }
        if (fitPosition == GuideComponent.FIT_CENTER) {
            // Centres size between start and end: start 100, end 300 and size 80 give (100 + 300 -
            // 80) / 2 = 160.
            return (start + end - size) / 2;
        }
        // FIT_START, and any unknown value, aligns with the start edge.
        return start;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        if (!config.overlay) {
            // The same radius is used for both corners' x and y, applied to the padded target
            // rectangle.
            canvas.drawRoundRect(targetRect, config.cornerRadius, config.cornerRadius, clearPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on a component were taken by it; this one fell outside every component.
        if (config.outsideTouchable) {
            // Not consuming the event lets it reach the views under the overlay in the decor.
            return false;
        }
        // Down and move events are consumed so nothing below gets them; the guide closes only on
        // release.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }
}
