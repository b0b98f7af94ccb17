package com.pritera.poster.data.model;

import java.io.Serializable;

/**
 * One entry of a splice template index (assets template/template.json): the asset folder holding
 * the templates for one number of pictures.
 */
public class TemplatePath implements Serializable {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
