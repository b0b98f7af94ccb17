/*
 * Groups a shop's delivery settings, with times kept as strings and money amounts as doubles.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

/**
 * @Description 配送相关model.
 */

public class Distribution implements Serializable {
    public String openingTime;// 营业开始时间
    public String closingTime;// 营业结束时间
    public double minimum; // 配送费门槛
    public String distributionTime;// 配送时间
    public double deliverFee;
}
