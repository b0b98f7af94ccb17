package com.pritera.store.college.download;

import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * Pausing lesson downloads and removing their files.
 */
public class DownloadHelper {

    private DownloadHelper() {
    }

    /** Pauses the running FileDownloader task with this id. */
    public static void pause(int taskId) {
        FileDownloader.getImpl().pause(taskId);
    }

    /** Pauses every running download. */
    public static void pauseAll() {
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * Gets ready to remove downloads: pauses every running download, so no file is still being
     * written while it is deleted.
     */
    public static void prepare() {
        pauseAll();
    }

    /** Deletes a downloaded file with its unfinished part and its cache state; nothing for an empty path. */
    public static void delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        new File(path).delete();
        new File(path + ".temp").delete();
        new File(path + ".cache").delete();
    }
}
