/*
 * Runs course video downloads in the background. Each start intent carries a CourseTime under
 * "data", which becomes a download task that is recorded in the download database and then
 * started. The task's listener drives everything after that: it posts DownloadInfoEvent messages
 * on RxBus (type 0 pending, 2 speed, 3 paused, 4 finished, 1 error) and saves DownloadInfo rows
 * whose downStatus follows the same stages (0 on start, 2 progress, 3 paused, 4 finished).
 * Progress traffic is throttled by two static flags and two Handlers: a callback clears a flag and
 * posts a delayed message, and the handler sets the flag again after it runs. activeTasks tracks
 * unfinished tasks so the service stops itself once the last one ends, fails or warns.
 */
package com.pritera.store.college.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.pritera.common.rx.RxBus;
import com.pritera.common.util.Logger;
import com.pritera.store.college.db.DownloadComponent;
import com.pritera.store.college.cache.CourseCacheManager;
import com.pritera.store.college.download.CourseDownloader;
import com.pritera.store.college.model.CourseTime;
import com.pritera.store.college.model.DownloadInfo;
import com.pritera.store.college.model.Event;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载课程服务
 */

public class DownloadCourseService extends Service {

    private Map<CourseTime, Integer> courseTimeIndexMap = new HashMap<>();
    /**
     * Running tasks keyed by task id. A second start whose task has the same id replaces the
     * entry unless the earlier task is still running. Each listener path that removes an entry
     * stops the service once the array is empty.
     */
    private SparseArray<BaseDownloadTask> activeTasks = new SparseArray<>();
    /**
     * Throttle gates shared by every task because they are static: while one is false, progress
     * callbacks from all downloads skip that work until the matching handler sets it back.
     * createDownloadTask sets both to true, so a fresh start is not blocked by a message that
     * onDestroy dropped.
     */
    public static boolean saveProgressAllowed, sendSpeedAllowed;
    /**
     * Cleared in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both handlers are built when the service object is constructed, so they run their messages
     * on that thread's Looper.
     */
    private ProgressSaveHandler progressSaveHandler = new ProgressSaveHandler();
    private SpeedHandler speedHandler = new SpeedHandler();


    @Override
    public void onCreate() {
        super.onCreate();

    }

    private void prepareService() {

    }

