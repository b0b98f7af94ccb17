/*
 * Serializable holder of contact details, shop type fields, isAgent, an order code and
 * selectedPkg, with no logic.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class SavePackage implements Serializable {

	public String realName;
	public String operName;
	public String mobile;
	public String wechat;
	public String qq;
	public String email;
	public int shopType;
	public int isAgent;
	public String wesaleMobile;

	public String shopTypeName;
	public String orderCode;
	public int selectedPkg;
}
