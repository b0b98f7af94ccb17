package com.pritera.socialelectronicbusiness.data.net;

import java.io.Serializable;

/**
 * Envelope of every store-server reply: the outcome fields and the payload in result.
 */
public class Response<T> implements IFResult, Serializable {

    public boolean success;

    /**
     * 0 means success and 1 an expired login. Starts at -1, so a reply without a code never
     * counts as a success.
     */
    public int errorCode = -1;

    public String errorMsg;

    public T result;

    @Override
    public Object result() {
        return result;
    }

    @Override
    public String errorMsg() {
        return errorMsg;
    }

    @Override
    public int errorCode() {
        return errorCode;
    }
}
