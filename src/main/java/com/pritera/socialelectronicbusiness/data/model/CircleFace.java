/*
 * Serializable pair of an image URL and an intro text, with no behaviour.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 朋友圈左上角配图
 */
public class CircleFace implements Serializable {

    /**
     * faceUrl : http://
     * shopIntro : 门店介绍
     */

    public String faceUrl;
    public String shopIntro;
}
