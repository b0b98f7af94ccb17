package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * The logged-in shop as shopQuery returns it.
 */
public class Shop implements Serializable {

    public String name;
    public String shopIcon;
    public String shopFace;// 门头照
    /**
     * Environment photo URLs joined with ",".
     */
    public String shopEnv;
    public String province;
    public String city;
    public String area;
    public String address;
    public String mobile;
    public String operName;// 运营人
    public String contractName;// 联系人
    public String contractPhone;
    /**
     * shopType : 0:连锁 1:单店
     */
    public int shopType;
    /**
     * 门店申请状态; 4 is shown as a failed review.
     */
    public int shopStatus;
    public String shopStatusName;
    public int businessType;
    public String businessTypeName;
    public String keywordId;
    /**
     * 0: reviewing, 1: verified.
     */
    public int hasVerify;
    public boolean hasOpen;
    /**
     * 1 when the shop is resting (closed for business), with its text in isRestDesc.
     */
    public int isRest;
    public String isRestDesc;
    public int selectedPkg;// 已选套餐
    /**
     * Order notification sounds: the play count (1-3) followed by the sound file, e.g. "1neworder.caf";
     * null while the shop has not chosen one.
     */
    public String newOrderSound;
    public String refundSound;
    public String orderSound;
}
