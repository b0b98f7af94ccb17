/*
 * Form data for a package purchase: contact details, shop type as code and name, the selected
 * package, an order code and an int agent marker.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class SavePackage implements Serializable {
    public String realName;
    public String mobile;
    public String qq;
    public String wechat;
    public String email;
    public int shopType;
    public String shopTypeName;
    public int selectedPkg;
    public String orderCode;
    public String operName;
    public String wesaleMobile;
    public int isAgent;//是否是代理商
}
