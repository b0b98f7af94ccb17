/*
 * Groups goods to add in one batch with the two selected category ids, which may be null.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;
import java.util.List;

public class BatchAddGoods implements Serializable {
    public Integer selectCatId1;
    public Integer selectCatId2;
    public List<WireGoods> goodsList;
}
