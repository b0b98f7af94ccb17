package com.pritera.common.net;

import java.io.Serializable;

/**
 * Envelope of every store-server reply: whether the call succeeded, the server's code and message,
 * and the payload in result.
 */
public class Response<T> implements Serializable {
    public boolean success;

    /**
     * 0 means success and 1 an expired login. Starts at -1, so a reply without a code never counts
     * as a success.
     */
    public int errorCode = -1;

    public String errorMsg;

    public T result;

    public T result() {
        return result;
    }
}
