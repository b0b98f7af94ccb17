/*
 * One SKU whose attribute values are held as a list of AttrValuesBean and as two joined strings
 * that Goods.fromGoodsSku builds from that list.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class GoodsSku implements Serializable {

    public Integer id;
    /**
     * Both joined strings start empty rather than null, so appending to them never adds the text
     * "null".
     */
    public String attrIds="";
    public String attrNames="";
    public double price;
    public int skuStock;
    public String goodsCode;
    public String priceText;
    public String skuStockText;
    public List<AttrValuesBean> attrValues;

    @Override
    public String toString() {
        return "GoodsSku{" +
                "id=" + id +
                ", attrIds='" + attrIds + '\'' +
                ", attrNames='" + attrNames + '\'' +
                ", price=" + price +
                ", skuStock=" + skuStock +
                ", goodsCode='" + goodsCode + '\'' +
                ", attrValues=" + attrValues +
                '}';
    }

    /**
     * One attribute value: attrId identifies its group and id the value itself, paired as
     * attrId:id.
     */
    public static class AttrValuesBean implements Serializable {
        public int id;
        public int attrId;
        public String attrName;
        public String attrValue;
        public boolean select;
    }
}
