/*
 * Serializable withdrawal request. amount is text, and createDt is a long kept alongside a
 * separate createDtText string.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

//"id":52,"amount":0.09,"createDt":1589344156000,"createDtText":"2020-05-13T05:29:16.000+0000","status":0,"statusDesc":"待审核","remark":""
public class WithdrawApply implements Serializable {

    public int id;
    public String amount;
    public long createDt;
    public String createDtText;
    public int status;
    public String statusDesc;
    public String remark;
}
