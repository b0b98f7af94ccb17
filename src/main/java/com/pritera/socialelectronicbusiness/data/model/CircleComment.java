package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 朋友圈评论
 */
public class CircleComment implements Serializable {

    /**
     * id : 1
     * shopId : 1
     * dynamicInfoId : 1
     * commentName : 评论人
     * commentUserId : 1
     * commentText : 评论内容
     * replyName : 回复人
     * replyText : 回复内容
     * commentDt : 2019-01-01 17:07:40
     * updateDt : 2019-01-01 17:07:40
     */

    public int id;
    public int shopId;
    public int dynamicInfoId;
    public String commentName;
    public int commentUserId;
    public String commentText;
    /**
     * The head image and reply date are not in the sample above. Like every String here, they stay
     * null when absent.
     */
    public String commentHeadImg;
    public String replyName;
    public String replyText;
    public String replyHeadImg;
    /**
     * Times are text like 2019-01-01 17:07:40 and are never parsed here.
     */
    public String commentDt;
    public String replyDt;
    public String updateDt;



}
