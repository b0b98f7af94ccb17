/*
 * Shows audio controls for one lesson and drives playback through the shared MusicManager,
 * receiving its callbacks as a PlayServiceListener. onAttach reads the lesson, course and isPlay
 * flag from the arguments, binds PlayService and registers the listener. When the service
 * connects, syncPlaybackState either mirrors the track already playing (isPlay true) or starts
 * this lesson, and playCourse swaps in another lesson when the fragment is reused. Callbacks
 * update the play icon, seek bar and time labels, with trackingTouch keeping progress updates from
 * moving the bar during a drag. The listener is removed in onDetach and the service unbound in
 * onDestroy.
 */
package com.pritera.store.college.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.oblavo.music.model.Music;
import com.oblavo.music.service.MusicManager;
import com.oblavo.music.service.PlayService;
import com.oblavo.music.service.PlayServiceListener;
import com.oblavo.music.utils.MusicUtils;
import com.pritera.common.ui.BaseFragment;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.Logger;
import com.pritera.store.college.R;
import com.pritera.store.college.cache.CourseCacheManager;
import com.pritera.store.college.databinding.FragmentMusicBinding;
import com.pritera.store.college.model.College;
import com.pritera.store.college.model.CourseTime;

public class PlayMusicFragment extends BaseFragment implements PlayServiceListener {

    private FragmentMusicBinding binding;
    public CourseTime courseTime;
    public College college;
    /**
     * True when the activity reattached audio already playing for this course; the service
     * connection then only syncs the controls.
     */
    public boolean alreadyPlaying;
    /**
     * Set from the binder in onServiceConnected; null until the connection arrives.
     */
    protected PlayService playService;

    /**
     * True while the user drags the seek bar; onProgressUpdate skips its updates during the drag.
     */
    private boolean trackingTouch;
    private ServiceConnection serviceConnection;
    /**
     * Last progress, in milliseconds, written to tvCurrentTime; used to limit label updates to
     * changes of one second or more.
     */
    private int lastProgress;

