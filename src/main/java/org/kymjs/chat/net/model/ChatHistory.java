package org.kymjs.chat.net.model;

import java.io.Serializable;

/**
 * One record of a chat between the shop and a customer.
 */
public class ChatHistory implements Serializable {
    public int id;
    /** The customer in the chat. */
    public int userId;
    /** 0 text, 1 picture. */
    public int msgType;
    /** Who wrote the record: the customer or the shop. */
    public int recordType;
    public int replyStatus;
    public String content;
    public String picUrl;
    public String createDt;
}
