/*
 * Per-shop boolean flags for which payment, pickup, delivery and scan features are open or
 * supported.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class FunctionStatus implements Serializable {
    public int shopId;
    public boolean isWxPayOpen;
    public boolean isSupportWxPay;
    public boolean isSelfTakeOpen;
    public boolean isSendOpen;
    public boolean scanFlag;
    public boolean isOffLinePayOpen;
}
