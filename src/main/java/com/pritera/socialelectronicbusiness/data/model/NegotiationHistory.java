/*
 * Serializable step in a refund negotiation history: text fields plus a list of image strings.
 * applyRefundAmount is kept as text rather than a number.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class NegotiationHistory implements Serializable {


    /**
     * imgs : []
     * createDt : 2020-08-01 09:30:06
     * refundReasonStr :
     * icon :
     * refundRemark :
     * applyRefundAmount : 0.00
     * refundTypeStr :
     */

    public String createDt;
    public String refundReasonStr;
    public String icon;
    public String refundRemark;
    public String applyRefundAmount;
    public String refundTypeStr;
    /**
     * imgs is not initialised, so it stays null unless set.
     */
    public List<String> imgs;
    public String operator; // "操作人",
    public String progress; // 拼单和服务单进度描述

}
