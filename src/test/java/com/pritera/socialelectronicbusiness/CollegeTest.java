package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.oblavo.music.service.MusicManager;
import com.oblavo.music.service.PlayService;
import com.pritera.socialelectronicbusiness.data.ApiManager;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivityCourseSearchBinding;
import com.pritera.store.college.db.DownloadComponent;
import com.pritera.store.college.databinding.CourseDownloadPopBinding;
import com.pritera.store.college.databinding.DialogCourseEvaluateBinding;
import com.pritera.store.college.databinding.FragmentCourseEvaluateBinding;
import com.pritera.store.college.model.College;
import com.pritera.store.college.service.DownloadCourseService;
import com.pritera.store.college.ui.CollegeHomeActivity;
import com.pritera.store.college.ui.CollegeHomeFragment1;
import com.pritera.store.college.ui.CollegeHomeFragment2;
import com.pritera.store.college.ui.CourseDirectoryFragment;
import com.pritera.store.college.ui.CourseDownloadActivity;
import com.pritera.store.college.ui.CourseEvaluateFragment;
import com.pritera.store.college.ui.CourseSearchActivity;
import com.pritera.store.college.ui.DownloadManageActivity;
import com.pritera.store.college.ui.ManageContentActivity;
import com.pritera.store.college.ui.PlayActivity;
import com.pritera.store.college.ui.PlayMusicFragment;
import com.pritera.store.college.ui.PlayVideoFragment;
import com.pritera.store.college.ui.RecommendActivity;
import com.pritera.store.college.ui.TabFragment;
import com.pritera.store.college.ui.UnderwayCourseActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stub.server.CollegeApi;

