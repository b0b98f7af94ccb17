/*
 * Groups order goods beans under one brand name. They are kept in a HashSet, so a bean that is
 * equal to one already present is not added again.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.HashSet;

/**
 * 品牌类目
 */

public class BrandCategory implements Serializable {
    public String brandName;
    /**
     * A HashSet has no set iteration order, so the items in toString may appear in any order.
     */
    public HashSet<OrderInfo.GoodsResponseListBean> list = new HashSet<>();

    public BrandCategory(String brandName) {
        this.brandName = brandName;
    }

    public void addToBategory(OrderInfo.GoodsResponseListBean goodsResponseListBean) {
        list.add(goodsResponseListBean);
    }

    @Override
    public String toString() {
        return "BrandCategory{" +
                "brandName='" + brandName + '\'' +
                ", list=" + list +
                '}';
    }
}
