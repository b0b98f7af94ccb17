/*
 * Per-shop boolean switches for delivery, pickup, payment and scanning options, each false unless
 * set, tied to the shop by shopId.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class FunctionStatus implements Serializable {

    public int shopId;

    public boolean isExpressOpen;

    public boolean isSelfTakeOpen;

    public boolean isOffLinePayOpen;

    public boolean isWxPayOpen;

    public boolean scanFlag;

    public boolean isSupportWxPay;

    public boolean isSendOpen;

    public boolean isOneShopWxPayOpen;

    public boolean isOneShopSupportWxPay;
}
