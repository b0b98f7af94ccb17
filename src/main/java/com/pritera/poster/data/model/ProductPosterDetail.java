/*
 * Product poster detail returned by the detail request; unlike the paged list entry, its
 * productImageList holds plain strings, not name and URL beans.
 */
package com.pritera.poster.data.model;

import java.io.Serializable;
import java.util.List;

public class ProductPosterDetail implements Serializable {
    public String name;
    public String details;
    public String remark;

    public int id;
    public int categoryId;
    public int sortIndex;
    public String brand;
    public String shortName;
    public Object createDate;
    public Object updateDate;
    public String info;

    public List<String> productImageList;

    public boolean publishFlag;

}
