package org.kymjs.chat.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One bubble of the chat list: what it shows (type and content), whether the shop sent it, and how
 * its sending went.
 */
public class Message {
    /** content is a picture's URL or local path. */
    public static final int MSG_TYPE_PHOTO = 1;
    /** content is the path of a face icon file. */
    public static final int MSG_TYPE_FACE = 2;
    /** content is the text. */
    public static final int MSG_TYPE_TEXT = 3;

    public static final int MSG_STATE_SUCCESS = 1;
    public static final int MSG_STATE_FAIL = 2;
    public static final int MSG_STATE_SENDING = 3;

    public int type;
    public int state;
    public String fromUserName;
    public String fromUserAvatar;
    public String toUserName;
    public String toUserAvatar;
    public String content;
    /** True for the shop's own messages (shown on the right). */
    public Boolean isSend;
    public boolean sendSucces;
    /** yyyy-MM-dd HH:mm:ss. */
    public String createDt;

    public Message() {
    }

    public Message(int type, int state, String fromUserName, String fromUserAvatar, String toUserName,
                   String toUserAvatar, String content, boolean isSend, boolean sendSucces, Date time) {
        this.type = type;
        this.state = state;
        this.fromUserName = fromUserName;
        this.fromUserAvatar = fromUserAvatar;
        this.toUserName = toUserName;
        this.toUserAvatar = toUserAvatar;
        this.content = content;
        this.isSend = isSend;
        this.sendSucces = sendSucces;
        this.createDt = time == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time);
    }

    public String getContent() {
        return content;
    }
}
