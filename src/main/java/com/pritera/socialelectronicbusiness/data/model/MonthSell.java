/*
 * Pairs a month label with its sales amount.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class MonthSell implements Serializable {
    public String month;
    public double sellMoney;
}
