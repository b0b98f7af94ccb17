/*
 * Poster category entry returned by the category list requests; isChecked defaults to false for
 * each new instance.
 */
package com.pritera.poster.data.model;

import java.io.Serializable;

public class PosterCategory implements Serializable {
    public boolean isChecked = false;
    public String imageUrl2;

    public String categoryId;
    public String name;
    public int parentId;
    public int type;
    public int sortIndex;
    public String createDt;
    public String updateDt;
    public Object remark;
    public String imageUrl;
}
