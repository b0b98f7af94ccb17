/*
 * Pairs a status code with the text of one comment item.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class CommentItemData implements Serializable {
    public int status;
    public String text;
}
