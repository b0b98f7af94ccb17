package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 消息管理
 */
public class MessageManagement implements Serializable {


    /**
     * id : 1
     * shopId : 1
     * createTime : 1546329603000
     * status : 1
     * statusText : 已读
     * name : 姓名
     * sex : 1
     * phone :
     * eMail :
     * mailAddress : 地址
     * context : 内容
     * remarks : 备注
     * type : 1
     * typeText : 建议
     */

    public int id;
    public int shopId;
    /**
     * createTime is epoch milliseconds. createTimeText and imageUrl are not in the sample.
     */
    public long createTime;
    /**
     * status and type are codes with their text in statusText and typeText; for example, status 1
     * pairs with 已读 in the sample.
     */
    public int status;
    public String statusText;
    public String name;
    public int sex;
    public String phone;
    public String eMail;
    public String mailAddress;
    public String context;
    public String remarks;
    public int type;
    public String typeText;
    public String imageUrl;
    public String createTimeText;
}
