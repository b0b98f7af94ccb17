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

    /**
     * Who carries the order: 0 the shop itself (or the buyer picks it up), 1 Dada, 2 UU. Only 1
     * and 2 come with logisticsOrderResponse.
     */
    public int logistics;
    /**
     * The courier order of a Dada/UU delivery; null until one is placed.
     */
    public LogisticsInfo logisticsOrderResponse;

    /**
     * 1 a discount promotion (line prices are shown as price times quantity); the promotion's name
     * and amount come in promotionTypeText and promotionMoney (negative when it takes money off).
     */
    public int promotionType;
    public String promotionTypeText;
    public double promotionMoney;
    /**
     * Tea fee per diner and the number of diners (restaurants); 0 when none.
     */
    public double teaFee;
    public int dinnerPeople;
    public String tableNum;
    /**
     * How often the receipt was printed.
     */
    public int printNum;
    /**
     * Courier company and number of a shipped (shipType "2") order.
     */
    public String expressName;
    public String expressCode;

    /**
     * A Dada/UU courier order. Times are milliseconds since the epoch; now is the server's clock
     * when the list was read, so now - createTime is how long the order has waited for a rider
     * whatever the device clock says.
     */
    public static class LogisticsInfo implements Serializable {
        public String orderCode;
        /**
         * 1 waiting for a rider to accept; other values have a rider (dmName, dmMobile).
         */
        public int orderStatus;
        public String orderStatusShow2User;
        public String dmName;
        public String dmMobile;
        public long createTime;
        public long updateTime;
        public long now;

        /**
         * "HH:mm " of the last status change, e.g. "14:30 "; "" when there is none.
         */
        public String getUpdateTimeStr() {
            if (updateTime <= 0) {
                return "";
            }
            return new java.text.SimpleDateFormat("HH:mm ", java.util.Locale.CHINA).format(new java.util.Date(updateTime));
        }
    }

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
