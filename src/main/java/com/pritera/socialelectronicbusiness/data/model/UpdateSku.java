/*
 * Serializable goods SKU update: goodsTitleSkus maps integer keys to AddAttrs, goodsSkus lists
 * GoodsSku entries.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UpdateSku implements Serializable {

	public String goodsCode;
	public int goodsId;
	public Map<Integer, AddAttrs> goodsTitleSkus;
	public List<GoodsSku> goodsSkus;

}
