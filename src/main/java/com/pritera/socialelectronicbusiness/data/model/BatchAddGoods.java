/*
 * Holds a list of WireGoods with two category ids, which as Integer may be null.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class BatchAddGoods implements Serializable {
    public List<WireGoods> goodsList;

    public Integer selectCatId1;

    public Integer selectCatId2;
}
