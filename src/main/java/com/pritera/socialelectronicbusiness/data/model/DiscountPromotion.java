/*
 * Promotion with dates, rule text and goods. limitNum is 10 unless set, and id is an Integer, so
 * it may be null.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class DiscountPromotion implements Serializable {

    public Integer id;
    public String promotionName;
    public String startDt;
    public String endDt;
    public String promotionRule;
    public int limitNum = 10;
    public List<Goods> goods;

}
