package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * Serializable item with a selection flag. The constructor sets only text, so content stays null
 * and isSelect stays false.
 */
public class ItemCompantInfo implements Serializable {
    public boolean isSelect;
    public String text;
    public String content;

    public ItemCompantInfo(String text) {
        this.text = text;
    }
}
