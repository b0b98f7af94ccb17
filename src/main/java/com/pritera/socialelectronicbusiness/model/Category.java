/*
 * A category node whose childs list nests subcategories, with flags for checked, shown and
 * recommended state.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {
    public String categoryName;
    public int categoryId;
    public Integer parentId;
    public int type;
    public List<Category> childs;
    public int promotionId;
    public String imgUrl;
    public boolean isCheck;
    public int id;
    public boolean isShow;
    public boolean isRecommend;
    public boolean isShowChild;
    public int goodsSize;
    public int sortIndex;

    /**
     * Equality and hash use only id, ignoring categoryId and every other field. Two objects with
     * the same id count as one in a HashSet, and hashCode stays consistent with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Category category = (Category) o;
        // 主要对这个字段进行判断
        return id == category.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
