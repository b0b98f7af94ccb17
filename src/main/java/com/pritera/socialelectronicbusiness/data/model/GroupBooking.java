/*
 * Group-buying activity that may list further GroupBooking entries in attrs, with totalCount and
 * totalPage alongside.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GroupBooking implements Serializable {

    public int id;
    public int shopId;
    public int goodsId;
    /**
     * BigDecimal keeps the exact decimal price, unlike the double prices in other models.
     */
    public BigDecimal goodsPrice;
    public String activityName;
    public String startDate;
    public String endDate;
    public Integer groupTime;
    public int status;
    public String createDt;
    public String goodsName;
    public String goodsImg;

    public List<GroupBooking> attrs;

    public int totalCount;

    public int totalPage;

    // 是否开启机器人
    public Byte openRobot;
    // 机器人占比
    public Short robotScale;
}
