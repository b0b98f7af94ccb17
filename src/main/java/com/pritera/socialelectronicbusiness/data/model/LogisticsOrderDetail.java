/*
 * Serializable delivery order detail held as public fields: the parties, coordinates, status,
 * fees, and several times stored as strings. No method converts or checks any value.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class LogisticsOrderDetail implements Serializable {

    /**
     * orderId : 15709258475630
     * createTime : 2019-10-24 10:38:09
     * supplierName :
     * supplierPhone :
     * receiverLat :
     * receiverLng :
     * statusCode : 9
     * actualFee : 0
     * supplierAddress :
     * transporterLat :
     * supplierLat :
     * distance : 5756
     * supplierLng :
     * orderFinishCode : 569
     * transporterPhone :
     * deliveryFee : 7
     * transporterLng :
     * transporterName :
     * insuranceFee : 0
     * tips : 0
     * couponFee : 0
     */




    public String orderId;
    public String createTime;
    public String supplierName;
    public String supplierPhone;
    /**
     * Coordinates are strings, so any numeric use needs parsing by the reader, and an empty string
     * is possible.
     */
    public String receiverLat;
    public String receiverLng;
    /**
     * statusCode is numeric, statusCodeStr holds separate text, and nothing here derives one from
     * the other.
     */
    public int statusCode;
    public String statusCodeStr;

    public String cancelTime;
    public String statusMsg;
    /**
     * Fee and distance fields are ints, so they cannot hold fractions, and a missing value reads
     * as 0.
     */
    public int actualFee;
    public String supplierAddress;
    public String transporterLat;
    public String supplierLat;
    public int distance;
    public String supplierLng;
    public String orderFinishCode;
    public String transporterPhone;
    public int deliveryFee;
    public String transporterLng;
    public String transporterName;
    public int tips;
    public int insuranceFee;
    public int couponFee;
    public String fetchTime;
    public String acceptTime;
    public String finishTime;
    public String receiptUrl;
}
