/*
 * A promotion with a date range and a scope given as code and text. promotionRuleList holds pairs
 * of fullMoney and cutMoney, while goodsIds and categoryIds keep their id lists as single strings.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;
import java.util.List;

public class FullCutPromotion implements Serializable {
    public int promotionId;
    public String promotionName;
    public String endDt;
    public int promotionScope;
    public String promotionScopeText;
    public String startDt;

    public List<SuperParent> fullCutResponsesList;
    public List<PromotionRule> promotionRuleList;

    public String goodsIds;
    public String categoryIds;

    public static class PromotionRule implements Serializable {
        public double fullMoney;
        public double cutMoney;
    }
}
