/*
 * One order inside a group: goods, quantity and chosen SKU text, delivery contact and address
 * split into province, city and area, plus buyer details.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class GroupDetailItem implements Serializable {

    public int id;

    public String goodsName;

    public int quantity;

    public String skuValue;

    public String address;

    public String contact;

    public String phone;

    public String province;

    public String city;

    public String area;

    public String createDt;

    public String buyerName;

    public int buyerId;

    public int orderStatus;

    public String buyerPhone;

    public String buyerImg;

    public String openId;
}
