package com.pritera.socialelectronicbusiness.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's activities: opens a screen by class and delivers delayed messages on the main
 * thread to handleMessage.
 */
public abstract class StoreActivity extends AppCompatActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            StoreActivity.this.handleMessage(msg);
        }
    };

    /**
     * Receives the messages sent with sendEmptyMessageDelay. Does nothing by default.
     */
    public void handleMessage(Message msg) {
    }

    public void sendEmptyMessageDelay(int what, int delayMillis) {
        mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped so a closed screen never acts on them.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
