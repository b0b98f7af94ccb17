/*
 * Serializable holder of a shop's address, photo links, qualification flags, type strings and
 * contact, with no logic.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class SaveShop  implements Serializable {

	public String address;
	public String area;
	public String city;
	public String name;
	public String province;
	/**
	 * Unset shopQua fields read 0, the same as the stated "no" value.
	 */
	public int shopQua1;//0:没有1:有
	public int shopQua2;//0:没有1:有
	public int shopQua3;//0:没有1:有
	public String shopEnv;
	public String shopFace;
	public String shopIcon;

	public String shopType;//门店类型
	public String businessType;//门店行业类型
	public String shopQualifications;//卫生资质：地址；单独一个传前台

	public String contractName;
	public String contractPhone;
}
