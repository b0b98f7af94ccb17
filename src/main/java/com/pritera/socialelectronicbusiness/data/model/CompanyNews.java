/*
 * Serializable news item. id starts at -1 instead of 0 until a value is assigned.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 企业介绍
 **/
public class CompanyNews implements Serializable {

    public int id = -1;
    public String sortIndex;
    public String title;
    public String context;//显示列表简单描述信息
    public String imgUrl;//图片地址--主要显示
    public String videoUrl;
    public String context2ShowList;
    public String createTimeText;


    public int shopId;
    /**
     * createTime is a long, createTimeText is a separate string, and nothing here syncs them.
     */
    public long createTime;

    /**
     * 是否显示当前item编辑按钮
     */
    public boolean isShowEdit;
}
