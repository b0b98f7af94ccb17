/*
 * Category record that can nest children in childs, and whose identity for equality and hashing is
 * its id alone.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

    public int id;
    public Integer parentId;
    public String categoryName;
    public int sortIndex;
    public String imgUrl;
    public int goodsSize;
    public boolean isShow;
    public int type;
    public int promotionId;
    public boolean isRecommend;

    public boolean isShowChild;


    public int categoryId;

    public boolean isCheck;

    public List<Category> childs;

    /**
     * Equal only when both objects are exactly Category, not a subclass, with the same id. All
     * other fields are ignored, so a HashSet keeps one entry per id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        Category category = (Category) o;

        return id == category.id;

    }

    @Override
    public int hashCode() {
        return id;
    }
}
