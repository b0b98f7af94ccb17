/*
 * A goods source record with id, category name, source and code, and createDt held as a long.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

/**
 * @Description 商品来源.
 */
public class Source implements Serializable {
    public int id;
    public String categoryName;
    public String source;
    public String code;
    public long createDt;
}
