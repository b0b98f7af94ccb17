/*
 * Serializable entry pairing a type string with the content it points to.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class Detail implements Serializable {
    public String type;
    /**
     * 图片url或视频url
     **/
    public String content;
}
