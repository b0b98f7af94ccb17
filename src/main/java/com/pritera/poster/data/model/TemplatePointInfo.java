package com.pritera.poster.data.model;

import java.io.Serializable;

/**
 * A corner of a splice template's picture area, in the template's own coordinates (0..superW,
 * 0..superH).
 */
public class TemplatePointInfo implements Serializable {
    private float pointX;
    private float pointY;

    public float getPointX() {
        return pointX;
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }

    public float getPointY() {
        return pointY;
    }

    public void setPointY(float pointY) {
        this.pointY = pointY;
    }
}
