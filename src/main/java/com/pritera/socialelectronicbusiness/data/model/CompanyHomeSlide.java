/*
 * Serializable slide entry: a type string plus the content it points to.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class CompanyHomeSlide implements Serializable {
    public String type;
    /**
     * 图片url或视频url
     **/
    public String content;
}
