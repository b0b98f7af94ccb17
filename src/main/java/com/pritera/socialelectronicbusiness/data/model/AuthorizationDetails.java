/*
 * Serializable holder of one authorization's state, with public fields and no methods.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 微信第三方授权
 */
public class AuthorizationDetails implements Serializable {
    public String status;//审核状态
    public String authorizerInfoPrincipalName;//主体名称
    public String authorizerInfoNickName;//名称
    public String authorizerInfoQrcodeUrl;//二维码url
    /**
     * The review state in status is text, but commitStatus is an int, and nothing here keeps the
     * two in step.
     */
    public int commitStatus;//提交审核回调状态
    public boolean developPower;//是否属于开发者
    public String authorizerInfoSignature;//功能介绍
    public boolean lasterVersion;//是否有新版本
    public String versionDesc; //新版本内容
    public boolean hasCheck;
    public String authorizerAppid;//授权方appId
    public String wechatId;//微信号
    /**
     * shopId is a primitive int, so an absent value reads as 0 rather than null.
     */
    public int shopId;

}
