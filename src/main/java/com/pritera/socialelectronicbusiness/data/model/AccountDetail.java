/*
 * Holds three account totals as public doubles with no behaviour, and instances can be serialized.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 账户总额详情
 */

public class AccountDetail implements Serializable {

    public double platIncom;//平台通兑收益
    public double withDrawAmount;//体现金额
    public double rate;//D拼积分→收益比例


}
