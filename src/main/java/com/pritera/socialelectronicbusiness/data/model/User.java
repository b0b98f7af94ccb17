package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class User implements Serializable {

	/**
	 * shopType : 0:连锁 1:单店
	 * shopStatus : 门店申请状态 0.注册 1.待审核 2.审核通过 3.审核失败
	 */

	public int userId;
	public String token;
	public int shopType;
	/**
	 * shopStatus is an int code. shopStatusText holds its display text and is set separately.
	 */
	public int shopStatus;
	public String shopStatusText;
	public String xcxAcode;
	public boolean hasCommitShopInfo;
	public String shopName;
}
