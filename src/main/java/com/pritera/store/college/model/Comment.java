/*
 * Serializable record of one course comment: its text, score, course, author shop and creation
 * time, with a toString that lists every field for logging.
 */
package com.pritera.store.college.model;

import java.io.Serializable;

public class Comment implements Serializable {

    public String content;
    public int courseId;
    public String courseName;
    public int courseScore;
    /**
     * Held as a long, unlike College, which keeps its creation time as a String.
     */
    public long createDt;
    public int id;
    public String shopIcon;
    public int shopId;
    public String shopName;

    @Override
    public String toString() {
        return "Comment{" +
                "content='" + content + '\'' +
                ", courseId=" + courseId +
                ", courseName='" + courseName + '\'' +
                ", courseScore=" + courseScore +
                ", createDt=" + createDt +
                ", id=" + id +
                ", shopIcon='" + shopIcon + '\'' +
                ", shopId=" + shopId +
                ", shopName='" + shopName + '\'' +
                '}';
    }
}
