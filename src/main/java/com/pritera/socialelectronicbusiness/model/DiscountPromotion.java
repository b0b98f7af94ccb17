/*
 * A discount promotion with its date range, rule text and goods list.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;
import java.util.List;

public class DiscountPromotion implements Serializable {
    public String endDt;
    public Integer id;
    public String promotionName;
    public String startDt;
    public List<Goods> goods;
    public String promotionRule;

    /**
     * Starts at 10 on every new object until assigned.
     */
    public int limitNum = 10;
}
