/*
 * The goods model, with many fields loaded from JSON and several that hold JSON text themselves
 * (attrJson, imageJson, skusJson, skusTitleJson). fromGoodsSku is its one piece of logic. It takes
 * a SKU list and a JSON map of attributes keyed by attribute id, and copies each attribute's name
 * onto the matching SKU values. It then builds an id string and a name string for every SKU from
 * its values. toString prints most fields for logging.
 */
package com.pritera.socialelectronicbusiness.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Goods implements Serializable {
    public int goodsCategoryId;
    public String categoryName;
    public String freightTemplateName;
    public boolean checked;
    public boolean deleteFlag;
    public boolean isRecommend;
    public double commission;
    /**
     * Field defaults such as status 1, goodsDiscount 9.9, limitNum 99 and the -1 category ids
     * apply to every object made through any of the constructors here, until they are assigned.
     */
    public int status = 1;
    public int tag;
    public int stockNum;
    public boolean isSelected;
    public String attrJson;
    public long createDt;
    public long updateDt;
    public int multiKinds;
    public int shopId;
    public UpdateSku models;
    public List<AddAttrs> attrs;
    public List<GoodsSku> skus;
    public List<GoodsImage> goodsImgs;
    public List<TextImage> goodsDetail;
    /**
     * Has the same shape as the map fromGoodsSku parses: attribute id to AddAttrs.
     */
    public Map<Integer, AddAttrs> titSku;
    public String goodsName;

    public int brandId;
    public String brandName;
    public double price;

    public int goodsSalenum;

    public double goodsDiscount = 9.9;

    public int limitNum = 99;

    public int goodsStock;


    public String imageUrl;
    public int categoryId1 = -1;
    public int categoryId2 = -1;
    public String detail;
    public String detailImage;
    public String imageJson;
    public String skusJson;
    public String oldSkusJson;
    //选择的参数
    public String skusTitleJson;
    public String goodsStatusText;
    public boolean isShowBottomLine = true; //分割线是否显示

    public int goodsStatusFlag;
    public Integer id;

    public int libId;
    /**
     * Declared as Object, so callers must check its runtime type before use.
     */
    public Object skuId;

    /**
     * One SKU for this goods item, separate from the skus list.
     */
    public Sku sku;

    public Integer goodsId;
    public int promotionId;

    public double goodsPrice;
    public String goodsImgUrl;

    public Goods() {

    }

    public Goods(List<GoodsImage> imgs, List<TextImage> textImages) {
        this.goodsImgs = imgs;
        goodsDetail = textImages;
    }

    public Goods(UpdateSku models) {
        this.models = models;
    }

    public Goods(String goodsStatusText) {
        this.goodsStatusText = goodsStatusText;
    }

    /**
     * Prints most fields but leaves out libId, skuId and sku. GoodsSku and GoodsImage define no
     * toString here, so their list elements print as class name and hash code.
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

    public double discountPrice;

    /**
     * A single SKU row whose attrValues is one combined string, unlike the list in GoodsSku.
     */
    public static class Sku implements Serializable {
        public int id;
        public int goodsId;
        //规格属性的组合
        public String attrValues;
        public String attrIds;
        public double price;
        public String goodsCode;
        public int skuStock;
        public int skuSalenum;
        public int deleteFlag;
        public String attrName;
        public boolean select;
    }

    /**
     * Changes the given skus in place and returns the same list. Both passes read every sku's
     * attrValues, so each sku needs a non-null list. The JSON keys become Integer attribute ids.
     * An empty or absent map skips only the naming pass, not the joining pass.
     */
    public static List<GoodsSku> fromGoodsSku(List<GoodsSku> skus, String titleSkuJson) {
        Gson gson = new Gson();
        Map<Integer, AddAttrs> linkedTreeMap = gson.fromJson(titleSkuJson, new TypeToken<Map<Integer, AddAttrs>>() {
        }.getType());

        // 遍历每一个skus对象的属性值的列表
        if (linkedTreeMap != null && linkedTreeMap.size() > 0 && skus != null) {
            // For each attribute in the map, every value in every sku whose attrId equals the key
            // takes that attribute's name. The Integer key is unboxed, so ids compare by value.
            // Values with no matching key keep their old attrName.
            for (Map.Entry<Integer, AddAttrs> sku : linkedTreeMap.entrySet()) {
                for (int i = 0; i < skus.size(); i++) {
                    for (int j = 0; j < skus.get(i).attrValues.size(); j++) {
                        // 如果map集合的键相等建
                        if (sku.getKey() == skus.get(i).attrValues.get(j).attrId) {
                            skus.get(i).attrValues.get(j).attrName = sku.getValue().attrName;
                        }
                    }
                }
            }
        }


        // 遍历每一个skus对象的属性值的列表
        if (skus != null && skus.size() > 0) {
            // Joins each sku's values in order, into attrIds as attrId:id and into attrNames as
            // attrName:attrValue, with ';' between entries and none after the last. Example:
            // values (3, 11, Color, Red) and (5, 20, Size, L) on empty strings give "3:11;5:20"
            // and "Color:Red;Size:L". The text is appended to whatever the fields already hold, so
            // a second call on the same list extends it again.
            for (int i = 0; i < skus.size(); i++) {
                for (int j = 0; j < skus.get(i).attrValues.size(); j++) {
                    if (j == skus.get(i).attrValues.size() - 1) {
                        //属性id:属性itemId
                        skus.get(i).attrIds += skus.get(i).attrValues.get(j).attrId + ":" + skus.get(i).attrValues.get(j).id;
                        // 拼规格属性的组合
                        skus.get(i).attrNames += skus.get(i).attrValues.get(j).attrName + ":" + skus.get(i).attrValues.get(j).attrValue;
                    } else {
                        //属性id:属性itemId
                        skus.get(i).attrIds += skus.get(i).attrValues.get(j).attrId + ":" + skus.get(i).attrValues.get(j).id + ";";
                        // 拼规格属性的组合
                        skus.get(i).attrNames += skus.get(i).attrValues.get(j).attrName + ":" + skus.get(i).attrValues.get(j).attrValue + ";";
                    }

                }
            }
        }
        return skus;
    }


}
