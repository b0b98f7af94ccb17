/*
 * One billing record: buyer, order code, creation time, payment type as both code and text, and
 * total amount.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class Bill implements Serializable {
    public String buyerName;
    public String createDt;
    public String orderCode;
    public int payType;
    public String payTypeStr;
    public double totalMoney;
}
