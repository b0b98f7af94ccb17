/*
 * Promotion holding PromotionRule pairs of fullMoney and cutMoney amounts, plus category and goods
 * ids each kept as one string; promotionScope is 1 unless set.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class FullCutPromotion implements Serializable {

    public int promotionId;

    public String promotionName;

    public String startDt;

    public String endDt;

    public int promotionScope = 1;

    public String promotionScopeText;

    public String categoryIds;

    public String goodsIds;

    public List<PromotionRule> promotionRuleList;

    public List<SuperParent> fullCutResponsesList;

    public static class PromotionRule implements Serializable {
        public double cutMoney;
        public double fullMoney;
    }



}
