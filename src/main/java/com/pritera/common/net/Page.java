/*
 * Serializable page of results: the item list plus total item and page counts.
 */
package com.pritera.common.net;

import java.io.Serializable;
import java.util.List;

public class Page<T> implements Serializable {
    public List<T> data;
    public int totalCount;
    public int totalPage;
}
