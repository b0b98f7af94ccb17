/*
 * Lists the lessons (CourseTime) of the CourseDetail passed to newInstance and lets the user play
 * them inside the hosting PlayActivity. On creation the ListController refreshes, and its callback
 * calls loadCourseTimes. The response goes to handleCourseTimes, which fills the list and, for an
 * enrolled course, switches the course tab and wires the activity's play button to the first
 * lesson. Playing a lesson first passes permission and enrollment checks. It then marks the lesson
 * as the single playing row, posts it on RxBus and, if it was not yet studied, asks the server to
 * mark it finished. playingTime is the shared state that keeps only one row selected.
 */
package com.pritera.store.college.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.common.util.Logger;
import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseFragment;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.FragmentCourseDirectoryBinding;
import com.pritera.store.college.databinding.ItemCourseDirectoryBinding;
import com.pritera.store.college.helper.CollegeRequestHelper;
import com.pritera.store.college.model.CourseDetail;
import com.pritera.store.college.model.CourseTime;
import com.pritera.store.college.net.CourseApi;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.List;

public class CourseDirectoryFragment extends BaseFragment implements Refreshable {

    private FragmentCourseDirectoryBinding binding;
    /**
     * Host activity. The cast in onCreateView requires this fragment to be shown only inside
     * PlayActivity.
     */
    private PlayActivity playActivity;
    private ListController recyclerHelper;
    /**
     * Lesson currently marked as playing, null until the first play. setPlayingTime uses it to
     * clear the previous row.
     */
    private CourseTime playingTime;
    private Context mContext;
    private CourseDetail courseDetail;
    /**
     * Saved in onCreateView so item rows are inflated with the same inflater.
     */
    private LayoutInflater mInflater;

