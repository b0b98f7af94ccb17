/*
 * Serializable holder of a user's shop fields: ids, type codes, status and its text, a completion
 * flag, shop name, token and tag strings.
 */
package com.pritera.common.model;

import java.io.Serializable;

public class User implements Serializable {
	public int userId;
	public int businessType;
	public int shopType;
	public int shopStatus;
	public String selectedPkgTag; // 选择的套餐类型
	/**
	 * 是否完成店铺资料
	 */
	public boolean hasCommitShopInfo;
	public String shopName;
	public String token;
	public String xcxAcode;
	/**
	 * 店铺状态文字
	 */
	public String shopStatusText;
	public String businessTypeTag;
	public String templateTag;
}
