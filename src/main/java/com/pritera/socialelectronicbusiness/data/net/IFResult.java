/*
 * Contract for a result that exposes a payload, error message and error code.
 */
package com.pritera.socialelectronicbusiness.data.net;

public interface IFResult {
    Object result();

    String errorMsg();

    int errorCode();
}
