/*
 * Category record that nests its sub-categories in childs, so a whole tree can arrive in one
 * object; isCheck is a selection flag kept with the data.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class BusinessCategory implements Serializable {
    public int id;
    public int parentId;
    public String categoryName;
    public String shopIconUrl;
    public int shopNum;
    public int sortIndex;
    public long createDt;
    public long updateDt;
    public int isShow;
    public String platformIconUrl;
    public String theme;
    public int deleteFlag;
    public boolean isCheck;
    public List<BusinessCategory> childs;
}
