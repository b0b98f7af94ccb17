/*
 * Serializable goods record; categoryId1 and categoryId2 are boxed Integers that may be null,
 * while the other numbers default to 0.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class WireGoods implements Serializable {

	public int libId;
	public String goodsName;
	public Integer categoryId1;
	public Integer categoryId2;
	public String imageJson;
	public String detail;
	public int status;
	public String brandName;
	public String imageUrl;
	public int goodsStock;
	public double price;

}
