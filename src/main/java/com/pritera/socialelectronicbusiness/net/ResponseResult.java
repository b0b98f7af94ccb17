/*
 * Generic paged response wrapper holding a success flag, an error code and message, and a Result
 * with one page's data list, totalCount and totalPage.
 */
package com.pritera.socialelectronicbusiness.net;

import java.io.Serializable;
import java.util.List;

public class ResponseResult<T> implements IFResult, Serializable {

    public boolean success;
    public  class Result<T> implements Serializable {
        public List<T> data;
        /**
         * totalCount : 1
         * totalPage : 1
         */

        public int totalCount;
        public int totalPage;
    }
    public Result<T> result;
    public int errorCode = -1;

    @Override
    public int errorCode() {
        return errorCode;
    }

    public String errorMsg;
    @Override
    public String errorMsg() {
        return errorMsg;
    }
    @Override
    public Object result() {
        return result;
    }

    /**
     * Boxes the primitive success flag, so the returned Boolean is never null.
     */
    public Boolean success() {
        return success;
    }
}
