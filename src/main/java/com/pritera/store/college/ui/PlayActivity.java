/*
 * Hosts one course's playback screen: the College comes from the "college" extra, an optional User
 * is handed to CourseApi, and the music service is started before the layout is set. A
 * CourseFragment is added to the fl container, while flPlay holds either a PlayVideoFragment or a
 * PlayMusicFragment. Which one is shown depends on the type of each CourseTime received on the
 * RxBus, and text lessons open CourseTextExplainActivity instead. The courseTime field remembers
 * the last lesson handled, so a repeat tap on the current lesson is ignored. On creation, audio
 * still playing for this course id is reattached without restarting.
 */
package com.pritera.store.college.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.oblavo.music.model.Music;
import com.oblavo.music.service.MusicManager;
import com.oblavo.music.service.PlayService;
import com.oblavo.music.utils.MusicUtils;
import com.pritera.common.model.User;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseActivity;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.Logger;
import com.pritera.common.util.ToastUtils;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivityPlayBinding;
import com.pritera.store.college.model.College;
import com.pritera.store.college.model.CourseDetail;
import com.pritera.store.college.model.CourseTime;
import com.pritera.store.college.net.CourseApi;
import com.pritera.store.college.helper.CollegeRequestHelper;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PlayActivity extends BaseActivity {

    /**
     * Data-bound views of activity_play; set in onCreate and read again by the course detail
     * callback to load the cover.
     */
    public ActivityPlayBinding binding;

    /**
     * 刚刚点击的课程时间信息
     */
    public CourseTime courseTime;
    /**
     * Read from the "college" extra; its id drives the lesson list, the detail request and the
     * playback restore, and the detail response overwrites its courseImage and courseName in
     * place.
     */
    public College college;
    /**
     * RxBus subscription for CourseTime events, created in onCreate and disposed in onDestroy.
     */
    public Disposable eventSubscription;
    public CourseFragment courseFragment;

    /**
     * 播放视视频课程的fragment
     */
    private PlayVideoFragment videoFragment;
    /**
     * Audio player fragment, created on the first audio lesson or by restoreMusicPlayback, then
     * reused for later audio lessons until onDestroy clears it.
     */
    private PlayMusicFragment musicFragment;

    /**
     * College travels as a Serializable extra, which onCreate reads back with
     * getSerializableExtra.
     */
    public static Intent newIntent(Context context, College college) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("college", college);
        return intent;
    }

    /**
     * Same as the two-argument form plus a "user" extra; when present, onCreate gives it to
     * CourseApi.setUser before the detail request is made.
     */
    public static Intent newIntent(Context context, College college, User user) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("college", college);
        intent.putExtra("user", user);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // college must be present, since initCourseFragment, loadCourseDetail and
        // restoreMusicPlayback all read college.id.
        college = (College) getIntent().getSerializableExtra("college");
        User user = (User) getIntent().getSerializableExtra("user");
        if (user != null) {
            CourseApi.setUser(user);
        }
        // Runs before any fragment is added, so a PlayMusicFragment created later binds to a
        // service already requested with startService.
        initPlayService();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Order: subscribe to lesson taps, add the lesson list, request detail, then restore audio
        // last so it can place a music fragment in flPlay.
        subscribeCourseEvents();
        initCourseFragment();
        loadCourseDetail();

        restoreMusicPlayback();
    }

    private void initPlayService() {
        MusicUtils.getInstance();
        // Initialises MusicUtils with this activity and starts PlayService only when
        // MusicUtils.serviceRunning is false, so reopening the screen while audio plays leaves the
        // running service alone.
        if (!MusicUtils.serviceRunning) {
            MusicUtils.getInstance().init(this);
            Intent intent = new Intent(this, PlayService.class);
            intent.setAction(PlayService.class.getName());
            startService(intent);
        }
    }

    /**
     * 恢复后台音乐播放
     */
    private void restoreMusicPlayback() {
        Music music = MusicManager.getInstance().getPlayingMusic();
        // The playing Music carries the course id set in PlayMusicFragment.playPath, so only audio
        // from this same course is reattached; for example, with course 7 playing, opening course
        // 9 leaves flPlay empty.
        if (music != null && music.getCourseId() == college.id) {
            // Rebuilt from the Music fields and stored as the current lesson, so the audio branch
            // later finds courseTime and musicFragment set and takes the reuse path.
            courseTime = new CourseTime();
            courseTime.mediaUrl = music.getPath();
            courseTime.type = music.getType();
            courseTime.id = music.getId();
            courseTime.courseId = music.getCourseId();
            // isPlay true makes the fragment only copy the current player's state into its
            // controls once the service connects, instead of starting the track again.
            musicFragment = PlayMusicFragment.newInstance(courseTime, college, true);
            getSupportFragmentManager().beginTransaction().replace(R.id.flPlay, musicFragment).commitAllowingStateLoss();
        }
    }

    public void subscribeCourseEvents() {
        eventSubscription = RxBus.getDefault().subscribe(CourseTime.class, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleCourseEvent((CourseTime) o);
            }

            public void handleCourseEvent(CourseTime courseTime) throws Exception {
                Logger.e("8", "收到消息 EventRefreshCourse= " + courseTime);
                // The mediaUrl check comes before the type switch, so a text lesson without a
                // mediaUrl is rejected with a toast too.
                if (TextUtils.isEmpty(courseTime.mediaUrl)) {
                    ToastUtils.show(PlayActivity.this, "获取路劲错误！");
                    return;
                }
                // Types other than 0, 1 and 2 match no case, do nothing and leave courseTime
                // unchanged.
                switch (courseTime.type) { // 判断播放视频课程还是音频课程
                    case 0: // 视频

                        // 停止正在播放的音乐
                        if (musicFragment != null) {
                            // Only the shared MusicManager playback is stopped; the music fragment
                            // object is kept for a later audio lesson.
                            MusicManager.getInstance().stop();
                        }
                        if (PlayActivity.this.courseTime != null && videoFragment != null) { // 已经播过其他视频课程
                            // Tapping the current lesson again returns without touching the
                            // fragment or the player.
                            if (courseTime.equals(PlayActivity.this.courseTime)) {
                                Logger.e("8", "点击和上次点击为相同Item");
                                return;
                            }
                            Logger.e("8", "点击Item");
                            // The existing video fragment is put back into flPlay, where the music
                            // fragment may have replaced it, and is then told to load the new
                            // lesson.
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.flPlay, videoFragment)
                                    .commitAllowingStateLoss();

                            // 切换视频播放
                            videoFragment.resetVideo(courseTime, college);
                        } else {
                            Logger.e("8", "第一次播放视频");
                            // First video lesson: the new fragment starts playback itself from its
                            // arguments when its view is created.
                            videoFragment = PlayVideoFragment.newInstance(courseTime, college);

                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.flPlay, videoFragment)
                                    .commitAllowingStateLoss();
                        }
                        // Recorded only after a switch; the early returns above leave it as it
                        // was.
                        PlayActivity.this.courseTime = courseTime;
                        break;
                    case 1: // 音频
                        if (videoFragment != null) {
                            // Releasing the shared video player stops any video before audio takes
                            // over flPlay.
                            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                        }
                        if (PlayActivity.this.courseTime != null && musicFragment != null) { // 已经播过其他音频课程
                            if (courseTime.equals(PlayActivity.this.courseTime)) {
                                Logger.e("8", "点击和上次点击为相同Item");
                                return;
                            }
                            Logger.e("8", "点击Item");
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.flPlay, musicFragment)
                                    .commitAllowingStateLoss();

                            // playCourse swaps the reused fragment's lesson and starts the new
                            // track through MusicManager.
                            musicFragment.playCourse(courseTime, college);
                        } else { // 第一次播放音频
                            Logger.e("8", "第一次播放音频");
                            // isPlay false: once its service connection is made, the new fragment
                            // starts this lesson itself.
                            musicFragment = PlayMusicFragment.newInstance(courseTime, college, false);
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.flPlay, musicFragment)
                                    .commitAllowingStateLoss();
                        }
                        PlayActivity.this.courseTime = courseTime;
                        break;
                    case 2: // 文本
                        // Text lessons open a separate screen and leave flPlay and any player as
                        // they are, but courseTime is still updated, so the next tap is compared
                        // against this lesson.
                        startActivity(CourseTextExplainActivity.createIntent(PlayActivity.this, courseTime));
                        PlayActivity.this.courseTime = courseTime;
                        break;

                }
            }
        });

    }


    /**
     * 课程列表 Fragment
     */
    private void initCourseFragment() {
        // 添加课程内容的fragment
        courseFragment = CourseFragment.newInstance(college.id);
        // Uses add rather than replace; commitAllowingStateLoss lets the commit go through without
        // throwing if state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl, courseFragment)
                .commitAllowingStateLoss();
    }

    private void loadCourseDetail() {
        // The request is tracked in compositeDisposable from BaseActivity; onError is empty, so a
        // failed request leaves the cover and the college unchanged.
        compositeDisposable.add(CollegeRequestHelper.with(this)
                .request(this, CourseApi.getService().getCourseDetail(college.id), new EmptyResponseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleCourseDetail((Response<CourseDetail>) o);
                    }

                    public void handleCourseDetail(Response<CourseDetail> response) {
                        CourseDetail courseDetail;
                        // Nothing changes unless the response reports success and carries a
                        // result; the assignment inside the condition does the null check and the
                        // read in one step.
                        if (!response.success || (courseDetail = response.result) == null) {
                            return;
                        }
                        // Updates college in place; it is the same object later handed to newly
                        // created player fragments.
                        college.courseImage = courseDetail.courseImage;
                        college.courseName = courseDetail.courseName;
                        ImageLoader2.load(binding.ivCover, college.courseImage, R.mipmap.f_video_placeholder_gray);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared video player each time the activity stops; audio in PlayService is
        // not touched here.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the video player takes the back press (to leave full screen), the press is consumed
        // and the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.e("8", "PlayActivity --> onDestroy()");
        videoFragment = null;
        musicFragment = null;
        eventSubscription.dispose();
    }

}
