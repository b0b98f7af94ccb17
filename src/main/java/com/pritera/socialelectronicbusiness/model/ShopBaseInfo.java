/*
 * Holds a shop's name, the shopIcon, shopFace and shopEnv strings, and its location split into
 * province, city, area and address.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

/**
 * @Description 店铺基本信息实体类.
 */
public class ShopBaseInfo implements Serializable {
    public String name;
    public String shopIcon;
    public String shopFace;
    public String shopEnv; // 店内环境
    public String province;
    public String city;
    public String area;
    public String address;

}
