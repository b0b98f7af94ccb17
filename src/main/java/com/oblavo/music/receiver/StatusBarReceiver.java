/*
 * Handles notification button broadcasts by reading the command from the "extra" string extra
 * rather than from the intent action. "next" and "play_pause" go straight to the shared
 * MusicManager. "close" starts PlayService with its stop action, so the service stops music and
 * also cancels the notifications.
 */
package com.oblavo.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.oblavo.music.service.MusicManager;
import com.oblavo.music.service.PlayService;

public class StatusBarReceiver extends BroadcastReceiver {
    public StatusBarReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action must be non-empty even though only the extra picks the command; a missing or
        // unknown extra does nothing.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            String action = intent.getStringExtra("extra");
            Log.e("8", action + "---------------------");
            if (TextUtils.equals(action, "next")) {

                MusicManager.getInstance().next();
            } else if (TextUtils.equals(action, "play_pause")) {
                MusicManager.getInstance().playPause();
            } else if (TextUtils.equals(action, "close")) {
                PlayService.startWithAction(context, "com.oblavo.music.ACTION_STOP");
            }
        }

    }
}
