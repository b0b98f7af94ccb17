/*
 * Hosts playback as a service. Creating it initialises the MusicManager, PlaybackManager and
 * NotificationHelper singletons with the service as their context. Callers start it through
 * startWithAction, and onStartCommand acts only on the stop action, which stops music and cancels
 * all notifications. Binding returns a LocalBinder that hands this instance back to in-process
 * callers.
 */
package com.oblavo.music.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.oblavo.music.utils.NotificationHelper;

public class PlayService extends Service {

    public PlayService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("Service", "onCreate: " + getClass().getSimpleName());
        MusicManager.getInstance().init(this);
        PlaybackManager.getInstance().init(this);
        NotificationHelper.getInstance().init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new binder, but every binder returns this same service instance.
        return new LocalBinder();
    }

    public static void startWithAction(Context context, String action) {

        Intent intent = new Intent(context, PlayService.class);
        intent.setAction(action);
        context.startService(intent);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "com.oblavo.music.ACTION_STOP":
                    stop();
                    Log.e("8", "关闭服务");
                    break;
            }
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated just to receive a
        // null intent.
        return START_NOT_STICKY;
    }

    private void stop() {
        MusicManager.getInstance().stop();
        NotificationHelper.getInstance().cancelAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class LocalBinder extends Binder {

        public PlayService getService() {
            return PlayService.this;
        }
    }
}
