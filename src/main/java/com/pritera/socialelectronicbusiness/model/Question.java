/*
 * A common question entry with title, content and publish date, and its ordering and pinning
 * values as ints.
 */
package com.pritera.socialelectronicbusiness.model;

import java.io.Serializable;

/**
 * @Description 常见问题.
 */

public class Question implements Serializable {
    public int id;
    public String title;
    public String content;
    public int sortIndex; // 排序，显示在前面，有的排前有的排后
    public int isTop; // 是否是置顶常用问题
    public String publishDt;
}
