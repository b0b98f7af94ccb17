package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * One customer review of an order, with the per-goods ratings and the shop's reply.
 */
public class Comment implements Serializable {

    public int shopCommentId;
    public String buyerImg;
    public String buyerName;
    public int score;
    public String commentText;
    /**
     * Up to three image URLs; an unused slot is null or "".
     */
    public String commentImg1;
    public String commentImg2;
    public String commentImg3;
    public String createDt;
    public String shopReply;
    public List<GoodsComments> goodsComments;

    public static class GoodsComments implements Serializable {
        public String goodsName;
        public String skuValue;
        /**
         * 0 and any other value are listed on separate lines.
         */
        public int evaluationStatus;
    }
}
