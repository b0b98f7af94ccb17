/*
 * Serializable category tree node with check flag, isAll flag and nested child categories.
 */
package com.pritera.store.college.model;

import java.io.Serializable;
import java.util.List;

public class HomeCategory implements Serializable {
    public int id;
    public String categoryName;
    public boolean isCheck;
    public List<HomeCategory> childs ;
    public boolean isAll = false;

}
