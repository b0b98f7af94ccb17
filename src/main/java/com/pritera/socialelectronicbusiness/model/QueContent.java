/*
 * A type and content pair. toString quotes both values and prints 'null' for unset ones.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

/**
 * @Description 商家异常信息拼接Model.
 */

public class QueContent implements Serializable {
    public String type;
    public String content;

    @Override
    public String toString() {
        return "QueContent{" +
                "type='" + type + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
