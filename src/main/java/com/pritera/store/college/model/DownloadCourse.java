/*
 * Realm-persisted summary of one downloaded course: id, name, image URL, total size and number of
 * downloaded lessons. It implements Realm's proxy interface with realmGet$/realmSet$ pairs that
 * read and write the public fields directly; on a managed object Realm's generated subclass
 * overrides these accessors to reach the database.
 */
package com.pritera.store.college.model;

import io.realm.RealmObject;
import io.realm.com_pritera_store_college_model_DownloadCourseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class DownloadCourse extends RealmObject implements com_pritera_store_college_model_DownloadCourseRealmProxyInterface, Serializable {
    /**
     * 课程id
     */
    public int id;

    /**
     * 课程名称
     */
    public String courseName;

    /**
     * 图片地址
     */
    public String courseImgUrl;

    /**
     * 课程下载文件的总大小
     */
    public long courseTotalSize;

    /**
     * 课程下载的课时个数
     */
    public int downCourseNum;

    /**
     * The instanceof check is true only for Realm's generated proxy subclass; there the object
     * context is injected, while plain new instances skip it.
     */
    public DownloadCourse() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$courseImgUrl() {
        return courseImgUrl;
    }

    @Override
    public String realmGet$courseName() {
        return courseName;
    }

    @Override
    public long realmGet$courseTotalSize() {
        return courseTotalSize;
    }

    @Override
    public int realmGet$downCourseNum() {
        return downCourseNum;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$courseImgUrl(String courseImgUrl) {
        this.courseImgUrl = courseImgUrl;
    }

    @Override
    public void realmSet$courseName(String courseName) {
        this.courseName = courseName;
    }

    @Override
    public void realmSet$courseTotalSize(long courseTotalSize) {
        this.courseTotalSize = courseTotalSize;
    }

    @Override
    public void realmSet$downCourseNum(int downCourseNum) {
        this.downCourseNum = downCourseNum;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
