/*
 * Serializable wrapper for a list of goods entries. Each entry is built through its constructor
 * with an id, a name and an image URL.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class GoodsBatchChange implements Serializable {
    /**
     * The list is not initialised, so it stays null until assigned.
     */
    public List<Batch> goodsList;

    public static class Batch implements Serializable {
        /**
         * id : 1
         * goodsName :
         * imageUrl :
         */
        public int id;
        public String goodsName;
        public String imageUrl;

        public Batch(int id, String goodsName, String imageUrl) {
            this.id = id;
            this.goodsName = goodsName;
            this.imageUrl = imageUrl;
        }
    }
}
