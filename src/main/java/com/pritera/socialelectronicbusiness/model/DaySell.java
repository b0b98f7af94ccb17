/*
 * Sales summary holding total money, order count and today's money.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class DaySell implements Serializable {
    public double totalMoney;
    public int orderNum;
    public double todayMoney;
}
