package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

/**
 * 历史搜索
 */
public class SearchWeb implements Serializable {

    /**
     * id : 1
     */

    public int id;
}
