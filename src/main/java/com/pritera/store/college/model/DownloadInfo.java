/*
 * Realm-persisted record of one file download: lesson id, course id, source URL, local file path,
 * byte counts, status, media type, lesson name and a task id. Construction sets status and task id
 * to -1 before any caller fills them in. Accessors are realmGet$/realmSet$ pairs over the public
 * fields, and toString reads through the getters. CourseTime.getLocalpath fetches a record by id
 * and treats status 4 as finished.
 */
package com.pritera.store.college.model;

import io.realm.RealmObject;
import io.realm.com_pritera_store_college_model_DownloadInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class DownloadInfo extends RealmObject implements com_pritera_store_college_model_DownloadInfoRealmProxyInterface, Serializable {
    /**
     * Context injection comes first so that, on a proxy, the object is bound before the default
     * values are set below.
     */
    public DownloadInfo() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through the setters, not the fields, so any override of them sees the
        // values; -1 differs from 4, the status CourseTime.getLocalpath treats as complete, so a
        // fresh record never counts as downloaded.
        realmSet$downStatus(-1);
        realmSet$taskId(-1);
    }

    /**
     * 文件下载的id
     */
    public int id;

    /**
     * 当前课程的id
     */
    public int courseId;

    /**
     * 文件下载的地址
     */
    public String downFileUrl;

    /**
     * 下载文件的本地路径
     */
    public String downFileName;

    /**
     * 文件的总大小
     */
    public long totalBytes;

    /**
     * 已经下载大小
     */
    public long downBytes;

    /**
     * 下载的状态
     */
    public int downStatus;

    /**
     * 下载的类型  视频还是文档
     */
    public int type;

    /**
     * 子课程的名称
     */
    public String courseTimeName;

    /**
     * 当前下载任务的id   不作为识别的标识
     */
    public int taskId;

    @Override
    public String toString() {
        // Reads each value through realmGet$ instead of the fields, since on a managed Realm proxy
        // the fields themselves are not populated.
        return "DownloadInfo{" +
                "id=" + realmGet$id() +
                ", courseId=" + realmGet$courseId() +
                ", downFileName='" + realmGet$downFileName() + '\'' +
                ", totalBytes=" + realmGet$totalBytes() +
                ", downBytes=" + realmGet$downBytes() +
                ", downFileUrl='" + realmGet$downFileUrl() + '\'' +
                ", downStatus=" + realmGet$downStatus() +
                ", type=" + realmGet$type() +
                ", courseTimeName='" + realmGet$courseTimeName() + '\'' +
                ", taskId=" + realmGet$taskId() +
                '}';
    }

    @Override
    public int realmGet$courseId() {
        return courseId;
    }

    @Override
    public String realmGet$courseTimeName() {
        return courseTimeName;
    }

    @Override
    public long realmGet$downBytes() {
        return downBytes;
    }

    @Override
    public String realmGet$downFileName() {
        return downFileName;
    }

    @Override
    public String realmGet$downFileUrl() {
        return downFileUrl;
    }

    /**
     * CourseTime.getLocalpath compares this with 4 to decide the file is fully downloaded.
     */
    @Override
    public int realmGet$downStatus() {
        return downStatus;
    }

    /**
     * CourseTime queries the download manager with its own lesson id, so this value is the key
     * that links a record to its lesson.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$taskId() {
        return taskId;
    }

    @Override
    public long realmGet$totalBytes() {
        return totalBytes;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$courseId(int courseId) {
        this.courseId = courseId;
    }

    @Override
    public void realmSet$courseTimeName(String courseTimeName) {
        this.courseTimeName = courseTimeName;
    }

    @Override
    public void realmSet$downBytes(long downBytes) {
        this.downBytes = downBytes;
    }

    @Override
    public void realmSet$downFileName(String downFileName) {
        this.downFileName = downFileName;
    }

    @Override
    public void realmSet$downFileUrl(String downFileUrl) {
        this.downFileUrl = downFileUrl;
    }

    @Override
    public void realmSet$downStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$taskId(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void realmSet$totalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
