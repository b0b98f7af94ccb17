/*
 * Request body for the feedback upload: type, text, phone, a list of image URLs, and the device
 * system type and version.
 */
package com.pritera.poster.data.model;

import java.io.Serializable;
import java.util.List;

public class AddTplFeedBack implements Serializable {
    public int feedBackType;
    public String content;
    public String userPhone;
    public List<String> imageUrl;
    public String title;
    public String systemType;
    public String systemVersion;
}
