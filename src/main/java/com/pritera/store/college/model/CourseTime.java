/*
 * Serializable lesson item of a course, holding media, permission and list-selection state.
 * Equality and hashing use only id and type, so two items with the same id and type match in sets
 * or maps even when other fields differ. getLocalpath asks the shared DownloadComponent for the
 * Realm DownloadInfo with this id and returns a path only for a finished download whose file still
 * exists.
 */
package com.pritera.store.college.model;

import android.text.TextUtils;

import com.pritera.store.college.db.DownloadComponent;

import java.io.File;
import java.io.Serializable;

public class CourseTime implements Serializable {
    public int id;//课程子项ID
    public int courseId;//主项课程的ID
    public int isPermission;//课程是够是可以学习的
    public String permission;//课程限制的权限
    public String timeName;//子项的课程名称
    public int type;//文件类型
    public String mediaUrl;//文件的Url
    public String mediaText;//文件介绍
    public int isStudy;//文件状态
    /**
     * Defaults to 2; getChecBoxState overwrites it with 0 whenever isPermission is 0.
     */
    public int checBoxState = 2;//选择框状态，0 隐藏选择框
    public long duration;
    public boolean isplay;//是否是播放视频
    public long mediaSize;
    public boolean isShow = false;//是否编辑多选框的状态
    public boolean isSelect = false;//是否选择择播放

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CourseTime that = (CourseTime) o;

        if (id != that.id) return false;
        return type == that.type;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier mix of the two equality fields, e.g. id 5 and type 2 give 31*5+2
        // = 157.
        int result = id;
        result = 31 * result + type;
        return result;
    }

    public int getChecBoxState() {
        // Writes the field as a side effect, so a locked item keeps state 0 even if isPermission
        // later changes.
        if(isPermission==0){
            checBoxState=0;
        }
        return checBoxState;
    }
    public String getLocalpath(){
        // Looked up by this lesson's id, so the stored DownloadInfo must use the same id to be
        // found.
        DownloadInfo downloadInfo = DownloadComponent.getInstance().getDownloadManager().getDownloadInfo(id);
        String loaclPath = null;
        // 状态 4 表示下载完成
        if (
                downloadInfo != null &&
                !TextUtils.isEmpty(downloadInfo.realmGet$downFileName())
                &&downloadInfo.realmGet$downStatus()== 4
                &&new File(downloadInfo.realmGet$downFileName()).exists()) {
            loaclPath = downloadInfo.realmGet$downFileName();
        }
        // Stays null when there is no record, the file name is empty, the status is not 4, or the
        // file is gone.
        return loaclPath;
    }

    @Override
    public String toString() {
        return "CourseTime{" +
                "id=" + id +
                ", courseId=" + courseId +
                ", isPermission=" + isPermission +
                ", permission='" + permission + '\'' +
                ", timeName='" + timeName + '\'' +
                ", type=" + type +
                ", mediaUrl='" + mediaUrl + '\'' +
                ", mediaText='" + mediaText + '\'' +
                ", checBoxState=" + checBoxState +
                ", mediaSize=" + mediaSize +
                ", isShow=" + isShow +
                ", isSelect=" + isSelect +
                '}';
    }
}
