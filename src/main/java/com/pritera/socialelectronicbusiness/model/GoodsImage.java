/*
 * An image of a goods item by URL. The boolean is is set from the isDafault constructor argument
 * and is false otherwise.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class GoodsImage implements Serializable {
    public Integer id;
    public Integer goodsId;
    public String imgUrl;
    public boolean is = false;

    public GoodsImage() {

    }

    public GoodsImage(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public GoodsImage(String img, boolean isDafault) {
        imgUrl = img;
        is = isDafault;
    }
}
