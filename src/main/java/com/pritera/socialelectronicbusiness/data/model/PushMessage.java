/*
 * Serializable push message. The constructor fills all but the time and contentParam fields.
 * getPushTimeStr formats pushTime and stores the result back into pushTimeStr.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 推送消息
 */
public class PushMessage implements Serializable {

    /**
     * id : 1
     * title : 我的推送消息
     * subTitle : 我的推送有值哟
     * pushHandle : 1
     * handleContent : {"id":"122114","title":"公告标题","content":"公告内容"}
     * status : 2
     * pushTime : 15911111111111
     * pushTimeStr : 08:00
     * <p>
     * pushTime; //推送时间 long类型 毫米级  14位
     * pushTimeStr; //推送时间
     */

    public int id;
    public String title;
    public String subTitle;
    public int pushHandle;
    public String handleContent;
    public int status;
    public long pushTime;
    public String pushTimeStr;
    public String contentParam;

    /**
     * pushTime, pushTimeStr and contentParam are left at 0 or null here.
     */
    public PushMessage(int id, String title, String subTitle, int pushHandle, String handleContent, int status) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.pushHandle = pushHandle;
        this.handleContent = handleContent;
        this.status = status;
    }

    public String getPushTimeStr() {
        // The pattern has two spaces between the date and the time. A new formatter is built on
        // each call and uses the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        // This overwrites any pushTimeStr set earlier. With pushTime 0 the text is the epoch
        // moment in local time, not a blank.
        pushTimeStr = sdf.format(new Date(pushTime));
        return pushTimeStr;
    }
}
