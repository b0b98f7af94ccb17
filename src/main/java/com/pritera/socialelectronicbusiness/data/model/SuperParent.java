/*
 * Plain holder of goods and category fields; unlike its neighbors here, it is not Serializable.
 */
package com.pritera.socialelectronicbusiness.data.model;

public class SuperParent {

	public int goodsId;
	public String goodsImgUrl;
	public String goodsName;
	public double goodsPrice;
	public int categoryId;
	public String categoryName;
	public int promotionId;

}
