/*
 * Product category entry with an int categoryId and an isChecked flag that starts false; several
 * fields are typed as plain Object.
 */
package com.pritera.poster.data.model;

import java.io.Serializable;

public class ProductCategoryList implements Serializable {
    public boolean isChecked = false;

    public int categoryId;
    public String name;
    public int parentId;
    public int type;
    public int sortIndex;
    public Object createDt;
    public Object updateDt;
    public Object remark;
    public String imageUrl;
    public Object imageUrl2;
}
