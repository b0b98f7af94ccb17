/*
 * Serializable holder of a shop's name, location, photos and two integer business types, with a
 * toString that lists every field for logging.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class OpeningShop implements Serializable {

    public String name;// 门店名称；
    public String province;// 省份
    public String city;// 城市
    public String area;// 区县
    public String address;// 详细地址
    public String shopFace;// 门头照
    public String shopEnv;// 环境照
    /**
     * Coordinates are strings here but floats in ShopBaseInfo, so copying between the two needs
     * parsing.
     */
    public String longitude;// 经度
    public String latitude;// 纬度
    /**
     * Int fields read 0 when never set, so 0 cannot be told apart from a missing value.
     */
    public int businessType;// 主营行业1
    public int businessSubType;// 主营行业2

    @Override
    public String toString() {
        // String fields print quoted and ints unquoted; a null string prints as name='null'.
        return "OpeningShop{" +
                "name='" + name + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", shopFace='" + shopFace + '\'' +
                ", shopEnv='" + shopEnv + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", businessType=" + businessType +
                ", businessSubType=" + businessSubType +
                '}';
    }
}
