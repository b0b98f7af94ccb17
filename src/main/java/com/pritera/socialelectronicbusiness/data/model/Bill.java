/*
 * Holds an order code, time, buyer, total, and payment type as both number and text.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 小票
 */

public class Bill implements Serializable {

    public String orderCode;
    public String createDt;
    public String buyerName;
    public double totalMoney;
    public String payTypeStr;
    public int payType;

}
