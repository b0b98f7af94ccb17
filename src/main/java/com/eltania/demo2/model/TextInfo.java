package com.eltania.demo2.model;

/**
 * What the text editor starts from: the font (an asset file name under fonts/, "" for the default),
 * the colour ("#rrggbb"), the size (sp, as a TextView takes it) and the text.
 */
public class TextInfo {
    private final String font;
    private final String color;
    private final float size;
    private final String text;

    public TextInfo(String font, String color, float size, String text) {
        this.font = font;
        this.color = color;
        this.size = size;
        this.text = text;
    }

    public String getFont() {
        return font;
    }

    public String getColor() {
        return color;
    }

    public float getSize() {
        return size;
    }

    public String getText() {
        return text;
    }
}
