package com.pritera.socialelectronicbusiness.utils;

import com.pritera.socialelectronicbusiness.data.model.AddAttrs;
import com.pritera.socialelectronicbusiness.data.model.ItemAddAttrs;

import java.util.ArrayList;
import java.util.List;

/**
 * Cartesian product of spec groups, used to build one SKU per combination of selected values.
 */
public class DescartesUtils {

    private DescartesUtils() {
    }

    /**
     * Adds to result one AddAttrs per combination that takes one value from each group of
     * dimValue, starting at group layer, each combination prefixed by the values already in
     * current. Groups without values are skipped. For groups [红, 蓝] and [S, M] the result is
     * [红 S], [红 M], [蓝 S], [蓝 M].
     */
    public static void recursive(List<AddAttrs> dimValue, List<AddAttrs> result, int layer, AddAttrs current) {
        if (layer >= dimValue.size()) {
            if (!current.attrValues.isEmpty()) {
                result.add(current);
            }
            return;
        }
        List<ItemAddAttrs> values = dimValue.get(layer).attrValues;
        if (values == null || values.isEmpty()) {
            recursive(dimValue, result, layer + 1, current);
            return;
        }
        for (ItemAddAttrs value : values) {
            List<ItemAddAttrs> list = new ArrayList<>(current.attrValues);
            list.add(value);
            recursive(dimValue, result, layer + 1, new AddAttrs(list));
        }
    }
}
