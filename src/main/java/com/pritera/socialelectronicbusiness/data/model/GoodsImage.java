/*
 * Image entry for a product with nullable id and goodsId; the flag named is starts false and is
 * set by the two-argument constructor.
 */
package com.pritera.socialelectronicbusiness.data.model;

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

    public GoodsImage(String imgUrl,boolean is){
        this.imgUrl=imgUrl;
        this.is=is;
    }
}
