package com.oblavo.music.utils;

import android.content.Context;

import com.oblavo.music.model.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * The play queue the player steps through with next and prev, and whether the player's service
 * was set up in this process (serviceRunning, set by init).
 */
public class MusicUtils {
    private static final MusicUtils INSTANCE = new MusicUtils();

    /** Whether init ran, i.e. the player's service was started in this process. */
    public static boolean serviceRunning;

    private final List<Music> musicList = new ArrayList<>();
    private Context context;

    private MusicUtils() {
    }

    public static MusicUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        serviceRunning = true;
    }

    public Context getContext() {
        return context;
    }

    /** The play queue itself: changes to it are the queue's changes. */
    public List<Music> getMusicList() {
        return musicList;
    }
}
