/*
 * Serializable holder of a shop's business type ids with their display names, address, images and
 * coordinates.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class ShopBaseInfo  implements Serializable {

	public int businessSubType;
	public String businessSubTypeName;
	public int businessType;
	public String businessTypeName;
	public String province;
	public String city;
	public String area;
	public String name;// 门店名称；
	public String address;// 详细地址
	public String shopIcon;// 门店图标
	public String shopFace;// 门头照
	public String shopEnv;// 环境照
	public String businessName;
	/**
	 * Coordinates are floats here but strings in OpeningShop, so copying between them needs
	 * conversion.
	 */
	public float longitude;// 经度
	public float latitude;// 纬度


}
