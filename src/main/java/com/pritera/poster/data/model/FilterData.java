package com.pritera.poster.data.model;

/**
 * One colour filter of the picture editor: its name, its thumbnail and the 4x5 colour matrix
 * (20 values) applied to the photo.
 */
public class FilterData {
    private final String name;
    private final int thumbRes;
    private final float[] colors;

    public FilterData(String name, int thumbRes, float[] colors) {
        this.name = name;
        this.thumbRes = thumbRes;
        this.colors = colors;
    }

    public String getName() {
        return name;
    }

    public int getThumbRes() {
        return thumbRes;
    }

    public float[] getColors() {
        return colors;
    }
}
