/*
 * Turns media-button broadcasts into commands on the shared MusicManager instance. Play, pause,
 * play-pause and the headset hook all map to the same toggle, next and previous map to their own
 * calls, and any other key code is ignored.
 */
package com.oblavo.music.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.oblavo.music.service.MusicManager;

public class RemoteControlReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // A button press arrives as a key-down and then a key-up, so acting only on the release
        // runs each command once per press.
        if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return;
        }

        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                MusicManager.getInstance().playPause();
                break;

            case KeyEvent.KEYCODE_MEDIA_NEXT:
                MusicManager.getInstance().next();
                break;

            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                MusicManager.getInstance().prev();
                break;
        }
    }

}
