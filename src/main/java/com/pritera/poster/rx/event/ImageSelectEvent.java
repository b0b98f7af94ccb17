package com.pritera.poster.rx.event;

import android.graphics.Point;

/**
 * Posted on RxBus when a picture of the poster is pressed long to be dragged: the touch point in
 * screen coordinates.
 */
public class ImageSelectEvent {
    public final Point touchPoint;

    public ImageSelectEvent(Point touchPoint) {
        this.touchPoint = touchPoint;
    }
}
