/*
 * One attribute group with its selectable values, plus a lookup of an attribute's name in a JSON
 * map keyed by attribute id.
 */
package com.pritera.socialelectronicbusiness.data.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddAttrs implements Serializable {

    public int id;
    public String name;//规格名字
    public String attrName;//属性名字
    public String sortIndex;
    public int shopId;
    public boolean select;

    /**
     * Starts as an empty list; the list constructors replace it with the caller's own list.
     */
    public List<ItemAddAttrs> attrValues = new ArrayList<>();//列表

    public AddAttrs() {
    }

    public AddAttrs(List<ItemAddAttrs> attrValues) {
        this.attrValues = attrValues;
    }

    public AddAttrs(List<ItemAddAttrs> attrValues, String name) {
        this.attrValues = attrValues;
        // The name argument goes into attrName, and the name field stays null.
        this.attrName = name;
    }

    /**
     * Returns the attrName of the entry whose numeric key equals attrId, or "" when none matches.
     * For {"12":{"attrName":"Color"}}, attrId 12 gives Color and 13 gives "".
     */
    public static String getAttrId(String json, long attrId) {
        Gson gson = new Gson();
        Map<Long, AddAttrs> map = gson.fromJson(json, new TypeToken<Map<Long, AddAttrs>>() {
        }.getType());
        for (Map.Entry<Long, AddAttrs> entry : map.entrySet()) {
            if (entry.getKey() == attrId) {
                return entry.getValue().attrName;
            }
        }
        return "";
    }
}
