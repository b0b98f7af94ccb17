/*
 * Flat SKU row with ids and attribute values as single strings, holding a group price both as a
 * number and as text.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class GoodsSku2 implements Serializable {
    public double groupPrice;
    public String groupPrice2;
    public int id;
    public int goodsId;
    public String skuId;
    public String attrIds;
    public double price;
    public int skuStock;
    public String attrValues;
    public String skuName;
    public int skuSalenum;
}