    /**
     * Both paths return the superclass's default start mode.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no course, so the service only checks whether it can stop.
        if (intent == null) {
            if (activeTasks.size() == 0) {
                stopSelf();
            }
            return super.onStartCommand(intent, flags, startId);
        }
        CourseTime courseTime = (CourseTime) intent.getSerializableExtra("data");
        prepareService();
        BaseDownloadTask task = createDownloadTask(courseTime);
        // If a task with the same id is still running, the map keeps that task. Otherwise the new
        // task replaces any stale entry, and start() is called in either case.
        BaseDownloadTask running = activeTasks.get(task.getId());
        if (running == null || !running.isRunning()) {
            activeTasks.put(task.getId(), task);
        }
        task.start();
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Writes the status-0 record before returning the task. courseTime is captured by every
     * listener callback, so each event and row carries its id, courseId, type and name.
     */
    private BaseDownloadTask createDownloadTask(final CourseTime courseTime) {
        saveProgressAllowed = true;
        sendSpeedAllowed = true;
        Logger.error("===", "path= " + courseTime.mediaUrl);
        String mediaUrl = courseTime.mediaUrl;
        // For a URL ending in /v/lesson1.mp4, mp4Path is "lesson1.mp4" and mp4Name is "lesson1".
        // Only the extension after the last dot is dropped, so "a.b.mp4" gives "a.b".
        String mp4Path = mediaUrl.substring(mediaUrl.lastIndexOf("/") + 1);
        // A dot at index 0 is not taken as an extension, so ".mp4" is kept whole.
        String mp4Name = mp4Path.lastIndexOf(".") > 0 ? mp4Path.substring(0, mp4Path.lastIndexOf(".")) : mp4Path;
        // Downloads go to the sibu_course folder under external storage, and mkdirs creates any
        // missing parent folders.
        String savePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "sibu_course";
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The target has no extension and depends only on the file name, so two URLs ending in the
        // same name share one path.
        final String targetPath = savePath + File.separator + mp4Name;
        //开始下载就把文件作为下载记录保存起来
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.realmSet$downFileUrl(courseTime.mediaUrl);
        downloadInfo.realmSet$downFileName(targetPath);
        downloadInfo.realmSet$id(courseTime.id);
        downloadInfo.realmSet$courseId(courseTime.courseId);
        downloadInfo.realmSet$type(courseTime.type);
        downloadInfo.realmSet$downStatus(0);
        downloadInfo.realmSet$courseTimeName(courseTime.timeName);
        // This row exists before any network callback, so the course is listed as a download even
        // if the task never reports.
        DownloadComponent.getInstance().getDao().save(downloadInfo);

        return CourseDownloader.download(courseTime.mediaUrl, targetPath, new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFatBytes, int totalBytes) {
                Event.DownloadInfoEvent event = new Event.DownloadInfoEvent();
                event.downFilePath = task.getTargetFilePath();
                event.progress = soFatBytes;
                // When the total is not positive, the size falls back to courseTime.mediaSize, narrowed
                // to int.
                if (task.getSmallFileTotalBytes() <= 0) {
                    //没有从网络上获取到具体的视频文件大小，则使用数据中自带的大小
                    event.totalSize = (int) courseTime.mediaSize;
                } else {
                    event.totalSize = task.getSmallFileTotalBytes();
                }
                event.courseTime = courseTime;
                event.type = 0;
                RxBus.getDefault().post(event);
            }

            @Override
            protected void started(BaseDownloadTask task) {
                super.started(task);
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isFromBeginning, int soFatBytes, int totalBytes) {
                super.connected(task, etag, isFromBeginning, soFatBytes, totalBytes);
            }

            // Called repeatedly, and each flag lets only one message be in flight. Example: a
            // callback at t=0 with both flags true queues a speed event for t=500 ms and a save
            // for t=2000 ms, and callbacks in between do neither.
            @Override
            protected void progress(BaseDownloadTask task, int soFatBytes, int totalBytes) {
                if (sendSpeedAllowed) {
                    sendSpeedAllowed = false;
                    Event.DownloadInfoEvent event = new Event.DownloadInfoEvent();
                    event.progress = soFatBytes;
                    if (task.getSmallFileTotalBytes() <= 0) {
                        //没有从网络上获取到具体的视频文件大小，则使用数据中自带的大小
                        event.totalSize = (int) courseTime.mediaSize;
                    } else {
                        event.totalSize = task.getSmallFileTotalBytes();
                    }
                    event.courseTime = courseTime;
                    event.id = courseTime.id;
                    event.speen = task.getSpeed();
                    event.type = 2;
                    Message speedMsg = Message.obtain();
                    speedMsg.what = 1;
                    // The event is filled now, so the speed and byte count posted 500 ms later are
                    // those of this callback.
                    speedMsg.obj = event;
                    speedHandler.sendMessageDelayed(speedMsg, 500);
                }
                if (saveProgressAllowed) {
                    saveProgressAllowed = false;
                    Message progressMsg = Message.obtain();
                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.realmSet$downFileUrl(courseTime.mediaUrl);
                    downloadInfo.realmSet$id(courseTime.id);
                    downloadInfo.realmSet$courseId(courseTime.courseId);
                    // Unlike the events, this row stores the raw total with no mediaSize fallback.
                    downloadInfo.realmSet$totalBytes(task.getSmallFileTotalBytes());
                    downloadInfo.realmSet$downBytes(soFatBytes);
                    downloadInfo.realmSet$downStatus(2);
                    downloadInfo.realmSet$type(courseTime.type);
                    downloadInfo.realmSet$courseTimeName(courseTime.timeName);
                    downloadInfo.realmSet$downFileName(task.getPath());
                    progressMsg.obj = downloadInfo;
                    progressMsg.what = 2;
                    progressSaveHandler.sendMessageDelayed(progressMsg, 2000);
                }

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Removal comes first so the size check at the end of this callback sees this task
                // gone.
                activeTasks.remove(task.getId());
                Log.e("===", "completed = " + courseTime.timeName);
                Log.e("===", "completed toatal= " + task.getSmallFileTotalBytes());
                Log.e("===", "completed toatal= " + task.getTargetFilePath());
                Event.DownloadInfoEvent event = new Event.DownloadInfoEvent();
                event.downFilePath = task.getTargetFilePath();
                event.courseTime = courseTime;
                event.type = 4;
                event.totalSize = task.getSmallFileTotalBytes();
                RxBus.getDefault().post(event);
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.realmSet$downFileUrl(courseTime.mediaUrl);
                downloadInfo.realmSet$totalBytes(task.getSmallFileTotalBytes());
                // downBytes copies totalBytes so a finished row reads as fully downloaded.
                downloadInfo.realmSet$downBytes(downloadInfo.realmGet$totalBytes());
                downloadInfo.realmSet$downStatus(4);
                downloadInfo.realmSet$id(courseTime.id);
                downloadInfo.realmSet$courseId(courseTime.courseId);
                downloadInfo.realmSet$type(courseTime.type);
                downloadInfo.realmSet$courseTimeName(courseTime.timeName);
                downloadInfo.realmSet$downFileName(task.getPath());
                DownloadComponent.getInstance().getDao().save(downloadInfo);
                //下载完成后就直接缓存到本地
                final String filePath = task.getTargetFilePath();
                // Caching runs on its own thread so this callback returns without waiting, and a
                // path that is already cached is skipped.
                if (!CourseCacheManager.getInstance().isCached(filePath)) {
                    new Thread() {
                        @Override
                        public void run() {
                            CourseCacheManager.getInstance().cache(filePath);
                        }
                    }.start();
                }

                if (activeTasks.size() == 0) {
                    stopSelf();
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFatBytes, int totalBytes) {
                Event.DownloadInfoEvent event = new Event.DownloadInfoEvent();
                event.downFilePath = task.getTargetFilePath();
                event.courseTime = courseTime;
                event.type = 3;
                event.totalSize = task.getSmallFileTotalBytes();
                event.progress = soFatBytes;
                RxBus.getDefault().post(event);
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.realmSet$downFileUrl(courseTime.mediaUrl);
                downloadInfo.realmSet$totalBytes(task.getSmallFileTotalBytes());
                downloadInfo.realmSet$downBytes(soFatBytes);
                downloadInfo.realmSet$downStatus(3);
                downloadInfo.realmSet$id(courseTime.id);
                downloadInfo.realmSet$courseId(courseTime.courseId);
                downloadInfo.realmSet$type(courseTime.type);
                downloadInfo.realmSet$courseTimeName(courseTime.timeName);
                downloadInfo.realmSet$downFileName(task.getPath());
                DownloadComponent.getInstance().getDao().save(downloadInfo);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Unlike completed, no row is saved here, so the stored status stays at the last
                // value written.
                activeTasks.remove(task.getId());
                Event.DownloadInfoEvent event = new Event.DownloadInfoEvent();
                event.downFilePath = task.getTargetFilePath();
                event.courseTime = courseTime;
                event.type = 1;
                event.errorText = e.getMessage();
                RxBus.getDefault().post(event);
                if (activeTasks.size() == 0) {
                    stopSelf();
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                // Acts only when the map holds this exact task object, so a duplicate start whose
                // task was never stored returns here. Otherwise it is handled like a completion:
                // status 4 is saved with downBytes equal to the total.
                if (activeTasks.get(task.getId()) != task) {
                    return;
                }
                activeTasks.remove(task.getId());
                Event.DownloadInfoEvent event = new Event.DownloadInfoEvent();
                event.downFilePath = task.getTargetFilePath();
                event.courseTime = courseTime;
                event.type = 4;
                // Same fallback as the other paths: mediaSize is used when the total is not positive.
                if (task.getSmallFileTotalBytes() > 0) {
                    event.totalSize = task.getSmallFileTotalBytes();
                } else {
                    event.totalSize = (int) courseTime.mediaSize;
                }
                RxBus.getDefault().post(event);
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.realmSet$downFileUrl(courseTime.mediaUrl);

                if (task.getSmallFileTotalBytes() > 0) {
                    downloadInfo.realmSet$totalBytes(task.getSmallFileTotalBytes());
                } else {
                    downloadInfo.realmSet$totalBytes((int) courseTime.mediaSize);
                }

                downloadInfo.realmSet$downBytes(downloadInfo.realmGet$totalBytes());
                downloadInfo.realmSet$downStatus(4);
                downloadInfo.realmSet$id(courseTime.id);
                downloadInfo.realmSet$courseId(courseTime.courseId);
                downloadInfo.realmSet$type(courseTime.type);
                downloadInfo.realmSet$courseTimeName(courseTime.timeName);
                downloadInfo.realmSet$downFileName(task.getPath());
                DownloadComponent.getInstance().getDao().save(downloadInfo);
                if (activeTasks.size() == 0) {
                    stopSelf();
                }
            }

        });

    }

