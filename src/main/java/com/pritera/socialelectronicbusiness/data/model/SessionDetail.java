package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

import org.kymjs.chat.net.model.ChatHistory;

public class SessionDetail implements Serializable {

    /**
     * id : 8
     * shopId : 2
     * userId : 10
     * nickName :
     * gender : 1
     * country : 中国
     * province : 浙江
     * city : 杭州
     * avatarUrl :
     * realName :
     * phone :
     * lastOneRecord : null
     * unReadNum : 3
     */

    public int id;
    public int shopId;
    public int userId;
    public String nickName;
    public int gender;
    public String country;
    public String province;
    public String city;
    public String avatarUrl;
    public String realName;
    public String phone;
    /**
     * May be null, as in the sample. Serializing a SessionDetail also serializes this record.
     */
    public ChatHistory lastOneRecord;
    public int unReadNum;
}
