/*
 * One attribute value with its group's id and name. select is a Boolean, so it stays null until
 * set.
 */
package com.pritera.socialelectronicbusiness.data.model;

import java.io.Serializable;

public class ItemAddAttrs implements Serializable {

    public int id;
    public int attrId;
    public String attrName;
    public String attrValue;

    public Boolean select;

    public ItemAddAttrs() {

    }

    /**
     * Arguments come in the order id, attribute id, attribute name, then value.
     */
    public ItemAddAttrs(int id, int attr_id, String attr_name, String attr_value) {
        this.id = id;
        this.attrId = attr_id;
        this.attrValue = attr_value;
        this.attrName = attr_name;
    }
}
