package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * Delivery settings: money amounts as doubles, opening and delivery times as strings.
 */
public class Distribution implements Serializable {
    public double minimum;
    public double shipFee;
    public double deliverFee;
    public String openingTime;
    public String closingTime;
    public String distributionTime;


}
