package com.pritera.poster.ui.widget.poster;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pritera.common.rx.RxBus;
import com.pritera.poster.rx.event.ImageSelectEvent;
import com.pritera.poster.rx.event.ImageSwapEvent;

import uk.co.senab.photoview.PhotoView;

/**
 * One picture of a poster: it can be zoomed and rotated, and pressed long and dragged onto another
 * picture to swap the two. The press posts an ImageSelectEvent and the release an ImageSwapEvent,
 * both with the screen point of the finger; the screen finds the pictures under them with isHit.
 */
public class PosterImageView extends PhotoView {
    private final Point touchPoint = new Point();
    private boolean dragging;

    public PosterImageView(Context context) {
        this(context, null);
    }

    public PosterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                dragging = true;
                RxBus.getDefault().post(new ImageSelectEvent(new Point(touchPoint)));
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchPoint.set((int) event.getRawX(), (int) event.getRawY());
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
            dragging = false;
            RxBus.getDefault().post(new ImageSwapEvent(new Point(touchPoint)));
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Whether the screen point lies on this picture.
     */
    public boolean isHit(Point point) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return point.x >= location[0] && point.x < location[0] + getWidth()
                && point.y >= location[1] && point.y < location[1] + getHeight();
    }

    /**
     * Fits the picture to its frame again (no zoom, no rotation), once the frame has its size.
     */
    public void applyAdjustments() {
        if (getDrawable() == null) {
            return;
        }
        setRotationTo(0);
        setScale(getMinimumScale(), false);
    }
}
