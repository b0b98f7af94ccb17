/*
 * Holds an order count and two money totals as doubles.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class DaySell implements Serializable {
    public int orderNum;
    public double totalMoney;
    public double todayMoney;
}
