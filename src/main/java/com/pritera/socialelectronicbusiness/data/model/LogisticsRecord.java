/*
 * Serializable record of one logistics status change. getCreateTimeStr ignores the stored
 * createTimeStr and cuts the clock part out of createTime instead.
 */
package com.pritera.socialelectronicbusiness.data.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 物流记录
 */
public class LogisticsRecord implements Serializable {

    /**
     * id : 141
     * shopId : 2
     * uid : 22
     * orderId : 1
     * orderCode : DZ0010011901211300110
     * orderStatus : 8
     * orderStatusStr : 待发货
     * orderStatusShow2User : 待配送
     * cancelReason : 测试取消
     * cancelFrom : 商户
     * dmId : 25
     * dmName :
     * dmMobile :
     * clientId : 6
     * createTime : 2019-01-21 13:00:43
     * createTimeStr : 1月21日 13:00
     */

    public int id;
    public int shopId;
    public int uid;
    public int orderId;
    public String orderCode;
    public int orderStatus;
    public String orderStatusStr;
    public String orderStatusShow2User;
    public String cancelReason;
    public String cancelFrom;
    public int dmId;
    public String dmName;
    public String dmMobile;
    public String clientId;
    public String createTime;
    public String createTimeStr;


    public String getCreateTimeStr() {
        String result = null;
        // A null or empty createTime returns null instead of text.
        if (!TextUtils.isEmpty(createTime)) {
            // Keeps the five characters that come before the last three. For example, 2019-01-21
            // 13:00:43 has length 19, so substring(11, 16) gives 13:00. A non-empty createTime
            // shorter than eight characters throws StringIndexOutOfBoundsException.
            result = createTime.substring(createTime.length() - 8, createTime.length() - 3);
        }
        return result;

    }
}
