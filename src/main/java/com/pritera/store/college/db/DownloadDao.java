package com.pritera.store.college.db;

import com.pritera.store.college.model.DownloadCourse;
import com.pritera.store.college.model.DownloadInfo;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.List;

/**
 * The offline downloads in the Realm database: one DownloadCourse per course (its name, image,
 * lesson count and size) and one DownloadInfo per lesson file (keyed by the lesson's id; its
 * course, url, local path, sizes and status: 0 waiting, 1 failed, 2 downloading, 3 paused,
 * 4 complete). Saving a record replaces the stored one with the same id. The Realm instance is
 * opened on first use and again after close().
 * <p>
 * The screens name the same reads differently: queryAll, getAllDownloads, getAllDownloadInfos and
 * queryAllDownloadInfo list every lesson file; getDownloadInfo and queryDownloadInfo find one;
 * save and saveDownloadInfo store one.
 */
public class DownloadDao {
    private Realm realm;

    DownloadDao() {
    }

    private Realm realm() {
        if (realm == null || realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    /** Closes the database; the next call opens it again. */
    public void close() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        realm = null;
    }

    // ---- courses ----

    public List<DownloadCourse> getAllCourses() {
        return realm().where(DownloadCourse.class).findAll();
    }

    public void saveDownloadCourse(DownloadCourse course) {
        replace(DownloadCourse.class, course.realmGet$id(), course);
    }

    public void deleteCourse(int id) {
        replace(DownloadCourse.class, id, null);
    }

    // ---- lesson files ----

    public RealmResults<DownloadInfo> queryAllDownloadInfo() {
        return realm().where(DownloadInfo.class).findAll();
    }

    public RealmResults<DownloadInfo> getAllDownloadInfos() {
        return queryAllDownloadInfo();
    }

    public List<DownloadInfo> queryAll() {
        return queryAllDownloadInfo();
    }

    public List<DownloadInfo> getAllDownloads() {
        return queryAllDownloadInfo();
    }

    /** The record of the lesson with this id, or null. */
    public DownloadInfo queryDownloadInfo(int id) {
        return realm().where(DownloadInfo.class).equalTo("id", id).findFirst();
    }

    public DownloadInfo getDownloadInfo(int id) {
        return queryDownloadInfo(id);
    }

    public void saveDownloadInfo(DownloadInfo info) {
        replace(DownloadInfo.class, info.realmGet$id(), info);
    }

    public void save(DownloadInfo info) {
        saveDownloadInfo(info);
    }

    public void deleteDownloadInfo(int id) {
        replace(DownloadInfo.class, id, null);
    }

    /** In one transaction: deletes the stored objects with this id, then stores object (if any). */
    private <E extends RealmObject> void replace(final Class<E> clazz, final int id, final E object) {
        realm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                r.where(clazz).equalTo("id", id).findAll().deleteAllFromRealm();
                if (object != null) {
                    r.copyToRealm(object);
                }
            }
        });
    }
}
