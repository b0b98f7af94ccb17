/*
 * Serializable course summary with public fields for counts, three category ids, scores,
 * permission data and study progress, plus a nested list of HomeCategory children.
 */
package com.pritera.store.college.model;

import java.io.Serializable;
import java.util.List;

public class College implements Serializable {

    public int commentNum;
    public int studyNum;
    public int categoryId1;
    public int categoryId2;
    public int categoryId3;
    public int isRecommend;
    public String createDt;
    public String courseImage;
    public String courseName;
    public int id;
    public int status;
    public int courseTimeNum;
    public int commentScore;
    public int isPermission;//课程是否是可以学习的
    public float avgScore;//课程平均分
    public String parentCategotyName;//分类名称
    public String permission;//课程权限条件
    /**
     * May be null; because HomeCategory is also Serializable, the whole list travels with the
     * course.
     */
    public List<HomeCategory> childs;
    public boolean isAll = false;
    public int studyProgress;
}
