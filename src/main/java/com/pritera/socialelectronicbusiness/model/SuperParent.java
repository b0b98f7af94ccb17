/*
 * Plain holder of public category, goods and promotion fields, not Serializable.
 */
package com.pritera.socialelectronicbusiness.model;

public class SuperParent {
    public int categoryId;
    public String categoryName;
    public int goodsId;
    public String goodsImgUrl;
    public String goodsName;
    public double goodsPrice;
    public int promotionId;

}
