package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 积分收益 历史列表
 */
public class IncomeHistory implements Serializable {


    /**
     * id : 16
     * userId : 75
     * shopId : 108
     * amount : 30.25394
     * externalOrderCode : 15973915813250
     * isClearing : 1
     * createDt : 1597391581000
     * type : 2
     * createDtText : 2020-08-14T14:06:21.000+0000
     * typeName : 普通账户→提现金额
     */

    public String id;
    public String userId;
    public String shopId;
    /**
     * amount may carry more than two decimals, like 30.25394 in the sample, and is not rounded
     * here.
     */
    public double amount;
    public String externalOrderCode;
    public String isClearing;
    /**
     * createDt is epoch milliseconds; createDtText is separate ISO-style text with an offset.
     */
    public long createDt;
    public int type;
    public String createDtText;
    public String typeName;
}
