/*
 * Plays one lesson's video in a NiceVideoPlayer, using the cached local file when the CourseTime
 * has one and falling back to mediaUrl otherwise. initPlayer runs on each view creation and on
 * resetVideo, and playUrl sets up a fresh TxVideoPlayerController, with the course image as its
 * cover, before starting. localPath records the cached file in use: onStop releases the shared
 * player and locks that file again on a background thread, and onStart unlocks it when the
 * fragment is shown again.
 */
package com.pritera.store.college.ui;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pritera.common.ui.BaseFragment;
import com.pritera.common.util.Logger;
import com.pritera.store.college.R;
import com.pritera.store.college.cache.CourseCacheManager;
import com.pritera.store.college.databinding.FragmentVideoBinding;
import com.pritera.store.college.model.College;
import com.pritera.store.college.model.CourseTime;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

/**
 * Video player for one lesson at a time. resetVideo reuses it for the next lesson.
 */
public class PlayVideoFragment extends BaseFragment {
    private FragmentVideoBinding binding;
    public CourseTime courseTime;
    public College college;
    /**
     * Rebuilt on every playUrl call and handed to videoPlayer as its controller.
     */
    TxVideoPlayerController playerController;
    /**
     * The cached file being played, or null when streaming from mediaUrl; it decides whether
     * onStop locks and onStart unlocks a file.
     */
    private String localPath;
    private NiceVideoPlayer videoPlayer;

    public static PlayVideoFragment newInstance(CourseTime courseTime, College college) {
        PlayVideoFragment fragment = new PlayVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseTime", courseTime);
        args.putSerializable("college", college);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here rather than in onAttach, so a view recreated after resetVideo
        // picks up the lesson written back by that method.
        college = (College) getArguments().getSerializable("college");
        courseTime = (CourseTime) getArguments().getSerializable("courseTime");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
        initPlayer();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a cached file needs unlocking; streamed lessons return here.
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        if (CourseCacheManager.getInstance().isLocked(localPath)) {
            String path = localPath;
            new Thread() {
                @Override
                public void run() {
                    CourseCacheManager.getInstance().unlock(path);
                }
            }.start();
        }
    }

    private void initPlayer() {
        // Cleared first, so a streamed lesson that follows a cached one leaves no stale path for
        // onStop and onStart.
        localPath = null;
        videoPlayer = binding.videoPlayer;
        videoPlayer.setPlayerType(111);
        // This local shadows the field; the field is set only in the cached-file branch.
        String localPath = courseTime.getLocalpath();
        if (TextUtils.isEmpty(localPath)) { // 不存在视频文件
            playUrl(courseTime.mediaUrl);
        } else { // 存在视频文件
            this.localPath = localPath;
            // Unlocking runs off the UI thread; playback then returns to the UI thread and is
            // skipped if the fragment no longer has an activity.
            if (CourseCacheManager.getInstance().isLocked(localPath)) {
                new Thread() {
                    @Override
                    public void run() {
                        CourseCacheManager.getInstance().unlock(localPath);
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> playLocalPath(localPath));
                        }
                    }

                    private void playLocalPath(String path) {
                        playUrl(path);
                    }
                }.start();
            } else {
                playUrl(localPath);
            }
        }
    }

    private void playUrl(String url) {
        videoPlayer.setUp(url, null);
        // A new controller on each call, so each lesson's cover loads into a fresh image view
        // before the player starts.
        playerController = new TxVideoPlayerController(getActivity());
        Glide.with(this)
                .asBitmap()
                .apply(RequestOptions.placeholderOf(R.mipmap.a_live_audio_playback_bg)
                        .error(R.mipmap.a_live_audio_playback_bg)
                        .centerCrop())
                .load(college.courseImage)
                .into(playerController.imageView());
        videoPlayer.setController(playerController);
        videoPlayer.start();
    }

    /**
     * 更新选择播放视频的课程
     */
    public void resetVideo(CourseTime courseTime, College college) {
        this.courseTime = courseTime;
        this.college = college;
        getArguments().putSerializable("courseTime", courseTime);
        getArguments().putSerializable("college", college);
        Log.e("===", "resetVideo");
        // Restarts only when this fragment's player is the manager's current one. Otherwise only
        // courseTime and college change.
        if (videoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
            Logger.e("8", "resetVideo()");
            // The old lesson is released first so the same player view can be set up again by
            // initPlayer.
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            initPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared player whenever the fragment stops, then locks the cached file on a
        // background thread if it is not locked already.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        if (!CourseCacheManager.getInstance().isLocked(localPath)) {
            new Thread() {
                @Override
                public void run() {
                    CourseCacheManager.getInstance().lock(localPath);
                }
            }.start();
        }
    }
}
