package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 产品中心 列表
 */
public class Product implements Serializable {

    /**
     * id : 1
     * shopId : 1
     * sortIndex : 0
     * title : 标题
     * detail : 简介
     * imageUrl : 图片
     * detailTopUrl : 头部图
     * goodsName : 名字
     * updateDtText : 更新时间
     * updateDt : 1112222222222
     */

    public Integer id;
    /**
     * The id above is boxed and null when absent, while shopId reads 0.
     */
    public int shopId;
    public String sortIndex;
    public String title;
    public String detail;
    public String imageUrl;
    public String detailTopUrl;
    public String goodsName;
    public String updateDtText;
    /**
     * updateDt is epoch milliseconds; updateDtText is separate text.
     */
    public long updateDt;
    public boolean isOpen = false;
}
