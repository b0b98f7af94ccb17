/*
 * One value of a product attribute, tied to its attribute by attrId.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

public class ItemAddAttrs implements Serializable {
    public int id;
    public int attrId;
    public String attrValue;
    public Boolean select;
    public String attrName;

    /**
     * Mind the argument order: itemId goes to id, id goes to attrId, title becomes attrName and
     * value becomes attrValue.
     */
    public ItemAddAttrs(int itemId, int id, String title, String value) {
        this.id = itemId;
        this.attrId = id;
        this.attrValue = value;
        this.attrName = title;
    }

    public ItemAddAttrs() {
    }
}
