/*
 * One product poster in a paged product list, with its names, category, sort index, publish flag
 * and image list.
 */
package com.pritera.poster.data.model;

import java.io.Serializable;
import java.util.List;

public class ListProductPosterForPage implements Serializable {
    public String name;

    public boolean publishFlag;
    public boolean is;

    public String details;

    public int id;
    public int categoryId;
    public int sortIndex;
    public String brand;
    public String shortName;
    public Object createDate;
    public Object updateDate;
    public Object remark;
    public String info;

    public List<Bean> productImageList;

    /**
     * Bean is a non-static inner class, so each instance belongs to an enclosing list entry.
     */
    public class Bean implements Serializable {
        public String imgName;
        public String imgUrl;
    }
}
