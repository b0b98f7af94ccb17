/*
 * Promotion summary with type, and status as both code and text. nul and nu start as fixed
 * literals, kept when the JSON omits them.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class Marketing implements Serializable {
    public int promotionId;
    public String promotionName;
    public int promotionType;
    public int promotionStatus;
    public String startDt;
    public String endDt;
    public String promotionStatusText;
    public String nul = "";
    public String nu = "至";
    public String abbrContent;
}