    @Override
    public void onDestroy() {
        // Pending handler messages are removed before the DAO is closed, so no queued save runs
        // against it afterwards. The last step posts an event that carries only isHintBtn = true.
        super.onDestroy();
        disposables.clear();
        speedHandler.removeCallbacksAndMessages(null);
        progressSaveHandler.removeCallbacksAndMessages(null);
        DownloadComponent.getInstance().getDao().close();
        Event.DownloadInfoEvent event = new Event.DownloadInfoEvent();
        event.isHintBtn = true;
        RxBus.getDefault().post(event);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind and must use start intents.
        return null;
    }

    //每500毫秒发送一次下载速度信息
    private static class SpeedHandler extends Handler {

        /**
         * Posts the queued speed event only if the stored row with the same id is neither finished
         * (4) nor paused (3), so a late speed update cannot follow a pause or completion. If no
         * row matches, nothing is posted. The flag is reset in every case, so the next progress
         * callback can queue another event.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Event.DownloadInfoEvent event = (Event.DownloadInfoEvent) msg.obj;
                List<DownloadInfo> infos = DownloadComponent.getInstance().getDao().queryAll();
                for (DownloadInfo stored : infos) {
                    if (stored.realmGet$id() == event.id) {
                        if (stored.realmGet$downStatus() == 4
                                || stored.realmGet$downStatus() == 3) {
                            continue;

                        } else {
                            RxBus.getDefault().post(event);
                        }

                    }
                }
                sendSpeedAllowed = true;
            }

        }
    }

    //每2000毫秒存储一次下载进度
    private static class ProgressSaveHandler extends Handler {

        /**
         * Same check as SpeedHandler, but saves the status-2 row. Skipping 3 and 4 keeps a delayed
         * write from overwriting a pause or completion. Example: a pause at t=1.5 s saves status
         * 3, and the save queued at t=0 finds that row at t=2 s and is dropped.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                DownloadInfo downloadInfo = (DownloadInfo) msg.obj;
                List<DownloadInfo> infos = DownloadComponent.getInstance().getDao().queryAll();
                for (DownloadInfo stored : infos) {
                    if (stored.realmGet$id() == downloadInfo.realmGet$id()) {
                        if (stored.realmGet$downStatus() == 4
                                || stored.realmGet$downStatus() == 3) {
                            continue;

                        } else {
                            DownloadComponent.getInstance().getDao().save(downloadInfo);
                        }

                    }
                }
                saveProgressAllowed = true;
            }

        }
    }
}
