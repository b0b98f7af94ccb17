package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * Holds two reviews of one order side by side: the package review and the server review. Each has
 * its own id, score, text, three image slots, timestamp and shop reply.
 */
public class BeautyComment implements Serializable {


    /**
     * shopReplyPackage : bb
     * shopReplyServer : cc
     * alias : （P单点单标志）
     * orderCode : P15582476032680
     * serverImgUrl :
     * serverName : 服务 剪发
     * buyerId : 5577
     * buyerName :
     * orderType : 2
     * orderStatus : 4
     * createServerDt : 2019-05-23 10:02:25
     * serviceTime : 下个月第一个周天 10:00-10:30
     * packageCommentId : 9
     * packageCommentImg1 :
     * packageCommentImg2 :
     * packageCommentImg3 :
     * packageCommentText : 4545
     * packageName : 933
     * packageImgUrl :
     * packageScore : 25
     * buyerImg :
     * style :
     * serverScore : 25
     * serverCommentId : 4
     * serverCommentImg1 :
     * serverCommentImg2 :
     * serverCommentImg3 :
     * serverCommentText : 444
     * createPackageDt : 2019-05-08 17:03:09
     */

    public String shopReplyPackage;
    public String shopReplyServer;
    public String alias;
    public String orderCode;
    public String serverImgUrl;
    public String serverName;
    public int buyerId;
    public String buyerName;
    public int orderType;
    public int orderStatus;
    /**
     * Times are text like 2019-05-23 10:02:25 and are never parsed in this class.
     */
    public String createServerDt;
    public String serviceTime;
    public int packageCommentId;
    public String packageCommentImg1;
    public String packageCommentImg2;
    public String packageCommentImg3;
    public String packageCommentText;
    public String packageName;
    public String packageImgUrl;
    public int packageScore;
    public String buyerImg;
    public String style;
    public int serverScore;
    public int serverCommentId;
    public String serverCommentImg1;
    public String serverCommentImg2;
    public String serverCommentImg3;
    public String serverCommentText;
    public String createPackageDt;
}
