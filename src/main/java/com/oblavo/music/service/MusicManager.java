package com.oblavo.music.service;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.oblavo.music.model.Music;
import com.oblavo.music.utils.MusicUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays one track at a time with the platform MediaPlayer and tells the listeners how it goes
 * (on the main thread). play(music) loads the track (adding it to MusicUtils' play queue when it
 * is not there) and starts it once prepared; playPause pauses, resumes, or plays the first track of
 * the queue when nothing is loaded; next and prev step through the queue (wrapping round); a
 * finished track goes on to the next one, and the last one stays paused at its end.
 * PlayService calls init when it is created.
 */
public class MusicManager {
    private static final MusicManager INSTANCE = new MusicManager();
    private static final long PROGRESS_INTERVAL = 300;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    private final List<PlayServiceListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private MediaPlayer mediaPlayer;
    private Music playingMusic;
    private int state = STATE_IDLE;

    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                int position = mediaPlayer.getCurrentPosition();
                for (PlayServiceListener listener : listeners) {
                    listener.onProgressUpdate(position);
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private MusicManager() {
    }

    public static MusicManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context; a player made for another one is let go. */
    public void init(Context context) {
        Context app = context.getApplicationContext();
        if (this.context != app) {
            releasePlayer();
            this.context = app;
        }
    }

    public void addListener(PlayServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlayServiceListener listener) {
        listeners.remove(listener);
    }

    /** Loads the track and plays it once prepared. */
    public void play(Music music) {
        if (music == null) {
            return;
        }
        handler.removeCallbacks(progressTicker);
        List<Music> queue = MusicUtils.getInstance().getMusicList();
        if (!queue.contains(music)) {
            queue.add(music);
        }
        playingMusic = music;
        MediaPlayer player = player();
        try {
            player.reset();
            player.setDataSource(music.getPath());
            player.prepareAsync();
            state = STATE_PREPARING;
        } catch (IOException | RuntimeException e) {
            Log.e("MusicManager", "Cannot play " + music.getPath(), e);
            state = STATE_IDLE;
            playingMusic = null;
            return;
        }
        for (PlayServiceListener listener : listeners) {
            listener.onMusicChanged(music);
        }
    }

    public void playPause() {
        if (isPreparing()) {
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPausing()) {
            start();
        } else {
            List<Music> queue = MusicUtils.getInstance().getMusicList();
            play(playingMusic != null ? playingMusic : queue.isEmpty() ? null : queue.get(0));
        }
    }

    public void start() {
        if (state != STATE_PREPARING && state != STATE_PAUSE) {
            return;
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
        handler.post(progressTicker);
        for (PlayServiceListener listener : listeners) {
            listener.onPlayStarted();
        }
    }

    public void pause() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(progressTicker);
        for (PlayServiceListener listener : listeners) {
            listener.onPlayPaused();
        }
    }

    /** Stops and unloads the track; nothing is playing afterwards. */
    public void stop() {
        if (state == STATE_IDLE) {
            return;
        }
        pause();
        handler.removeCallbacks(progressTicker);
        mediaPlayer.reset();
        state = STATE_IDLE;
        playingMusic = null;
    }

    public void next() {
        step(1);
    }

    public void prev() {
        step(-1);
    }

    private void step(int direction) {
        List<Music> queue = MusicUtils.getInstance().getMusicList();
        if (queue.isEmpty()) {
            return;
        }
        int index = playingMusic == null ? -1 : queue.indexOf(playingMusic);
        int next = index < 0 ? 0 : (index + direction + queue.size()) % queue.size();
        play(queue.get(next));
    }

    /** Moves to the position (milliseconds) of the track playing or paused. */
    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(msec);
            for (PlayServiceListener listener : listeners) {
                listener.onProgressUpdate(msec);
            }
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    /** The position (milliseconds) of the track playing or paused; 0 otherwise. */
    public long getCurrentPosition() {
        return isPlaying() || isPausing() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public MediaPlayer getMediaPlayer() {
        return player();
    }

    /** The track loaded (playing, paused or preparing); null when none. */
    public Music getPlayingMusic() {
        return playingMusic;
    }

    private MediaPlayer player() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (state == STATE_PREPARING) {
                        for (PlayServiceListener listener : listeners) {
                            listener.onPrepared(mp);
                        }
                        start();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    List<Music> queue = MusicUtils.getInstance().getMusicList();
                    if (queue.indexOf(playingMusic) < queue.size() - 1) {
                        next();
                    } else {
                        // the player stopped by itself; start() plays the track again
                        state = STATE_PAUSE;
                        handler.removeCallbacks(progressTicker);
                        for (PlayServiceListener listener : listeners) {
                            listener.onPlayPaused();
                        }
                    }
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    for (PlayServiceListener listener : listeners) {
                        listener.onBufferUpdate(percent);
                    }
                }
            });
        }
        return mediaPlayer;
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTicker);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = STATE_IDLE;
        playingMusic = null;
    }
}
