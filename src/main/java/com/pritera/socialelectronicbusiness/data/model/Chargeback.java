package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 *退单
 *
 */

public class Chargeback implements Serializable {


    /**
     * refundStatusStr : 商家 选择卖家处理或选择平台协商
     * refundReason : 1
     * refundTypeStr : 商品回购
     * refundReasonStr : 重复付款
     * imgUrl3 :
     * applyRefundAmount : 200.00元
     * skuValue : 安徽铜陵,H85,官方标配
     * refundRemark : sf
     * orderGoodsId : 1
     * price : 200.00
     * orderCode : Q15972342039130
     * leaveTimeMsg :
     * createDt : 2020-08-09 16:26
     * refundType : 1
     * refundStatusDesc : 商家 选择卖家处理或选择平台协商
     * goodsImgUrl :
     * refundStatus : 40
     * goodsName : 铜陵红掌拨清波
     * imgUrl2 :
     * imgUrl1 :
     * buyerName :
     * shopId : 1
     * contractName :
     * contractPhone :
     * id : 63
     * buyerPhone :
     * refundOrderCode : 15972342039140
     * goodsNum : 1
     */

    public String refundStatusStr;
    /**
     * refundReason and refundType are codes whose display text arrives separately in the matching
     * Str fields.
     */
    public int refundReason;
    public String refundTypeStr;
    public String refundReasonStr;
    public String imgUrl3;
    /**
     * Here the amount and price are Strings, unlike RefundOrderInfo. The amount may carry a unit
     * suffix as in the sample, so parse it before any arithmetic.
     */
    public String applyRefundAmount;
    public String skuValue;
    public String refundRemark;
    public int orderGoodsId;
    public String price;
    public String orderCode;
    public String leaveTimeMsg;
    public String createDt;
    public int refundType;
    public String refundStatusDesc;
    public String goodsImgUrl;
    public int refundStatus;
    public String goodsName;
    public String imgUrl2;
    public String imgUrl1;
    public String buyerName;
    public int shopId;
    public String contractName;
    public String contractPhone;
    public int id;
    public String buyerPhone;
    public String refundOrderCode;
    public int goodsNum;
    /**
     * type is not in the sample above and reads 0 unless set.
     */
    public int type;

}
