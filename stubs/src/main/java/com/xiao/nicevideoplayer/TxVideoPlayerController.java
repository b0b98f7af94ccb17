// Stand-in for the NiceVideoPlayer library (com.xiao.nicevideoplayer, not served by any registry; its IJK player is native code).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

/**
 * A cover image with a play/pause button in its middle: a tap starts the idle player, pauses the
 * playing one and resumes the paused one. The cover hides while the video plays.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController {
    private final ImageView image;
    private final ImageView centerStart;

    public TxVideoPlayerController(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        centerStart = new ImageView(context);
        centerStart.setImageResource(R.drawable.ic_player_center_start);
        addView(centerStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (niceVideoPlayer == null) {
                    return;
                }
                if (niceVideoPlayer.isIdle()) {
                    niceVideoPlayer.start();
                } else if (niceVideoPlayer.isPlaying()) {
                    niceVideoPlayer.pause();
                } else {
                    niceVideoPlayer.restart();
                }
            }
        });
    }

    /** The cover image shown until the video plays. */
    public ImageView imageView() {
        return image;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        boolean playing = playState == NiceVideoPlayer.STATE_PLAYING;
        image.setVisibility(playing ? View.GONE : View.VISIBLE);
        centerStart.setImageResource(playing ? R.drawable.ic_player_pause : R.drawable.ic_player_center_start);
    }
}
