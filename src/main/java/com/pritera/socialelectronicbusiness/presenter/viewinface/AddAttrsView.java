/*
 * Callbacks a view implements to receive the results of adding or deleting attributes and
 * attribute values, each with a success flag, plus the attribute list.
 */
package com.pritera.socialelectronicbusiness.presenter.viewinface;

import com.pritera.socialelectronicbusiness.data.model.AddAttrs;

import java.util.List;

public interface AddAttrsView {
    void addAttr(Boolean success,AddAttrs addAttrs);
    void attrDelete(Boolean success,AddAttrs addAttrs);
    void addValueAttr(Boolean success,AddAttrs addAttrs);
    void attrValueDelete(Boolean success,AddAttrs addAttrs);
    void attrList(List<AddAttrs> attrsList);
}
