/*
 * Serializable service-order record. getOrderCategory works out a category number from orderStatus
 * and orderType instead of returning the stored orderCategory field. The nested bean holds one
 * pick code with a use flag and a selection state.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class BeautyOrders implements Serializable {

    public int id;
    public int deleteFlag;
    public String orderCode;
    public String orderStatusText;
    public String buyerPhone;
    public String createDt;
    public double totalMoney;
    public int compensateNum;
    public int isCancle;
    public String serverName;
    public String serverUrl;
    public String packageName;
    public int personNum;
    public String packageImgUrl;
    public int orderType;

    public String buyerName;

    public double packagePrice;

    public int orderStatus;

    public String orderDt;

    public String payDt;

    public int payType;

    public String payTypeText;

    public double refundMoney;

    public String remark;



   /**
    * The field is public and serializable, but its value can differ from getOrderCategory, which
    * reads only orderStatus and orderType.
    */
   public int orderCategory;

    public String pickCode;

    public String subscribeDt;

    public List<PickCodeVoListBean> pickCodeVoList;

    public int evaluateStatus;


    public int getOrderCategory() {
        // 由订单状态计算，不写回字段
        int orderCategory = 0;
        if (orderStatus == 21 || orderStatus == 22) {
            orderCategory = 1;
        }

        //待消费 不可取消
        if (orderStatus == 23) {
            orderCategory = 2;
        }

        //待消费 可取消
        if ((orderStatus == 24 || orderStatus == 29) && orderType == 2) {
            orderCategory = 3;
        }

        //取消的
        if ((orderStatus == 27 || orderStatus == 29) && orderType != 2) {
            orderCategory = 4;
        }
        //已完结
        if (orderStatus == 25 || orderStatus == 28 || orderStatus == 31) {
            orderCategory = 5;
        }
        return orderCategory;
    }

    public static class PickCodeVoListBean implements Serializable {
        /**
         * Every new bean starts at 2, whatever useStatus holds.
         */
        public int checBoxState = 2;
        //`use_status` int(4) DEFAULT NULL COMMENT '取货码是否已使用 0未使用，1已使用',
        public int useStatus;

        public String pickCode;


    }




}
