/*
 * Pairs a numeric status with a text string.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class CommentItemData implements Serializable {
    public int status;

    public String text;
}
