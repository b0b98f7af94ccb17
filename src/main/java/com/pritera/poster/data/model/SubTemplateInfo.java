/*
 * Holds one list of TemplatePointInfo; the accessors are named pointInfos while the field itself
 * is pointInfo.
 */
package com.pritera.poster.data.model;

import java.io.Serializable;
import java.util.List;

public class SubTemplateInfo implements Serializable {
    private List<TemplatePointInfo> pointInfo;

    public List<TemplatePointInfo> getPointInfos() {
        return pointInfo;
    }

    public void setPointInfos(List<TemplatePointInfo> pointInfos) {
        this.pointInfo = pointInfos;
    }
}
