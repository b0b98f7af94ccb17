/*
 * Shop registration form data: location, contacts, name, the shopIcon, shopFace and shopEnv
 * strings, and type fields as strings. Three int qualification fields sit alongside the
 * shopQualifications string.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class SaveShop implements Serializable {
    public String province;
    public String city;
    public String address;
    public String area;
    public String shopQualifications;
    public String contractPhone;
    public String contractName;
    public String name;
    public String shopIcon;
    public String shopFace;
    public String shopEnv;
    public String shopType;
    public String businessType;
    public int shopQua1;
    public int shopQua2;
    public int shopQua3;

}
