/*
 * Serializable slide holding an image URL, sort index, show flag and action type, id, text and
 * URL.
 */
package com.pritera.store.college.model;

import java.io.Serializable;

public class SlideImage implements Serializable {

    public int actionId;
    public String actionText;
    public int actionType;
    public String actionUrl;
    public int id;
    public String imageUrl;
    public int isShow;
    public String name;
    public int sortIndex;
}
