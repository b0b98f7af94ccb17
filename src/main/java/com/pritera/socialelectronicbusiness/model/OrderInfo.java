/*
 * One order as received: buyer address and coordinates, shop coordinates, shipping and payment
 * details, money amounts and the ordered goods list. The amounts use mixed types: totalMoney is a
 * double, freight a float and packageFee a String. In the nested goods rows, price is a String
 * while lineAmount is a float, so arithmetic across them needs conversion first. Both classes
 * override toString to print every field for logging.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable {
    public float addressLat;
    public float addressLng;
    public String address;
    public String province;
    public String city;
    public String area;
    public int buyerId;
    public String contact;
    public String phone;
    public String createDt;
    public double distance;
    public int duration;
    public float freight;
    public String orderCode;
    public int orderId;
    public int orderStatus;
    public String orderStatusText;
    public String packageFee;// 封装包装费
    /**
     * Starts as an empty string, so toString prints '' here rather than 'null' when no value was
     * set. The other String fields print 'null' in that case.
     */
    public String serviceTime = "";
    public String shipType;
    public String shipTypeText;//配送方式
    public int shopId;
    public float shopLat;
    public float shopLng;

    public int buyerOrderNum;// 买家下单数 其实就是第几次下单
    public int todayOrderNum;// 今日同时下单人数
    public double totalMoney;
    public int payType;// 支付方式
    public String payTypeText;
    public List<GoodsResponseListBean> goodsResponseList;

    public int orderGoodsNum;

    /**
     * goodsResponseList prints through GoodsResponseListBean.toString for each row, so the whole
     * order and its goods lines appear in one string.
     */
    @Override
    public String toString() {
        return "OrderInfo{" +
                "addressLat=" + addressLat +
                ", addressLng=" + addressLng +
                ", address='" + address + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", buyerId=" + buyerId +
                ", contact='" + contact + '\'' +
                ", phone='" + phone + '\'' +
                ", createDt='" + createDt + '\'' +
                ", distance=" + distance +
                ", duration=" + duration +
                ", freight=" + freight +
                ", orderCode='" + orderCode + '\'' +
                ", orderId=" + orderId +
                ", orderStatus=" + orderStatus +
                ", orderStatusText='" + orderStatusText + '\'' +
                ", packageFee='" + packageFee + '\'' +
                ", serviceTime='" + serviceTime + '\'' +
                ", shipType='" + shipType + '\'' +
                ", shipTypeText='" + shipTypeText + '\'' +
                ", shopId=" + shopId +
                ", shopLat=" + shopLat +
                ", shopLng=" + shopLng +
                ", buyerOrderNum=" + buyerOrderNum +
                ", todayOrderNum=" + todayOrderNum +
                ", totalMoney=" + totalMoney +
                ", payType=" + payType +
                ", payTypeText='" + payTypeText + '\'' +
                ", goodsResponseList=" + goodsResponseList +
                ", orderGoodsNum=" + orderGoodsNum +
                '}';
    }

    /**
     * One ordered goods line with quantity, unit price as text and line amount, tied to its order
     * by orderId.
     */
    public static class GoodsResponseListBean implements Serializable {
        public int id;
        public String imgUrl;
        public int orderId;
        public String price;
        public int quantity;
        public float lineAmount;
        public int goodsId;
        public String goodsName;

        /**
         * Prints fields in alphabetical order, not declaration order.
         */
        @Override
        public String toString() {
            return "GoodsResponseListBean{" +
                    "goodsId=" + goodsId +
                    ", goodsName='" + goodsName + '\'' +
                    ", id=" + id +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", lineAmount=" + lineAmount +
                    ", orderId=" + orderId +
                    ", price='" + price + '\'' +
                    ", quantity=" + quantity +
                    '}';
        }
    }

}
