/*
 * Serializable page of results: the items for one page plus the total record and page counts.
 */
package com.pritera.socialelectronicbusiness.data.net;

import java.io.Serializable;
import java.util.List;

public class Page<T> implements Serializable {
    /**
     * 分页数据.
     */
    public List<T> data;
    /**
     * 总记录数.
     */
    public int totalCount;
    /**
     * 总页数.
     */
    public int totalPage;
}
