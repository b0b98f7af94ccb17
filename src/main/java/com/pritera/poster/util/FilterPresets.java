package com.pritera.poster.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour filters of the picture editor: a name and a 4x5 colour matrix each, in the same
 * order.
 */
public class FilterPresets {

    private FilterPresets() {
    }

    public static String[] filterNames() {
        return new String[]{"原图", "黑白", "怀旧", "暖色", "冷色", "明亮"};
    }

    public static List<float[]> colorMatrices() {
        List<float[]> list = new ArrayList<>();
        // 原图
        list.add(new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0});
        // 黑白: the luminance of each pixel on all three channels
        list.add(new float[]{
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0, 0, 0, 1, 0});
        // 怀旧: sepia
        list.add(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
        // 暖色: more red, less blue
        list.add(new float[]{
                1.2f, 0, 0, 0, 10,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.85f, 0, 0,
                0, 0, 0, 1, 0});
        // 冷色: less red, more blue
        list.add(new float[]{
                0.85f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 1.2f, 0, 10,
                0, 0, 0, 1, 0});
        // 明亮
        list.add(new float[]{
                1.1f, 0, 0, 0, 25,
                0, 1.1f, 0, 0, 25,
                0, 0, 1.1f, 0, 25,
                0, 0, 0, 1, 0});
        return list;
    }
}
