/*
 * One SKU of a goods item with price, code, stock and a list of attribute values. attrIds and
 * attrNames start empty so that Goods.fromGoodsSku can append its joined strings to them.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;
import java.util.List;

public class GoodsSku implements Serializable {

    public int id;
    public double price;
    public String goodsCode;
    public int skuStock;
    //规格属性的组合
    public String attrIds = "";
    public List<AttrValuesBean> attrValues;
    public String attrNames = "";


    public static class AttrValuesBean implements Serializable {
        public int id; //属性值id
        public int attrId;// "属性Id"
        public String attrName;
        public String attrValue;
        public boolean select;
    }
}
