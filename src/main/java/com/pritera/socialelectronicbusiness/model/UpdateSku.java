/*
 * Serializable SKU update for one goods id: SKU list, integer-keyed title attributes, goods code.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UpdateSku implements Serializable {
    public int goodsId;
    public List<GoodsSku> goodsSkus;
    public Map<Integer,AddAttrs> goodsTitleSkus;
    public String goodsCode;
}
