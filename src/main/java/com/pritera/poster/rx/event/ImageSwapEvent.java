package com.pritera.poster.rx.event;

import android.graphics.Point;

/**
 * Posted on RxBus when a dragged picture is let go: the screen point it was dropped on; the
 * picture under it swaps places with the dragged one.
 */
public class ImageSwapEvent {
    public final Point touchPoint;

    public ImageSwapEvent(Point touchPoint) {
        this.touchPoint = touchPoint;
    }
}
