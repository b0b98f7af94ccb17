/*
 * Serializable coupon detail that turns raw counts and timestamps into display text. Both
 * percentage getters go through accuracy, which divides two counts and formats a whole-number
 * percentage. getStartAndEndDtStr builds the validity text from validType. It uses either the
 * start and end timestamps or the ableDay count.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 优惠券的详情
 */
public class CouponDetail implements Serializable {


    /**
     * status : 0
     * id : 6
     * name : 满50减10【有效期内可用】
     * type : 1
     * shopId : 1
     * stock : 100
     * limitNum : 1
     * cutMoney : 10.00
     */
    public int status;
    public int id;
    public String name;
    public int type;//{1:满减优惠券}
    public int shopId;
    public int stock;
    public int limitNum;
    public double cutMoney;
    public int isValid;
    /**
     * 使用范围 1.全场适用  2.单品适用   3.分类商品适用  4.服务适用
     */
    public int scope;
    public Object alias;
    public double fullMoney;
    /**
     * 可用时间类型 1.每天可用  2、选择可用天，  3、有效期内可用
     */
    public int ableTime;
    public String timeRemark;
    public long startDt;
    public long endDt;
    public Object startAbleDay;
    public int ableDay;
    public long createDt;
    public Object updateDt;
    /**
     * 有效期类型 1、固定时间，  2、领取后，'
     */
    public int validType;
    public int remainStock;
    public int useNum;
    public int unuseNum;
    public int toConvertNum;

    /**
     * Claimed share of the issued stock: useNum plus unuseNum, over stock.
     */
    public String getReceivePercentStr() {
        return accuracy(unuseNum + useNum, stock);
    }

    /**
     * Used share of claimed coupons. For example, useNum 3 and unuseNum 5 give 3/8 × 100 = 37.5,
     * which prints as 38%.
     */
    public String getUserPercentStr() {
        return accuracy(useNum, unuseNum + useNum);
    }

    public String accuracy(int num, int total) {
        // A zero total returns 0% before dividing, which avoids NaN or Infinity from float
        // division.
        switch (total) {
            case 0:
                return "0%";
        }
        NumberFormat numberFormat = NumberFormat.getInstance();
        // Zero fraction digits with HALF_UP rounds to a whole number. Grouping and digits follow
        // the default locale.
        numberFormat.setMaximumFractionDigits(0);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        return numberFormat.format((float) num / (float) total * 100) + "%";
    }

    public String getStartAndEndDtStr() {
        String result = "";
        switch (validType) {
            case 1:
                SimpleDateFormat sdf = null;
                String startTime = "";
                String endTime = "";
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                // A timestamp of 0 or less prints as empty text and leaves that side of the range
                // blank. validType values other than 1 or 2 return an empty string.
                startTime = startDt > 0 ? sdf.format(new Date(startDt)) : "";
                endTime = endDt > 0 ? sdf.format(new Date(endDt)) : "";
                result = "有效期：" + startTime + " 至 " + endTime;
                break;
            case 2:
                result = "有效期：领券后当日开始" + ableDay + "天内有效";
                break;
            default:
                break;
        }

        return result;
    }
}
