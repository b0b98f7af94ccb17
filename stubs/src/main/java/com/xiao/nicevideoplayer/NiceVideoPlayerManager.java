// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer, not served by any registry; its IJK player is native code).
package com.xiao.nicevideoplayer;

/**
 * Keeps the one player that plays now, so a screen can stop it or hand it the back key.
 */
public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mVideoPlayer;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            releaseNiceVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    /** Stops the current player. */
    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            NiceVideoPlayer player = mVideoPlayer;
            mVideoPlayer = null;
            player.release();
        }
    }

    /** True when the back key was used to leave full screen. */
    public boolean onBackPressd() {
        return mVideoPlayer != null && mVideoPlayer.exitFullScreen();
    }
}