    /**
     * isPlay is stored under "isPlay" and read back as alreadyPlaying in onAttach.
     */
    public static PlayMusicFragment newInstance(CourseTime courseTime, College college, boolean isPlay) {
        PlayMusicFragment fragment = new PlayMusicFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseTime", courseTime);
        args.putSerializable("college", college);
        args.putBoolean("isPlay", isPlay);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        college = (College) getArguments().getSerializable("college");
        courseTime = (CourseTime) getArguments().getSerializable("courseTime");
        alreadyPlaying = getArguments().getBoolean("isPlay");
        bindPlayService();
        // Registered here and removed in onDetach, so MusicManager callbacks reach the fragment
        // only while it is attached.
        MusicManager.getInstance().addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_music, container, false);
        bindListeners();
        ImageLoader2.load(binding.ivCover, college.courseImage, R.mipmap.f_video_placeholder_gray);
        return binding.getRoot();
    }

    private void bindListeners() {
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button toggles play and pause; the icon changes only when MusicManager
                // reports onPlayStarted or onPlayPaused.
                MusicManager.getInstance().playPause();
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Example: with lastProgress 4000, progress 4600 leaves the label alone, while
                // progress 5000 writes "00:05" and stores 5000; both drags and setProgress calls
                // pass through here.
                if (Math.abs(progress - lastProgress) >= 1000L) { // 更新文字的时间
                    binding.tvCurrentTime.setText(PlayMusicFragment.formatTime(progress));
                    lastProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Logger.e("8", "SeekBar--> " + " onStartTrackingTouch()");
                trackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                trackingTouch = false;
                // A seek is applied only while a track is playing or paused; otherwise the bar
                // snaps back to 0.
                if (MusicManager.getInstance().isPlaying() || MusicManager.getInstance().isPausing()) {
                    int position = seekBar.getProgress();
                    MusicManager.getInstance().seekTo(position);
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
    }

    /**
     * 播放当前点击的课程
     */
    public void playCourse(CourseTime courseTime, College college) {
        this.courseTime = courseTime;
        this.college = college;
        // The arguments are rewritten too, so a fragment recreated from its arguments comes back
        // with the new lesson.
        getArguments().putSerializable("courseTime", courseTime);
        getArguments().putSerializable("college", college);
        playCurrentCourse();
    }

    public void playCurrentCourse() {
        // A non-empty local path takes priority over mediaUrl.
        String localPath = courseTime.getLocalpath();
        if (TextUtils.isEmpty(localPath)) {
            playPath(courseTime.mediaUrl);
        } else {
            // A locked cached file is unlocked on a background thread and then played on the UI
            // thread; if the fragment has no activity by then, the file is unlocked but nothing
            // plays.
            if (CourseCacheManager.getInstance().isLocked(localPath)) {
                new Thread() {
                    @Override
                    public void run() {
                        CourseCacheManager.getInstance().unlock(localPath);
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(()->playLocalPath(localPath));
                        }
                    }

                    private void playLocalPath(String localPath) {
                        playPath(localPath);
                    }
                }.start();
            }else {
                playPath(localPath);
            }
        }
    }

    private void playPath(String path) {
        // Clears MusicUtils' list before each play, then builds a Music from the lesson and
        // course; the courseId set here is what PlayActivity.restoreMusicPlayback matches against.
        MusicUtils.getInstance().getMusicList().clear();
        Music music = new Music();
        music.setAlbum(courseTime.timeName);
        music.setPath(path);
        music.setCoverPath(college.courseImage);
        music.setId(courseTime.id);
        music.setType(courseTime.type);
        music.setCourseId(courseTime.courseId);
        // Appending "" turns a null courseName into the text "null" rather than passing null.
        music.setTitle(college.courseName+"");

        MusicManager.getInstance().play(music);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The duration in milliseconds becomes the bar's max, so progress values are in
        // milliseconds too.
        binding.seekBar.setMax(MusicManager.getInstance().getMediaPlayer().getDuration());
        binding.tvTotalTime.setText(PlayMusicFragment.formatTime(MusicManager.getInstance().getMediaPlayer().getDuration()));
    }

    @Override
    public void onPlayStarted() {
        // 音乐播放开始
        binding.ivPlay.setImageResource(com.xiao.nicevideoplayer.R.drawable.ic_player_pause);
    }

    @Override
    public void onPlayPaused() {
        binding.ivPlay.setImageResource(com.xiao.nicevideoplayer.R.drawable.ic_player_center_start);
    }

    @Override
    public void onProgressUpdate(int progress) {
        // 更新播放进度
        if (!trackingTouch) {
            binding.seekBar.setProgress(progress);
            binding.tvCurrentTime.setText(formatTime(progress));
        }
    }

    @Override
    public void onBufferUpdate(int percent) {

    }

    /**
     * Called from onServiceConnected: with alreadyPlaying the controls copy MusicManager's
     * duration and position without calling play; otherwise the lesson is started.
     */
    protected void syncPlaybackState() {
        if (alreadyPlaying) {
            binding.ivPlay.setImageResource(com.xiao.nicevideoplayer.R.drawable.ic_player_pause);
            binding.seekBar.setMax(MusicManager.getInstance().getMediaPlayer().getDuration());
            binding.seekBar.setProgress((int) MusicManager.getInstance().getCurrentPosition());
            binding.tvTotalTime.setText(formatTime(MusicManager.getInstance().getMediaPlayer().getDuration()));
        } else {
            playCurrentCourse();
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; the connection is kept in a field so
     * onDestroy can unbind it.
     */
    private void bindPlayService() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), PlayService.class);
        intent.setAction(PlayService.class.getName());
        serviceConnection = new PlayServiceConnection();
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playService = ((PlayService.LocalBinder) service).getService();
            syncPlaybackState();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    @Override
    public void onDestroy() {
        // Unbinds through the activity that bound it in bindPlayService.
        if (serviceConnection != null) {
            getActivity().unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    /**
     * Milliseconds to mm:ss; for example 125000 becomes 125 seconds, then "02:05", and minutes are
     * not capped, so 3720000 gives "62:00".
     */
    public static String formatTime(long time) {
        return formatPattern("mm:ss", time / 1000);
    }

    /**
     * Replaces the literal "mm" and "ss" in pattern with zero-padded minutes and seconds, where
     * time is in seconds.
     */
    public static String formatPattern(String pattern, long time) {
        int m = (int) (time / 60);
        int s = (int) time % 60;
        String mStr = String.format("%02d", m);
        String sStr = String.format("%02d", s);
        return pattern.replace("mm", mStr).replace("ss", sStr);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MusicManager.getInstance().removeListener(this);
    }

    @Override
    public void onMusicChanged(Music music) {
    }
}
