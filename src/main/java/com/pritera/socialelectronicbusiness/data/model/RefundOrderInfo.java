package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 订单退货信息
 *
 * 退货类型 1.全部退款  2.只退货物
 * 退货原因 1.重复付款  2.发货太慢  3.不想买了  4.快递无法送达  5.收货人拒签  6.空包裹  7.多拍/拍错   8.其他
 * 退货状态 10.已取消  20.待卖家处理  30.商家已拒绝买家申请待买家反馈  40.卖家同意申请待买家反馈
 * 		50.买家已反馈待卖家收货 60.商家已完成.商家收货待退款  70.平台审理中买家撤销申请  75.平台审核通过由商家处理  80.平台拒绝  50退款金额.如果是实体商品需商家收到货才退款  90.已退款
 *
 */
public class RefundOrderInfo implements Serializable {


    /**
     * "refundStatusStr":"待申请",
     "refundReason":1,
     "refundTypeStr":"全部退货",
     "refundReasonStr":"重复付款",
     "imgUrl3":"http://www.baidu.com",
     "applyRefundAmount":100,
     "refundOrderCode":"12345555",
     "skuValue":"颜色，1，内存大小，64G",
     "refundRemark":"重复付款",
     "orderGoodsId":2,
     "orderCode":"2222222323",
     "leaveTimeMsg":"二周",
     "createDt":1547195658000,
     "refundType":1,
     "refundStatusDesc":"待审核",
     "goodsImgUrl":"http://www.baidu.com",
     "refundStatus":10,
     "goodsName":"商品一",
     "imgUrl2":"http://www.baidu.com",
     "imgUrl1":"http://www.baidu.com",
     "buyerName":"",
     "shopId":1,
     "buyerPhone":"",
     "id":1,
     "goodsNum":1
     */

    public String refundStatusStr;
    public int refundReason;
    public String refundTypeStr;
    public String refundReasonStr;
    public String imgUrl3;
    /**
     * applyRefundAmount and price are doubles here, unlike Chargeback where they are text.
     */
    public double applyRefundAmount;
    public String refundOrderCode;
    public String skuValue;
    public String refundRemark;
    public int orderGoodsId;
    public String orderCode;
    public String leaveTimeMsg;
    public String createDt;
    public int refundType;
    public String refundStatusDesc;
    public String goodsImgUrl;
    /**
     * refundStatus codes are listed in the class comment above.
     */
    public int refundStatus;
    public String goodsName;
    public String imgUrl2;
    public String imgUrl1;
    public String buyerName;
    public int shopId;
    public String buyerPhone;
    public int id;
    public double price;
    public int goodsNum;
    /**
     * type is not in the sample and reads 0 unless set.
     */
    public int type;
    public int refundGoodsType;//	退款商品发货类型；0：未配送，1：自配送，2：物流配送",
    public String refundGoodsTypeStr; //	退款商品发货类型；0：未配送，1：自配送，2：物流配送",
    public int payType;
    public String payTypeStr;
    public int orderSource;//订单来源；1：批发系统订单，2：电商系统订单，3：分销商城订单

}