    public static CourseDirectoryFragment newInstance(CourseDetail courseDetail) {
        CourseDirectoryFragment fragment = new CourseDirectoryFragment();
        Bundle bundle = new Bundle();
        // The detail goes into the arguments as Serializable, so it comes back with the fragment
        // when it is recreated.
        bundle.putSerializable("courseDetail", courseDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        courseDetail = (CourseDetail) getArguments().getSerializable("courseDetail");
        playActivity = (PlayActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_directory, container, false);
        // Binds the controller to the refresh layout and the list. Passing this registers the
        // fragment for onEmpty and onNotEmpty.
        recyclerHelper = ListController.with(createRefreshCallback(), createTimeAdapter())
                .attach(binding.refreshLayout, binding.recyclerView, this)
                .build();
        // Starts the first load at once, through the callback from createRefreshCallback.
        recyclerHelper.refresh();

        return binding.getRoot();
    }

    /**
     * Runs after each successful load because it needs the loaded list. It does nothing unless the
     * course is enrolled. For an enrolled course it selects tab 1 of the course fragment and then
     * configures the play button for the first lesson. The tab switch happens even when the list
     * is empty, but the button is then left untouched.
     */
    private void setupPlayButton() {
        if (courseDetail.isStudy == 1) {    // 判断是否已加入学习
            playActivity.courseFragment.binding.tabLayout.getTabAt(1).select();
            List<CourseTime> times = recyclerHelper.getData();
            if (times == null || times.size() < 1) {
                return;
            }
            CourseTime courseTime = times.get(0);
            if (courseTime.type == 2) {    // 针对图文，不显示播放按钮
                playActivity.binding.playButton.setVisibility(View.GONE);
            } else {
                playActivity.binding.playButton.setVisibility(View.VISIBLE);
                // The listener captures the first lesson as loaded now. A later load replaces it
                // with a listener for the new first item.
                playActivity.binding.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.e("===", "点击播放按钮");
                        playCourseTime(courseTime);
                    }
                });
            }
        }
    }

    /**
     * 播放视频课时
     */
    private void playCourseTime(CourseTime courseTime) {
        // 课程权限为没有权限，提示其没有权限
        if (courseDetail.isPermission == 0) {
            Toast.makeText(mContext, "\n  您没有权限学习此课时！  \n", Toast.LENGTH_LONG).show();
            return;
        }

        // 课程权限为未加入学习
        if (courseDetail.isStudy == 0) {
            Toast.makeText(mContext, "\n  课程需要先加入学习后才可以学习哦！  \n", Toast.LENGTH_LONG).show();
            return;
        }

        // 课时权限为没有权限，提示其没有权限
        if (courseTime.isPermission == 0) {
            Toast.makeText(mContext, "\n  您没有权限学习此课时！  \n", Toast.LENGTH_LONG).show();
            return;
        }
        // Reached only when course permission, enrollment and lesson permission all pass, checked
        // in that order. A course without permission therefore shows the permission toast even if
        // it is not enrolled.
        setPlayingTime(courseTime);
        // Published on RxBus. This fragment only marks the row; the playback itself is left to
        // subscribers of that event.
        RxBus.getInstance().post(courseTime);
        // 处理当前播放课时，未完成的请求完成状态
        if (courseTime.isStudy == 0) {
            // The finish request is sent after the lesson is posted. isStudy becomes 1 only when
            // the server confirms, see handleFinish.
            finishCourseTime(courseTime);
        }
    }

    /**
     * 课时目录 Adapter
     */
    private OnLoadListener<CourseTime> createTimeAdapter() {
        return new OnLoadListener<CourseTime>() {
            @Override
            public void onBind(CourseTime courseTime, ViewDataBinding binding, int position) {
                // Null items are skipped, so such a row is left unbound instead of throwing.
                if (courseTime == null) {
                    return;
                }
                ItemCourseDirectoryBinding itemBinding = (ItemCourseDirectoryBinding) binding;
                itemBinding.setItem(courseTime);
                boolean isPlay = courseTime.isplay;
                // The selected state shows the playing indicator. setPlayingTime keeps isplay up
                // to date.
                itemBinding.playStateView.setSelected(isPlay);
                // Numbering is 1-based: position 0 shows "1".
                itemBinding.indexText.setText(position + 1 + "");    // 课时序号
                // Type 0 is video, 1 audio and 2 image-and-text. Any other value leaves the icon
                // as it already was.
                switch (courseTime.type) {
                    case 0:
                        itemBinding.typeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.f_video_yellow));
                        break;
                    case 1:
                        itemBinding.typeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.f_audio_yellow));
                        break;
                    case 2:
                        itemBinding.typeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.f_graphic_yellow));
                        break;
                }
                // Tapping any row goes through the same permission checks as the play button.
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playCourseTime(courseTime);
                    }
                });
            }

            @Override
            public ViewDataBinding onCreateBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(mInflater, R.layout.item_course_directory, parent, false);
            }
        };
    }

    /**
     * 设置当前播放课时
     *
     * @param time 课时对象
     */
    private void setPlayingTime(CourseTime time) {
        // Playing the same instance again changes nothing. Otherwise, with A playing and B tapped,
        // A.isplay turns false and its row is redrawn. Then B.isplay turns true, its row is
        // redrawn, and B becomes playingTime.
        if (playingTime == time) {
            return;
        }
        if (playingTime != null) {
            playingTime.isplay = false;
            recyclerHelper.updateItem(playingTime);
        }
        time.isplay = true;
        recyclerHelper.updateItem(time);
        playingTime = time;
    }

    private OnEmptyListener createRefreshCallback() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                loadCourseTimes();
            }
        };
    }

    /**
     * 根据课程的Id，获取课时列表。
     */
    public void loadCourseTimes() {
        // Requests the controller's current page and page size for this course. The subscription
        // is added to the disposables inherited from BaseFragment.
        disposables.add(CollegeRequestHelper.with(mContext)
                .request(CourseApi.getInstance()
                                .getCourseTimeList(recyclerHelper.getPage(), recyclerHelper.getPageSize(), courseDetail.id),
                        new EmptyResponseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleCourseTimes((Response) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Ends the controller's loading state on a network error as well.
                                recyclerHelper.finishLoad();
                            }
                        }));
    }

    private void handleCourseTimes(Response<Page<CourseTime>> res) {
        // finishLoad comes before the success check, so a failed response also ends loading.
        recyclerHelper.finishLoad();
        if (!res.success) {
            return;
        }
        List<CourseTime> courseTimeList = res.result.data;
        // Only successful responses reach the list. setupPlayButton runs afterwards because it
        // reads the first loaded item.
        recyclerHelper.setData(courseTimeList);
        setupPlayButton();
    }

    /**
     * 调用完成课时请求
     *
     * @param time 课时对象
     */
    public void finishCourseTime(CourseTime time) {
        // Tells the server the lesson is finished. Errors are ignored and leave isStudy at 0, so
        // the next play of this lesson sends the request again.
        disposables.add(CollegeRequestHelper.with(mContext)
                .request(CourseApi.getInstance()
                                .reqFinishCourseTime(time.courseId, time.id),
                        new EmptyResponseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleFinish((Response) o, time);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        }));
    }

    private void handleFinish(Response r, CourseTime time) {
        if (r.success) {
            // Setting 1 stops playCourseTime from sending the finish request again for this
            // lesson.
            time.isStudy = 1;
        }
    }

    @Override
    public void onEmpty() {
        // Shown when the loaded lesson list is empty.
        binding.emptyView.showEmpty("当前数据为空", R.mipmap.f_blank_search_gray);
    }

    @Override
    public void onNotEmpty() {
        binding.emptyView.showContent();
    }
}
