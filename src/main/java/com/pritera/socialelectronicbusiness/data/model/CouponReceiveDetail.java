/*
 * Serializable record of one coupon claim. Two getters format the claim and use timestamps as
 * yyyy-MM-dd HH:mm:ss text.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 优惠券领取明细
 */
public class CouponReceiveDetail implements Serializable {


    /**
     * "couponName":"优惠券名称",
     * "validType":3,
     * "receivedMobile":"",
     * "receivedTime":1548301041000,
     * "useTime":1548301753500,
     * "status":1,
     * "endDt":1548301327080,
     * "orderCode":"AD11111111111",
     * "couponId":1,
     * "statusStr":"已失效"
     */

    public String couponName;
    public int validType;
    public String receivedMobile;
    public long receivedTime;
    public long useTime;
    /**
     * status is a String here, while CouponDetail keeps its status as an int.
     */
    public String status;
    public long endDt;
    public String orderCode;
    public int couponId;
    public String statusStr;


    public String getReceivedTimeStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Each call builds a new formatter, which uses the default time zone.
        return receivedTime > 0 ? sdf.format(new Date(receivedTime)) : "";
    }

    public String getUserTimeStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A useTime of 0 or less gives empty text instead of an epoch date.
        return useTime > 0 ? sdf.format(new Date(useTime)) : "";
    }
}
