/*
 * Serializable media item with public fields. id and shopId are Integer and may be null, while
 * dynamicInfoId and mediaType default to 0. createDt and createDate are both kept as strings.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 朋友圈素材
 */
public class FriendCircleMedia implements Serializable {

    /**
     * id : 1
     * shopId : 1
     * dynamicInfoId : 1
     * mediaUrl : http://ww.sina.com
     * thumbUrl : https://ww.sina.com
     * mediaType : 2
     * createDt : 2019-01-01 17:07:40
     * createDate : 1546332460000
     */

    public Integer id;
    public Integer shopId;
    public int dynamicInfoId;
    public String mediaUrl;
    public String thumbUrl;
    public int mediaType;
    public String createDt;
    public String createDate;
}
