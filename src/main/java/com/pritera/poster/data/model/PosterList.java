/*
 * Summary of one poster template in the paged and recommended lists, with its size, preview image,
 * and view and use counts.
 */
package com.pritera.poster.data.model;

import java.io.Serializable;

public class PosterList implements Serializable {
    public String id;
    public int categoryId;
    public double width;
    public double height;
    public String previewImgUrl;
    public String title;
    public String publishDt;
    public int viewCount;//浏览数
    public int useCount;//使用数
}
