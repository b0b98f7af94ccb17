/*
 * Sales amount for one month, with the month kept as a string.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class MonthSell implements Serializable {
    public String month;
    public double sellMoney;
}
