package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class ShopData implements Serializable {

	public String businessLicense;//	营业执照图片地址
	public String businessLicenseDate;//	营业证执照到期时间
	public String artificialPerson;//法人
	public String healthCertificate;//	卫生许可证图片地址
	public String businessPic;//	法人营业执照图片
	public String businessPicDate;//	法人营业执照到期时间
	/**
	 * Multi-picture fields pack several addresses into one comma-separated string. Split on commas
	 * to read them.
	 */
	public String goodsListPic;//	商品图片地址（多张图片，逗号隔开）
	public String menuListPic;//	菜单图片（多张图片，逗号隔开）
	public String medicalDeviceLicense;//	第二类医疗器械备案图片（多个地址用逗号分割
	public String foodCirculationLicense;//	食品流通许可证图片（多个地址用逗号隔开）
	public String drugBusinessLicense;//	药品经营许可证图片（多个地址用逗号隔开）
	public String taxRegCertificate;//	税务登记证图片（多个地址用逗号隔开）
	public String additionLicense;//	附加证件图片
	public String idcard;//	身份证
	public String pharmacistLicense;//	执业药师证（多张图片，多张图片逗号间隔）
	/**
	 * cardType is an int code. cardTypeName carries its readable name and is set separately.
	 */
	public int cardType;//	证件类型
	public String idcardPic;//	身份证正面地址 正面，反面
	public String healthPermitPic;//	健康证图片地址（多张图片请用逗号分割）
	public String restaurantServicePic;//	餐饮服务许可证图片（多个地址用逗号分割）
	public String cardTypeName;//	证件类型名字(详细)

}
