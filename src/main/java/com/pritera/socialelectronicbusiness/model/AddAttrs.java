/*
 * Holds one product attribute with its list of values, either parsed from JSON or built by the
 * constructors. getAttrId looks up an attribute's name in a JSON map keyed by attribute id.
 */
package com.pritera.socialelectronicbusiness.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AddAttrs implements Serializable {
    public List<ItemAddAttrs> attrValues;
    public boolean select;
    public String attrName;

    public int id;
    public String name;
    public int shopId;
    public String sortIndex;

    public AddAttrs(List<ItemAddAttrs> addValues, String title) {
        attrValues = addValues;
        attrName = title;
    }

    public AddAttrs(List<ItemAddAttrs> addValues) {
        attrValues = addValues;
    }

    public AddAttrs() {

    }

    /**
     * Parses json as an object keyed by numeric ids and returns the attrName of the entry whose
     * key equals nowAttrId, or an empty string when none matches. The Long key is unboxed, so ids
     * compare by value.
     */
    public static String getAttrId(String json, long nowAttrId) {
        Gson gson = new Gson();
        Map<Long, AddAttrs> linkedTreeMap = gson.fromJson(json, new TypeToken<Map<Long, AddAttrs>>() {
        }.getType());

        for (Map.Entry<Long, AddAttrs> sku : linkedTreeMap.entrySet()) {
            if (sku.getKey() == nowAttrId) {
                return sku.getValue().attrName;
            }
        }
        return "";
    }
}
