/*
 * Serializable result of StoreService.login, holding the session token, shop identity and
 * review-state fields, with no behaviour of its own.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class User implements Serializable{
    public String token;
    public String shopName;
    public boolean hasCommitShopInfo;//店铺信息是否提交
    public int shopStatus;//店铺状态 0:未审批，1已同意，-1驳回
    public String shopStatusText;//店铺状态文本
    public String xcxAcode;//微信电子名片二维码
    public int shopType;//0 商户版 2 小提货版
    public int userId;

}
