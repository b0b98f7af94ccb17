/*
 * Serializable detail record for one course, carrying catalogue data plus per-user state such as
 * my score, study progress, study type and local download totals. Fields are public and set
 * directly; toString lists them for logging but leaves out downTotalSize and downCourseNum.
 */
package com.pritera.store.college.model;

import java.io.Serializable;

/**
 * desc 课程详情实体类
 */

public class CourseDetail implements Serializable {

    public int id;
    /**
     * A double here, while College stores its average as a float.
     */
    public double avgScore;
    public int categoryId1;
    public int categoryId2;
    public int categoryId3;
    public int commentNum;
    public int commentScore;
    public String courseDesc;
    public String courseImage;
    public String courseName;
    public int courseTimeNum;
    /**
     * Creation time as a long, whereas College keeps it as a String.
     */
    public long createDt;
    public int isComment;
    public int isRecommend;
    public int isStudy;
    public String permission;
    public String permissionShop;
    public int status;
    public int studyNum;
    public int isPermission;//课程是否是可以学习的
    public int myScore;// 当前课程我的评分
    public int studyProgress;//当前课程我的学习进度

    public int studyType; //当前课程的学习状态
    /**
     * A byte total; downCourseNum beside it is a count of downloaded items, not bytes.
     */
    public long downTotalSize;//课程下载的大小
    public int downCourseNum;//已经下载的各类子项文件数量
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null string prints as the text null
        // rather than as empty.
        return "CourseDetail{" +
                "id=" + id +
                ", avgScore=" + avgScore +
                ", categoryId1=" + categoryId1 +
                ", categoryId2=" + categoryId2 +
                ", categoryId3=" + categoryId3 +
                ", commentNum=" + commentNum +
                ", commentScore=" + commentScore +
                ", courseDesc='" + courseDesc + '\'' +
                ", courseImage='" + courseImage + '\'' +
                ", courseName='" + courseName + '\'' +
                ", courseTimeNum=" + courseTimeNum +
                ", createDt=" + createDt +
                ", isComment=" + isComment +
                ", isRecommend=" + isRecommend +
                ", isStudy=" + isStudy +
                ", permission='" + permission + '\'' +
                ", permissionShop='" + permissionShop + '\'' +
                ", status=" + status +
                ", studyNum=" + studyNum +
                ", isPermission=" + isPermission +
                ", myScore=" + myScore +
                ", studyProgress=" + studyProgress +
                ", studyType=" + studyType +
                '}';
    }
}
