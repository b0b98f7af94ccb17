package com.pritera.socialelectronicbusiness.data.model;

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
    /**
     * packageFee and item price are strings, freight is a float and totalMoney is a double. Parse
     * before doing any arithmetic across them.
     */
    public String packageFee;
    /**
     * 预计送达时间
     */
    public String serviceTime = "";
    public String shipType;
    public String shipTypeText;

    public int shopId;
    public float shopLat;
    public float shopLng;

    public int buyerOrderNum;
    public int todayOrderNum;
    public double totalMoney;

    public int payType;
    public String payTypeText;

    /**
     * The list and each GoodsResponseListBean must stay Serializable for the whole order to
     * serialize. A null list prints as "null".
     */
    public List<GoodsResponseListBean> goodsResponseList;

    public String orderTitle;
    public int orderGoodsNum;

    /**
     * Primitive flag, so it reads false when absent.
     */
    public boolean isGroupOrder;

    public static class GoodsResponseListBean implements Serializable {
        //实付金额
        public float lineAmount;
        public int goodsId;
        public String goodsName;
        public int id;
        public String imgUrl;
        public int orderId;
        public String price;
        public int quantity;
        public String skuValue;

        /**
         * skuValue is not included in this output.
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

    /**
     * orderTitle and isGroupOrder are not included in this output.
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
}
