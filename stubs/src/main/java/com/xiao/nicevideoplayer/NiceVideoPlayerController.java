// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer, not served by any registry; its IJK player is native code).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The controls laid over a NiceVideoPlayer; told of every change of the player's state.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer niceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        this.niceVideoPlayer = niceVideoPlayer;
    }

    protected abstract void onPlayStateChanged(int playState);
}
