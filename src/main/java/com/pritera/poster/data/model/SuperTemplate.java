/*
 * Describes a parent template by an integer width and height plus a list of SubTemplateInfo
 * children, each holding its own point list. All state is private and reached only through plain
 * getters and setters, which store and return the given references as they are.
 */
package com.pritera.poster.data.model;

import java.io.Serializable;
import java.util.List;

public class SuperTemplate implements Serializable {

    private int superW;
    private int superH;


    private List<SubTemplateInfo> subViews;


    public int getSuperW() {
        return superW;
    }

    public void setSuperW(int superW) {
        this.superW = superW;
    }

    public int getSuperH() {
        return superH;
    }

    public void setSuperH(int superH) {
        this.superH = superH;
    }

    public List<SubTemplateInfo> getSubViews() {
        return subViews;
    }

    public void setSubViews(List<SubTemplateInfo> subViews) {
        this.subViews = subViews;
    }

}
