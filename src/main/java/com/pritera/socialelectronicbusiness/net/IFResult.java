/*
 * Contract for response wrappers exposing an error code, a message and a payload.
 */
package com.pritera.socialelectronicbusiness.net;

public interface IFResult{

    int errorCode();
    String errorMsg();
    Object result();

}
