/*
 * Shows the player notification as a MusicManager listener. init keeps the service, creates the
 * low-importance channel on Android O and later, and registers the listener. Each start or pause
 * rebuilds and reposts the notification under one id from the track MusicManager holds, so the
 * newest post replaces the last. Each button is a broadcast PendingIntent to StatusBarReceiver
 * whose "extra" string names the action.
 */
package com.oblavo.music.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.oblavo.music.model.Music;
import com.oblavo.music.receiver.StatusBarReceiver;
import com.oblavo.music.service.MusicManager;
import com.oblavo.music.service.PlayServiceListener;

/**
 * The player's notification: the track's title with play/pause, next and close buttons, which
 * reach StatusBarReceiver (extra "extra": play_pause, next, close). Shown while a track is
 * playing or paused; cancelAll takes it away.
 */
public class NotificationHelper implements PlayServiceListener {
    /**
     * Action of the button intents; they also name StatusBarReceiver as their class, so they go
     * straight to it.
     */
    public static final String ACTION_STATUS_BAR = "com.oblavo.music.STATUS_BAR_ACTIONS";
    private static final String CHANNEL = "music_player";
    /**
     * One id for every post, so a start or pause updates the shown notification rather than adding
     * another.
     */
    private static final int NOTIFICATION_ID = 0x3f01;
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    private Service service;
    private NotificationManager notificationManager;

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before the first start or pause; until then service is null and show posts nothing.
     */
    public void init(Service service) {
        this.service = service;
        notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O, so older versions skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, "播放", NotificationManager.IMPORTANCE_LOW));
        }
        MusicManager.getInstance().addListener(this);
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * playing picks the small icon, the first button's icon and label, and whether the
     * notification is ongoing; paused, it can be swiped away. With no track loaded, for example
     * after stop, nothing is posted.
     */
    private void show(boolean playing) {
        Music music = MusicManager.getInstance().getPlayingMusic();
        if (service == null || music == null) {
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, CHANNEL)
                .setSmallIcon(playing ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause)
                .setContentTitle(music.getTitle())
                .setContentText(music.getAlbum())
                .setOngoing(playing)
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        playing ? "暂停" : "播放", action("play_pause", 1))
                .addAction(android.R.drawable.ic_media_next, "下一个", action("next", 2))
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, "关闭", action("close", 3));
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * The three request codes keep the buttons apart: intents that differ only in extras count as
     * the same PendingIntent, so with one code FLAG_UPDATE_CURRENT would give every button the
     * last extra.
     */
    private PendingIntent action(String extra, int requestCode) {
        Intent intent = new Intent(ACTION_STATUS_BAR);
        intent.setClass(service, StatusBarReceiver.class);
        intent.putExtra("extra", extra);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from Android M, so it is added there alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(service, requestCode, intent, flags);
    }

    @Override
    public void onPlayStarted() {
        show(true);
    }

    @Override
    public void onPlayPaused() {
        show(false);
    }

    /**
     * These events leave the notification as it is; a new track shows up on its start.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    public void onBufferUpdate(int percent) {
    }

    @Override
    public void onMusicChanged(Music music) {
    }
}
