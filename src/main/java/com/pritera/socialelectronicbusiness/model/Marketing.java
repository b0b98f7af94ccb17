/*
 * Summary of one marketing activity, with type and status given as codes plus text, and its date
 * range.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

/**
 * @Description 营销活动.
 */

public class Marketing implements Serializable {
    public int promotionId;//营销ID
    public String promotionName;
    public int promotionType; // 营销类型
    public String abbrContent;
    public String endDt;
    public int promotionStatus; //活动状态
    public String promotionStatusText;
    public String startDt;

    public String nul = "";
}
