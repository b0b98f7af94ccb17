/*
 * Serializable goods record. Its two category ids are boxed Integers, so they can be null, unlike
 * the int and double fields.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class WireGoods implements Serializable {
    public Integer categoryId1;
    public Integer categoryId2;
    public String goodsName;
    public String brandName;
    public double price;
    public int goodsStock;
    public int status;
    public String imageUrl;
    public String imageJson;
    public String detail;
    public int libId;
}
