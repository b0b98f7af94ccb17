package com.pritera.store.college.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Makes the FileDownloader task that downloads a lesson file (FileDownloader must be set up in the
 * Application). The caller starts it.
 */
public class CourseDownloader {

    private CourseDownloader() {
    }

    /** A task downloading url to the file path, reporting to listener; not started yet. */
    public static BaseDownloadTask download(String url, String path, FileDownloadListener listener) {
        return FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(listener);
    }
}