import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The merchant college: browsing and searching courses, joining a course and playing its
 * lessons, reviews, and offline downloads, against the stand-in backend. A phone's screen, so
 * the course screen's pages have room for their lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CollegeTest {
    /**
     * The shop id the assertions expect the backend to file joins, finished lessons and reviews
     * under for the logged-in session.
     */
    private static final int SHOP = 1;
    /**
     * The Application of the current test, set in setUp; routing, permissions, bound services and
     * connectivity are all set on it.
     */
    private Application app;

    @Before
    public void setUp() {
        // Reset comes before logging in, so the session is created on the freshly reset backend
        // data rather than on a previous test's state.
        StandInBackend.reset();
        StandInBackend.logIn();
        app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front, so download and file code that checks
        // them runs without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // ARouter is set up once per process; each test has a new Application to route from.
        ARouter.getInstance().destroy();
        ARouter.init(app);
        // the download records are kept per Application (its files folder); drop the last test's database
        DownloadComponent.getInstance().getDao().close();
        // the platform's media player loads any media as a second of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static CollegeApi college() {
        return CollegeApi.of(server().store());
    }

    // ---- views ----

    private static void idle() {
        // Runs everything queued on the main looper, so posted layout, adapter binding and
        // callbacks have happened before views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order walk: the root is tested first, then each child's subtree in child order. The
     * result is therefore in view-tree order, which the best-rated assertion relies on to compare
     * positions.
     */
    private static <V extends View> List<V> all(View root, Class<V> type, Predicate<V> p) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root) && p.test(type.cast(root))) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type, p));
            }
        }
        return out;
    }

    /** The texts shown in the list's rows. */
    private static List<String> rows(RecyclerView list) {
        // Settles pending layout first; otherwise rows bound by the last change would be missing.
        idle();
        List<String> out = new ArrayList<>();
        // Hidden and empty TextViews are skipped, and only rows the RecyclerView has bound appear,
        // so off-screen rows are absent from the result.
        for (TextView t : all(list, TextView.class, v -> v.isShown() && v.getText().length() > 0)) {
            out.add(t.getText().toString());
        }
        return out;
    }

    /** The row of the list that shows the text (scrolled into view). */
    private static View row(RecyclerView list, String text) {
        // RecyclerView binds only visible rows, and findViewHolderForAdapterPosition gives null
        // for unbound ones. Each position is therefore scrolled to and laid out before it is
        // searched. The first row with a TextView whose text equals exactly is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && !all(holder.itemView, TextView.class, t -> text.contentEquals(t.getText())).isEmpty()) {
                return holder.itemView;
            }
        }
        // Reached only after every adapter position was scrolled to without a match; the message
        // lists the rows currently shown.
        throw new AssertionError("no row shows " + text + " in " + rows(list));
    }

    private static <B extends ViewDataBinding> B binding(Fragment fragment) {
        // The binding is looked up on the fragment's root view, so this only works once the view
        // exists.
        return DataBindingUtil.getBinding(fragment.getView());
    }

    /** The fragment of the type the activity shows (waiting for it to be added). */
    private static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        // A list holds the result because the lambda cannot assign a local. Adding returns true,
        // which ends the wait. The fragment must both be of the type and have its view created.
        List<F> found = new ArrayList<>();
        waitUntil(() -> {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return found.add(type.cast(f));
            }
            return false;
        });
        // Only reached once waitUntil has seen a match, so the list has exactly one element.
        return found.get(0);
    }

    /** Starts the screen the activity asked for, as the system would. */
    private static <A extends Activity> A next(ContextWrapper from, Class<A> screen) {
        // Peeking waits without consuming the intent. Taking it next removes it, so a later call
        // on the same context sees the following start.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent that was sent, so its extras reach the new
        // activity as they would on a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        // Null when no toast has been shown yet; otherwise the text is trimmed so comparisons
        // ignore surrounding whitespace.
        return t == null ? null : t.trim();
    }

    // ---- a course ----

    /** A course's screen, opened as the system message of a course does (the course and the session user). */
    private PlayActivity course(int id) {
        // Only the id is set; the screen loads the rest of the course from the server.
        College course = new College();
        course.id = id;
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class,
                PlayActivity.newIntent(app, course, ApiManager.getInstance().getSession().getUser())).setup().get();
        // A course screen counts as ready only once its lesson list has bound at least one row.
        waitUntil(() -> lessons(play) != null && lessons(play).getChildCount() > 0);
        return play;
    }

    /** The lessons on the course's 目录 page; null until the page is there. */
    private static RecyclerView lessons(PlayActivity play) {
        // The course screen's pages are built together. Index 1 is the lesson list, and index 2 is
        // the review page used in reviewCourse; fewer than three means the pages are not set up
        // yet.
        if (play.courseFragment.fragments.size() < 3) return null;
        CourseDirectoryFragment directory = (CourseDirectoryFragment) play.courseFragment.fragments.get(1);
        return directory.getView() == null ? null : (RecyclerView) directory.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void categoryCoursesAndSearch() {
        // the system message opens the college home through ARouter with the session user
        ARouter.getInstance().build("/College/home").withObject("user", ApiManager.getInstance().getSession().getUser()).navigation();
        // Navigation went through the Application, so the started intent is recorded on app rather
        // than on an activity.
        CollegeHomeActivity home = next(app, CollegeHomeActivity.class);
        // Comparing tokens shows that the user object passed through ARouter arrived in the
        // activity.
        assertEquals(ApiManager.getInstance().getSession().getUser().token, home.user.token);
        RecyclerView categories = home.findViewById(R.id.recyclerView);
        // The exact list checks the category order as well as the categories.
        waitUntil(() -> rows(categories).equals(Arrays.asList("推荐", "经营管理", "营销推广")));

        row(categories, "经营管理").performClick();
        RecyclerView seconds = fragment(home, CollegeHomeFragment2.class).getView().findViewById(R.id.homeRecyclerView);
        waitUntil(() -> rows(seconds).contains("门店运营"));
        // The click goes to the row's header view, not the row itself, since the header is the
        // view that opens the category's course list.
        row(seconds, "门店运营").findViewById(R.id.headerView).performClick();
        ManageContentActivity category = next(home, ManageContentActivity.class);
        RecyclerView courses = fragment(category, TabFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> rows(courses).contains("门店引流的十个方法"));
        // the best rated first
        assertEquals(Arrays.asList("门店引流的十个方法", "会员体系从0到1"),
                all(courses, TextView.class, t -> t.getText().toString().matches("门店引流的十个方法|会员体系从0到1")).stream()
                        .map(t -> t.getText().toString()).collect(Collectors.toList()));

        // The search entry is found by its label anywhere in the home window, whichever view holds
        // it.
        all(home.getWindow().getDecorView(), TextView.class, t -> "搜索课程".contentEquals(t.getText())).get(0).performClick();
        CourseSearchActivity search = next(home, CourseSearchActivity.class);
        ActivityCourseSearchBinding s = DataBindingUtil.getBinding(((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0));
        // Typing alone fills the suggestion list; the result list below appears only after the
        // search action.
        s.searchEditText.setText("会员");
        waitUntil(() -> rows(s.searchRecyclerView).contains("会员体系从0到1"));
        s.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> s.swipeRefreshLayout.isShown() && rows(s.recyclerView).contains("会员体系从0到1"));
        // A learner-count line is shown once per result row, so exactly one row means the query
        // matched a single course.
        assertEquals(1, all(s.recyclerView, TextView.class, t -> t.getText().toString().endsWith("人学习")).size());
    }

    @Test
    public void recommendationsRefusedToAnEndedSessionStopLoading() {
        ARouter.getInstance().build("/College/home").withObject("user", ApiManager.getInstance().getSession().getUser()).navigation();
        CollegeHomeActivity home = next(app, CollegeHomeActivity.class);
        View recommended = fragment(home, CollegeHomeFragment1.class).getView();
        waitUntil(() -> rows(recommended.findViewById(R.id.recyclerView)).contains("节日营销全攻略"));
        // the account logs in on another phone, which ends this session
        server().issueToken(StandInBackend.PHONE);

        recommended.findViewById(R.id.recommendView).performClick();
        RecommendActivity more = next(home, RecommendActivity.class);
        // the refused list stops loading and shows it has nothing
        waitUntil(() -> !all(more.getWindow().getDecorView(), TextView.class, t -> t.isShown() && "当前数据为空".contentEquals(t.getText())).isEmpty());
        // Besides showing the empty text, the refused load must also end the refresh spinner.
        assertFalse(((SwipeRefreshLayout) more.findViewById(R.id.refreshLayout)).isRefreshing());
    }

    @Test
    public void aTurnedCollegeHomeKeepsOnePageOfEachKind() {
        ActivityController<CollegeHomeActivity> home = Robolectric.buildActivity(CollegeHomeActivity.class).setup();
        // A recreate restores the fragments saved in the fragment manager. Counting one of each
        // kind checks that the activity does not add another copy on top of the restored ones.
        home.recreate();
        idle();
        List<Fragment> pages = home.get().getSupportFragmentManager().getFragments();
        assertEquals(1, pages.stream().filter(f -> f instanceof CollegeHomeFragment1).count());
        assertEquals(1, pages.stream().filter(f -> f instanceof CollegeHomeFragment2).count());
    }

    @Test
    public void joinCourseAndPlayLesson() {
        PlayActivity play = course(1);
        // The lock is shown while the shop has not joined the course; clicking it asks the server
        // to join.
        assertTrue(play.courseFragment.binding.studyLock.isShown());
        play.courseFragment.binding.studyLock.performClick();
        waitUntil(() -> "加入学习成功！".equals(toast()));
        assertEquals(Arrays.asList(1), college().joinedCourses(SHOP));
        // the course is loaded again: joined now
        waitUntil(() -> !play.courseFragment.binding.studyLock.isShown() && lessons(play) != null && lessons(play).getChildCount() > 0);

        // the player's service, bound as the system does
        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        // Robolectric does not run bound services by itself; registering this binder connects the
        // app's bindService to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class), service.onBind(null));
        row(lessons(play), "到店转化话术").performClick();
        fragment(play, PlayMusicFragment.class);
        waitUntil(() -> MusicManager.getInstance().isPlaying());
        // The played path is the server's base URL plus the lesson's media path.
        assertEquals(server().baseUrl() + "course/media/lesson-102.wav", MusicManager.getInstance().getPlayingMusic().getPath());
        // setUp makes every media one second long, so playback ends quickly and the finished
        // lesson reaches the server within the wait.
        waitUntil(() -> college().finishedLessons(SHOP, 1).equals(Arrays.asList(102)));
    }

    @Test
    public void finishedLessonShowsInProgress() {
        // Joining through the backend opens the course already joined, skipping the lock.
        college().join(SHOP, 2);
        PlayActivity play = course(2);
        row(lessons(play), "储值卡的设计").performClick();
        NiceVideoPlayer player = fragment(play, PlayVideoFragment.class).getView().findViewById(R.id.videoPlayer);
        assertEquals(server().baseUrl() + "course/media/lesson-202.mp4", player.getUrl());
        waitUntil(() -> college().finishedLessons(SHOP, 2).equals(Arrays.asList(202)));

        // 在学课程 (the college home's button opens it)
        UnderwayCourseActivity underway = Robolectric.buildActivity(UnderwayCourseActivity.class).setup().get();
        RecyclerView list = underway.findViewById(R.id.recyclerView);
        // Both the course title and its progress line must appear among the rows, in any order.
        waitUntil(() -> rows(list).containsAll(Arrays.asList("会员体系从0到1", "已学习50%")));
    }

    @Test
    public void reviewCourse() {
        college().join(SHOP, 4);
        PlayActivity play = course(4);
        // Tab 2 is the review page, matching index 2 of the course screen's pages.
        play.courseFragment.binding.tabLayout.getTabAt(2).select();
        idle();
        CourseEvaluateFragment evaluate = (CourseEvaluateFragment) play.courseFragment.fragments.get(2);
        FragmentCourseEvaluateBinding page = binding(evaluate);
        assertTrue(page.toCommentView.isShown());
        page.myScoreView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        DialogCourseEvaluateBinding form = DataBindingUtil.findBinding(sheet.findViewById(R.id.commentEdit));
        // Submit stays disabled until a score is picked.
        assertFalse(form.submitButton.isEnabled());
        ((ViewGroup) form.starSelectView).getChildAt(3).performClick();
        assertEquals("好", form.gradeText.getText().toString());
        form.commentEdit.setText("节日活动日历很有用");
        form.submitButton.performClick();
        waitUntil(() -> "评论成功！".equals(toast()));
        // The course had no reviews before, so the first one is the shop's.
        CollegeApi.Review mine = college().reviews(4).get(0);
        assertEquals(SHOP, mine.shopId);
        assertEquals(4, mine.courseScore);
        assertEquals("节日活动日历很有用", mine.content);

        // the page is loaded again with the shop's grade and the review
        waitUntil(() -> play.courseFragment.fragments.get(2) != evaluate && play.courseFragment.fragments.get(2).getView() != null
                && rows(((FragmentCourseEvaluateBinding) binding(play.courseFragment.fragments.get(2))).recyclerView).contains("节日活动日历很有用"));
        FragmentCourseEvaluateBinding reloaded = binding(play.courseFragment.fragments.get(2));
        // After reviewing, neither the review prompt nor the score button is available, so the
        // shop cannot review again.
        assertFalse(reloaded.toCommentView.isShown() || reloaded.myScoreView.isEnabled());
        assertEquals("(1人评价)", reloaded.commentNumView.getText().toString());
    }

    @Test
    public void downloadLessonAndFindItInDownloads() {
        college().join(SHOP, 1);
        // The app sees an active, connected Wi-Fi network while the lesson download is checked and
        // run.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        PlayActivity play = course(1);
        CourseDownloadPopBinding pop = downloadSheet(play);
        ((CheckBox) row(pop.recyclerView, "到店转化话术").findViewById(R.id.checkBox)).performClick();
        pop.confirmDownloadButton.performClick();
        CourseDownloadActivity download = next(play, CourseDownloadActivity.class);

        // FileDownloader's service, bound as the system does, and the lesson's download service started
        FileDownloadService.SeparateProcessService downloader = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloader.onBind(new Intent()));
        // Robolectric records started services instead of running them. The test takes the intent
        // the download screen sent, checks its target, and runs that service itself.
        Intent start = shadowOf(download).getNextStartedService();
        assertEquals(DownloadCourseService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloadCourseService.class, start).create().startCommand(0, 1);
        RecyclerView lessons = download.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(lessons).contains("下载完成"));
        // The saved file's length must equal the server's media bytes, so the whole lesson was
        // written.
        File file = new File(Environment.getExternalStorageDirectory(), "sibu_course/lesson-102");
        assertEquals(college().media(102).length, file.length());

        // The sheet is opened again to reach the button that leads to the download management
        // screen.
        downloadSheet(play).manageDownloadsButton.performClick();
        DownloadManageActivity manage = next(play, DownloadManageActivity.class);
        RecyclerView courses = manage.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(courses).containsAll(Arrays.asList("门店引流的十个方法", "1个课时，0.01M")));
        // the bar shows the downloaded share of the course, not megabytes
        assertEquals(100, ((ProgressBar) row(courses, "门店引流的十个方法").findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void theDownloadServiceRestartedByTheSystemWithNothingToDoStops() {
        DownloadCourseService service = Robolectric.buildService(DownloadCourseService.class).create().get();
        // a sticky service comes back without its intent
        service.onStartCommand(null, Service.START_FLAG_RETRY, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** The sheet to pick lessons to download, from the course's download button, with its lessons loaded. */
    private static CourseDownloadPopBinding downloadSheet(PlayActivity play) {
        // The button opens the sheet as a dialog, which is then taken as the latest one shown.
        play.courseFragment.binding.downloadButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        CourseDownloadPopBinding pop = DataBindingUtil.findBinding(sheet.findViewById(R.id.confirmDownloadButton));
        // The sheet loads its lessons asynchronously; callers pick rows only after this wait.
        waitUntil(() -> rows(pop.recyclerView).contains("到店转化话术"));
        return pop;
    }

    @Test
    public void lessonChecks() {
        PlayActivity play = course(1);
        row(lessons(play), "引流的底层逻辑").performClick();
        // Before joining, any lesson click only shows a toast.
        assertEquals("课程需要先加入学习后才可以学习哦！", toast());

        college().join(SHOP, 1);
        // A new screen is opened so it loads the course in its joined state.
        play = course(1);
        row(lessons(play), "会员复购技巧（认证店铺专享）").performClick();
        assertEquals("您没有权限学习此课时！", toast());
        row(lessons(play), "直播答疑（视频整理中）").performClick();
        // The last check's toast is read only after idling, once its queued work has run.
        idle();
        assertEquals("获取路劲错误！", toast());

        // a course closed to the shop cannot be joined
        PlayActivity closed = course(6);
        closed.courseFragment.binding.studyLock.performClick();
        assertEquals("您没有权限学习此课程！", toast());
        // The refused join left the joined list unchanged, holding only the earlier course.
        assertEquals(Arrays.asList(1), college().joinedCourses(SHOP));
    }

    @Test
    public void nothingToSearchOrDownload() {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        ActivityCourseSearchBinding s = DataBindingUtil.getBinding(((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0));
        // Searching with nothing typed only shows a toast.
        s.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容为空", toast());

        college().join(SHOP, 1);
        PlayActivity play = course(1);
        CourseDownloadPopBinding pop = downloadSheet(play);
        pop.confirmDownloadButton.performClick();
        assertEquals("请选择下载项", toast());
        // With nothing selected, the sheet stays open and no download screen is started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(play).getNextStartedActivity());
    }
}
