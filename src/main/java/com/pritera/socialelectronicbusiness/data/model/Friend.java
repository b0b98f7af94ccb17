package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 朋友圈
 */
public class Friend implements Serializable {
    /**
     * 选中状态
     */
    public boolean isSelect = false;

    /**
     * id : 1
     * shopId : 1
     * dynamicText : 动态内容
     * type : 1
     * createDt : 2019-01-01 17:07:40
     * goodsIds : 1,2
     * mediaUrl : http://1
     * visitNum : 0
     * topic : #话题#
     * collectNum : 2
     * upVoteNum : 2
     * commentNum : 2
     * visitBasicNum : 200000
     * shopName :
     * shopImg : http://111
     * goodsList : [{"id":1,"goodsName":"动态内容","price":2.25}]
     * medias : [{"id":1,"shopId":1,"dynamicInfoId":1,"mediaUrl":"http://ww.sina.com","mediaType":2,"createDt":"2019-01-01 17:07:40"}]
     * dynamicStatus : 0
     * topFlag : 0
     */

    public Integer id;
    /**
     * The id above is boxed and null when absent, while shopId is an int and reads 0.
     */
    public int shopId;
    public String dynamicText;
    public int type;
    public String createDt;
    public String mediaUrl;
    /**
     * visitNum is a String but visitBasicNum is an int, so parse before combining them.
     */
    public String visitNum;
    public String topic;
    public int collectNum;
    public int upVoteNum;
    public int commentNum;
    public int visitBasicNum;
    public String shopName;
    public String shopImg;
    /**
     * goodsIds is one String of ids, like 1,2 in the sample, and is not split here.
     */
    public String goodsIds;

    public String firstMediaImg;
    /**
     * 朋友圈动态状态 -1：移除状态
     */
    public int dynamicStatus;
    public int topFlag;
    /**
     * Serializing a Friend also serializes these lists, so their element types must be
     * Serializable.
     */
    public List<Goods> goodsList;
    public List<FriendCircleMedia> medias;
}
