/*
 * Ties playback to the device. init runs once per application context: it registers the
 * media-button receiver, a receiver for the audio-becoming-noisy broadcast, and this object as a
 * MusicManager listener. When MusicManager reports a start, audio focus is requested. A noisy
 * broadcast or a permanent focus loss while playing goes through playPause, which pauses in the
 * playing state.
 */
package com.oblavo.music.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.oblavo.music.model.Music;
import com.oblavo.music.receiver.RemoteControlReceiver;

/**
 * Fits playback into the device: media buttons (headset, Bluetooth) reach RemoteControlReceiver,
 * playback takes the audio focus when it starts and pauses when another app takes it for good or
 * when the headphones are unplugged.
 */
public class PlaybackManager implements PlayServiceListener, AudioManager.OnAudioFocusChangeListener {
    private static final PlaybackManager INSTANCE = new PlaybackManager();

    /**
     * The application context init last ran with; a repeat call with the same one returns early,
     * so the receivers and the listener are not registered twice.
     */
    private Context context;
    private AudioManager audioManager;

    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checked first because playPause on a paused or idle player would resume or start
            // playback instead of pausing it.
            if (MusicManager.getInstance().isPlaying()) {
                MusicManager.getInstance().playPause();
            }
        }
    };

    private PlaybackManager() {
    }

    public static PlaybackManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void init(Context context) {
        Context app = context.getApplicationContext();
        if (this.context == app) {
            return;
        }
        this.context = app;
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audioManager.registerMediaButtonEventReceiver(new ComponentName(app, RemoteControlReceiver.class));
        app.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        MusicManager.getInstance().addListener(this);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onPlayStarted() {
        // Requested on every start, including a resume after a pause; focus changes then arrive at
        // onAudioFocusChange.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a permanent loss pauses; transient losses leave playback running, and the isPlaying
        // check keeps playPause from starting a stopped player.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && MusicManager.getInstance().isPlaying()) {
            MusicManager.getInstance().playPause();
        }
    }

    /**
     * The other playback events need nothing from the device side.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    @Override
    public void onPlayPaused() {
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
