package com.oblavo.music.service;

import android.media.MediaPlayer;

import com.oblavo.music.model.Music;

/**
 * Told by MusicManager (on the main thread) how playback goes. Positions are in milliseconds.
 */
public interface PlayServiceListener {

    /** The track is loaded; its duration is known. */
    void onPrepared(MediaPlayer mp);

    void onPlayStarted();

    void onPlayPaused();

    /** The position now, a few times a second while playing and after a seek. */
    void onProgressUpdate(int progress);

    /** How much of a streamed track has arrived, in percent. */
    void onBufferUpdate(int percent);

    /** Another track was picked to play. */
    void onMusicChanged(Music music);
}
