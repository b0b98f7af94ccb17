/*
 * Holds a shop's license and certificate fields, its picture fields and the person and id fields.
 * All are Strings, so an unset one is simply null and nothing here parses or checks them.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

/**
 * @Description 店铺资料实体类.
 */
public class ShopData implements Serializable {
    public String businessLicense;
    public String taxRegCertificate;
    public String foodCirculationLicense;
    public String pharmacistLicense;
    public String healthCertificate;
    public String drugBusinessLicense;
    public String medicalDeviceLicense;
    public String idcardPic; // 商家正面图片存储相对路径
    public String businessPic;// 商家背面图片存储相对路径
    public String goodsListPic;// 商品图存储相对路径
    public String restaurantServicePic;// 餐厅服务台照片存储相对路径
    public String menuListPic;
    public String artificialPerson;
    public String idcard;
    public String healthPermitPic;
    public String additionLicense;
}
