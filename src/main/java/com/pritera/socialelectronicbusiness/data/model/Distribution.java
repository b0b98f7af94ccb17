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
    /** Dine-in and business-hour settings of the second-generation screens (RepastSeting, YingYeTime). */
    public double packageFee;
    public int deliveryNeedTime;
    public int productionNeedTime;
    public double startDeliverFeeDist;
    public double deliverFeePreDist;
    /** Business hours shown in the app: "HH:mm-HH:mm" segments joined by ';'. */
    public String busiTimeShow2App;
    public double teaFee;


}
