/*
 * Serializable holder of one group with its member and join counts and status, plus member orders
 * nested in MemberOrdersBean, whose data list holds SpellGroupItemBean entries.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class SpellGroupInfo implements Serializable{

	public int id;
	public int groupMembers;
	public String groupSuccessTime;
	public int joinMembers;
	public int groupStatus;
	/**
	 * memberOrders is null until assigned, so check it before reading its data list.
	 */
	public MemberOrdersBean memberOrders;

	public static class MemberOrdersBean implements Serializable {
		public int totalPage;
		public int totalCount;
		/**
		 * data may also be null or empty, so loop over it only after checking.
		 */
		public List<SpellGroupItemBean> data;

		public static class SpellGroupItemBean implements Serializable{

			public String address;// 地址
			public String area;// 区
			public int buyerId;
			public String buyerImg;
			public String buyerName;
			public String buyerPhone;
			public String city;
			public String contact;
			public String createDt;
			public int id;
			public String openId;
			public String phone;
			public String province;
			public int orderStatus;
			public String skuValue;
			public String goodsName;
			public int quantity;

			/**
			 * skuValue, goodsName and quantity are not printed, and createDt prints without quotes
			 * though it is a String.
			 */
			@Override
			public String toString() {
				return "SpellGroupItemBean{" +
						"address='" + address + '\'' +
						", area='" + area + '\'' +
						", buyerId=" + buyerId +
						", buyerImg='" + buyerImg + '\'' +
						", buyerName='" + buyerName + '\'' +
						", buyerPhone='" + buyerPhone + '\'' +
						", city='" + city + '\'' +
						", contact='" + contact + '\'' +
						", createDt=" + createDt +
						", id=" + id +
						", openId='" + openId + '\'' +
						", orderStatus=" + orderStatus +
						", phone='" + phone + '\'' +
						", province='" + province + '\'' +
						'}';
			}
		}
	}
}
