/*
 * Product record that carries SKU data in two forms: nested lists, and JSON strings for SKUs and
 * their titles. fromGoodsSku joins the two by copying attribute names from a title JSON map onto
 * each GoodsSku, then building its attrIds and attrNames strings. The nested Sku class is a flat
 * single-SKU view. Several fields have non-zero defaults, which hold whenever the object is built
 * through a constructor.
 */
package com.pritera.socialelectronicbusiness.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Goods implements Serializable {

    public int shopId;
    public int goodsCategoryId;
    public int brandId;
    public String categoryName;
    public String freightTemplateName;
    public double commission;
    /**
     * Defaults to 1 rather than 0. Gson keeps that value when the JSON has no status field,
     * because it builds objects through the no-argument constructor.
     */
    public int status = 1;
    public boolean isSelected;
    public String goodsCode;
    public long createDt;
    public long updateDt;
    public boolean deleteFlag;
    public  boolean isRecommend;


    public int multiKinds;

    public UpdateSku models;
    public List<GoodsSku2> skus2;
    public String attrJson;
    public List<AddAttrs> attrs;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, for example a Double
     * for a number or a String for text.
     */
    public Object skuId;
    public Sku sku;
    public Goods goods;
    public int libId;
    public int stockNum;
    public List<GoodsImage> goodsImgs;
    public List<TextImage> goodsDetail;
    /**
     * The same Map<Integer, AddAttrs> shape that fromGoodsSku parses from its title JSON.
     */
    public Map<Integer, AddAttrs> titSku;//规格名字

    /**
     * id and goodsId are Integer, so they stay null rather than 0 when nothing sets them.
     */
    public Integer id;
    public String goodsName;
    public String brandName;
    public double price;
    public int goodsSalenum;
    public int goodsStock;
    public String imageUrl;
    /**
     * Both category ids start at -1 and stay there until JSON or code sets them.
     */
    public int categoryId1=-1;
    public int categoryId2=-1;
    public String detail;
    public String detailImage;
    public String imageJson;
    public String skusJson;
    public String oldSkusJson;
    public String skusTitleJson;
    public String goodsStatusText;
    public List<GoodsSku> skus;
    public int promotionId;

    /**
     * Also defaulted: isShowBottomLine true, goodsDiscount 9.9 and limitNum 99, all kept when the
     * JSON omits them.
     */
    public boolean isShowBottomLine = true;

    public int tag;

    public boolean checked;

    public int goodsStatusFlag;

    public String goodsImgUrl;

    public double goodsPrice;

    //自定默认为九点九折
    public double goodsDiscount = 9.9;

    public int limitNum = 99;

    //折后价
    public double discountPrice;

    public Integer goodsId;

    public Goods() {
    }

    /**
     * Each convenience constructor sets only its arguments and leaves every other field at its
     * default.
     */
    public Goods(UpdateSku models) {
        this.models = models;
    }

    public Goods(String goodsStatusText) {
        this.goodsStatusText = goodsStatusText;
    }

    public Goods(List<GoodsImage> goodsImgs, List<TextImage> goodsDetail) {
        this.goodsImgs = goodsImgs;
        this.goodsDetail = goodsDetail;
    }

    /**
     * goodsCode, skus2, skuId, sku, goods and libId are not printed.
     */
    @Override
    public String toString() {
        return "Goods{" +
                "shopId=" + shopId +
                ", goodsCategoryId=" + goodsCategoryId +
                ", brandId=" + brandId +
                ", categoryName='" + categoryName + '\'' +
                ", freightTemplateName='" + freightTemplateName + '\'' +
                ", commission=" + commission +
                ", status=" + status +
                ", tag=" + tag +
                ", checked=" + checked +
                ", stockNum=" + stockNum +
                ", isSelected=" + isSelected +
                ", attrJson='" + attrJson + '\'' +
                ", createDt=" + createDt +
                ", updateDt=" + updateDt +
                ", deleteFlag=" + deleteFlag +
                ", isRecommend=" + isRecommend +
                ", multiKinds=" + multiKinds +
                ", models=" + models +
                ", attrs=" + attrs +
                ", skus=" + skus +
                ", goodsImgs=" + goodsImgs +
                ", goodsDetail=" + goodsDetail +
                ", titSku=" + titSku +
                ", id=" + id +
                ", goodsName='" + goodsName + '\'' +
                ", brandName='" + brandName + '\'' +
                ", price=" + price +
                ", goodsSalenum=" + goodsSalenum +
                ", goodsStock=" + goodsStock +
                ", imageUrl='" + imageUrl + '\'' +
                ", categoryId1=" + categoryId1 +
                ", categoryId2=" + categoryId2 +
                ", detail='" + detail + '\'' +
                ", detailImage='" + detailImage + '\'' +
                ", imageJson='" + imageJson + '\'' +
                ", skusJson='" + skusJson + '\'' +
                ", oldSkusJson='" + oldSkusJson + '\'' +
                ", skusTitleJson='" + skusTitleJson + '\'' +
                ", goodsStatusText='" + goodsStatusText + '\'' +
                ", isShowBottomLine=" + isShowBottomLine +
                ", goodsStatusFlag=" + goodsStatusFlag +
                ", goodsDiscount=" + goodsDiscount +
                ", limitNum=" + limitNum +
                ", discountPrice=" + discountPrice +
                ", goodsId=" + goodsId +
                ", promotionId=" + promotionId +
                ", goodsPrice=" + goodsPrice +
                ", goodsImgUrl='" + goodsImgUrl + '\'' +
                '}';
    }

    /**
     * Mutates and returns the same skus list. First, for each title entry whose key equals an
     * attribute value's attrId, copies the title's attrName onto that value. Then, for each SKU,
     * appends attrId:id and attrName:attrValue pairs to attrIds and attrNames, joined by ';' with
     * none after the last.
     */
    public static List<GoodsSku> fromGoodsSku(List<GoodsSku> skus, String sku_titleJson) {

        Gson gson = new Gson();
        // JSON object keys are strings such as "3", and Gson turns them into Integer keys.
        Map<Integer, AddAttrs> map = gson.fromJson(sku_titleJson, new TypeToken<Map<Integer, AddAttrs>>() {
        }.getType());
        // A null or empty title map skips only the naming step; a null skus list is returned as
        // null.
        if (null != map && map.size() > 0 && null != skus) {
            for (Map.Entry<Integer, AddAttrs> entry : map.entrySet()) {
                for (int i = 0; i < skus.size(); i++) {
                    for (int j = 0; j < skus.get(i).attrValues.size(); j++) {
                        if (entry.getKey() == skus.get(i).attrValues.get(j).attrId) {
                            skus.get(i).attrValues.get(j).attrName = entry.getValue().attrName;
                        }
                    }
                }
            }
        }

        if (null != skus && skus.size() > 0) {
            for (int i = 0; i < skus.size(); i++) {
                for (int j = 0; j < skus.get(i).attrValues.size(); j++) {
                    // For values {attrId 3, id 7, Color, Red} and {attrId 5, id 9, Size, L},
                    // attrIds becomes "3:7;5:9" and attrNames "Color:Red;Size:L". Text is appended
                    // to whatever the fields already hold.
                    if (j == skus.get(i).attrValues.size() - 1) {
                        skus.get(i).attrIds = skus.get(i).attrIds + skus.get(i).attrValues.get(j).attrId + ":" + skus.get(i).attrValues.get(j).id;
                        skus.get(i).attrNames = skus.get(i).attrNames + skus.get(i).attrValues.get(j).attrName + ":" + skus.get(i).attrValues.get(j).attrValue;
                    } else {
                        skus.get(i).attrIds = skus.get(i).attrIds + skus.get(i).attrValues.get(j).attrId + ":" + skus.get(i).attrValues.get(j).id + ";";
                        skus.get(i).attrNames = skus.get(i).attrNames + skus.get(i).attrValues.get(j).attrName + ":" + skus.get(i).attrValues.get(j).attrValue + ";";
                    }
                }
            }
        }

        return skus;
    }


    /**
     * Flat single-SKU view: its attribute values are one string, and deleteFlag is an int here
     * rather than the boolean on Goods.
     */
    public static class Sku implements Serializable {
        public int id;
        public String goodsCode;
        public double price;
        public int skuStock;
        public String attrValues;
        public int goodsId;
        public String attrName;
        public int skuSalenum;
        public int deleteFlag;
        public String attrIds;
        public boolean select;


    }
}
