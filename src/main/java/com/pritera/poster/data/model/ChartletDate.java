package com.pritera.poster.data.model;

/**
 * One sticker of the picture editor: the asset it is read from (e.g. "stickers/heart.png").
 */
public class ChartletDate {
    private final String path;

    public ChartletDate(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
