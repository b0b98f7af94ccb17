/*
 * Serializable entry with display, action and timing fields. Many fields are typed Object, so
 * their runtime type depends on what fills them.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 轮播图 详情信息
 */
public class LunBoTuDetail implements Serializable {

    /**
     * id : 1165
     * shopId : 50
     * title :
     * subTitle : dgdgshs
     * shopName :
     * type : 1
     * actionType : 5
     * paramId :
     * imgUrl :
     * imgUrl2 :
     * upToDate : 10086
     * downToDate : 10011
     * createDt : 17887
     * sortIndex : 2014-07-05 17:00:00
     */

    public int id;
    public int shopId;
    public String title;
    public String subTitle;
    public Object shopName;
    public int type;
    public int actionType;
    /**
     * Object fields such as actionParams, url and the category ids must be type-checked before
     * casting.
     */
    public Object actionParams;
    public Object url;
    public int paramId;
    public String paramName;
    public Object categoryId1;
    public Object categoryId2;
    public String imgUrl;
    public Object imgUrl2;
    public Object upToDate;
    public Object downToDate;
    /**
     * createDt is a long while upToDate and downToDate are Object, so the timing fields come in
     * different forms.
     */
    public long createDt;
    public int sortIndex;
    public Object canUpdate;
    public boolean isShow;
}
