/*
 * Shows one course's detail screen. It fetches the course by the id in the arguments, then builds
 * a pager of three child fragments that stays in step with a three-tab bar, and sets bottom bars,
 * a study lock and a download indicator from the fetched data. Downloading is a chain: the
 * download button opens a bottom sheet listing lessons, confirming collects the checked lessons
 * into selectedCourseTimes, storage permission is checked or requested with code 1, and
 * startDownload then picks a path by network type. Joining the course posts a refresh event on
 * RxBus, and this fragment's own subscriber reloads the detail when it arrives.
 */
package com.pritera.store.college.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.RxBus;
import com.pritera.common.rx.subscribers.EmptyResponseSubscriber;
import com.pritera.common.ui.BaseFragment;
import com.pritera.common.util.Logger;
import com.pritera.common.util.StorageUtils;
import com.pritera.common.util.ToastUtils;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.CourseDownloadPopBinding;
import com.pritera.store.college.databinding.CourseFragmentBinding;
import com.pritera.store.college.databinding.CourseTimeItemBinding;
import com.pritera.store.college.db.DownloadComponent;
import com.pritera.store.college.model.CourseDetail;
import com.pritera.store.college.model.CourseTime;
import com.pritera.store.college.model.DownloadInfo;
import com.pritera.store.college.model.Event;
import com.pritera.store.college.net.CourseApi;
import com.pritera.store.college.helper.CollegeRequestHelper;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.pritera.store.college.util.NetworkTypeHelper;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.functions.Consumer;
import pub.devrel.easypermissions.EasyPermissions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Stays -1 only until onCreateView reads the "courseId" argument. Every request and the
     * download-indicator match use this value.
     */
    private int courseId = -1;
    /**
     * Set in onAttach and used for toasts, dialogs, requests and resources, so those calls assume
     * the fragment is attached.
     */
    private Context mContext;

    /**
     * Inflated in onCreateView. updateDownloadIndicator and the event subscriber rely on that
     * having run before they touch it.
     */
    public CourseFragmentBinding binding;
    /**
     * Kept from onCreateView so lesson rows in the download sheet can be inflated later with the
     * same inflater.
     */
    private LayoutInflater mInflater;

    /**
     * Null until the first successful detail response. The download and study-lock click handlers
     * read isStudy and isPermission from it, and those handlers are only installed by
     * setupViewPager after it is set.
     */
    private CourseDetail courseDetail;
    /**
     * Refilled with three new child fragments on every successful detail load. The same list
     * object is handed to the pager adapter.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Rebound each time the download sheet opens. Row click handlers and the select-all box reach
     * the current sheet through it.
     */
    private CourseDownloadPopBinding downloadBinding;
    /**
     * Built in setupCourseTimeList. It supplies the page index and size to loadCourseTimes and
     * holds the rows whose checBoxState decides the selection.
     */
    private ListController courseTimeAdapter;
    /**
     * Shared by the join prompt and the mobile-data prompt. Each prompt is stored here just before
     * it is shown, so its buttons dismiss that same dialog.
     */
    AlertDialogWrapper confirmDialog;

    /**
     * Filled by onConfirmDownloadClick and read later by startDownload, possibly after a
     * permission round trip, so it must outlive the sheet.
     */
    private ArrayList<CourseTime> selectedCourseTimes;
    private boolean noActiveDownload = true;//  无激活/正在进行的下载任务

    /**
     * Stores the id under "courseId", which onCreateView reads back. Putting it in the arguments
     * lets the value come back when the fragment is recreated.
     */
    public static CourseFragment newInstance(int courseId) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        fragment.setArguments(args);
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
        // Assumes the fragment was created through newInstance, so the arguments exist.
        courseId = getArguments().getInt("courseId");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false);
        // Tabs and their selection listener are set up once here. The pager waits for the detail
        // response.
        setupTabs();
        // Starts on page 0. The refresh subscriber reuses this method with the event's page.
        loadCourseDetail(0);
        subscribeRefreshEvents();
        return binding.getRoot();
    }

    private void subscribeRefreshEvents() {
        // Listens for EventRefreshCourse, which addToStudy posts, so joining the course reloads
        // the detail and keeps the user on the page they were on.
        disposables.add(RxBus.getDefault().subscribe(Event.EventRefreshCourse.class, new Consumer() {
            @Override
            public void accept(Object event) throws Exception {
                onRefreshCourse((Event.EventRefreshCourse) event);
            }

            public void onRefreshCourse(Event.EventRefreshCourse event) throws Exception {
                Logger.e("8", "收到消息 EventRefreshCourse= " + event.currentPage);
                loadCourseDetail(event.currentPage);
                // Selecting the tab also moves the pager, through the tab listener from setupTabs.
                binding.tabLayout.getTabAt(event.currentPage).select();
            }
        }));
    }

    private void setupViewPager(int currentPage) {
        // Clearing before adding keeps the list at exactly three entries across reloads.
        if (fragments.size() != 0) {
            fragments.clear();
        }
        fragments.add(CourseIntroduceFragment.newInstance(courseDetail));
        fragments.add(CourseDirectoryFragment.newInstance(courseDetail));
        fragments.add(CourseEvaluateFragment.newInstance(courseDetail));
        // A new adapter on each load, so the child fragments get the freshly fetched detail
        // through their arguments.
        binding.viewPager.setAdapter(new CoursePagerAdapter(fragments, getFragmentManager()));
        binding.viewPager.setCurrentItem(currentPage, false);
        // Removing old listeners first stops reloads from stacking duplicate page listeners.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the tab listener in setupTabs, so pager and tabs stay in step.
                // Reselecting an already selected tab fires only the reselect callback, which does
                // nothing, so the pair does not loop.
                binding.tabLayout.getTabAt(position).select();
                // Position 0 shows only introduceBottomBar, 1 shows only directoryBottomBar, and 2
                // shows neither.
                switch (position) {
                    case 0:
                        binding.introduceBottomBar.setVisibility(View.VISIBLE);
                        binding.directoryBottomBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.introduceBottomBar.setVisibility(View.GONE);
                        binding.directoryBottomBar.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.introduceBottomBar.setVisibility(View.GONE);
                        binding.directoryBottomBar.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Clicking the icon performs a click on downloadButton, so both run onDownloadClick.
        binding.downloadIcon.setOnClickListener(this::onDownloadIconClick);
        binding.downloadButton.setOnClickListener(this::onDownloadClick);

        //更新学习图标显示状态
        switch (courseDetail.isStudy) {
            // isStudy 1 hides the lock and its mask, 0 shows both, and any other value leaves them
            // as they were.
            case 1:
                binding.studyLock.setVisibility(View.GONE);
                binding.studyLockMask.setVisibility(View.GONE);
                break;
            case 0:
                binding.studyLock.setVisibility(View.VISIBLE);
                binding.studyLockMask.setVisibility(View.VISIBLE);
                break;
        }
        // Tapping the lock tries to join the course, subject to isPermission.
        binding.studyLock.setOnClickListener(this::onStudyLockClick);
    }

    private void onDownloadIconClick(View v) {
        binding.downloadButton.performClick();
    }

    private void onDownloadClick(View v) {
        // isStudy 1 opens the sheet directly. 0 first asks the user to join, and the join only
        // goes ahead when isPermission is 1.
        switch (courseDetail.isStudy) {
            case 1:
                showDownloadDialog();
                break;
            case 0:
                confirmDialog = new AlertDialogWrapper.AlertDialogBuilder(mContext)
                        .setMessage("课程加入学习后才可以下载哦！")
                        .setPositiveButton("加入学习", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                switch (courseDetail.isPermission) {
                                    case 0:
                                        Toast.makeText(mContext, "\n  您没有权限学习此课程！  \n", Toast.LENGTH_LONG).show();
                                        break;
                                    case 1:
                                        addToStudy();
                                        break;
                                }
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .create();
                confirmDialog.show();
                break;
        }
    }

    private void onStudyLockClick(View v) {
        // Same rule as the join prompt: 1 calls addToStudy, 0 shows a toast, and other values do
        // nothing.
        switch (courseDetail.isPermission) {
            case 0:
                Toast.makeText(mContext, "\n  您没有权限学习此课程！  \n", Toast.LENGTH_LONG).show();
                break;
            case 1:
                addToStudy();
                break;
        }
    }

    /**
     * 设置tablayout;
     */
    private void setupTabs() {
        String[] tabStrings = {"介绍", "目录", "评价"};

        // Removing existing tabs first means the bar always holds exactly the three labels.
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < tabStrings.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab().setText(tabStrings[i]);
            binding.tabLayout.addTab(tab);
        }
        // Runs after the tabs exist, because it measures their views.
        adjustTabIndicator();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 设置tablayout下划线指示条的宽度
     */
    public void adjustTabIndicator() {
        // Posted so it runs after layout, when the tab widths are known.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = binding.tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(binding.tabLayout);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        Logger.e("8", "设置tob指示器" + i + "   count=" + mTabStrip.getChildCount());
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        int tabWidth = tabView.getWidth();
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // Text that has not been laid out reports 0, so it is measured with
                        // unspecified specs to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // Example: a tab 200px wide with 80px of text gets width 80, and the
                        // leftover 120 gives 40px margins on each side.
                        int margin = tabWidth - width;
                        params.leftMargin = margin / 3;
                        params.rightMargin = margin / 3;

                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示下载底部弹窗
     */
    private void showDownloadDialog() {
        //设置布局
        downloadBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.course_download_pop, null, false);
        // Plain Dialog styled and positioned as a bottom sheet by the window settings below.
        final Dialog mBottomSheetDialog = new Dialog(mContext, R.style.MaterialDialogSheet);

        mBottomSheetDialog.setContentView(downloadBinding.getRoot());
        mBottomSheetDialog.setCancelable(true);

        // 设置对话框的大小
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕高度
        int gHeight = wm.getDefaultDisplay().getHeight();
        // The height is two thirds of the screen, divided first: 1920 gives 640, then 1280. A
        // height of 1000 gives 333, then 666.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 2 * (gHeight / 3));
        // 设置Dialog从窗体底部弹出
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        //显示视图
        mBottomSheetDialog.show();

        // Free storage is shown so the user can judge the download size.
        downloadBinding.availableSpace.setText("可用空间" + StorageUtils.getAvailableSpace(mContext));//设置可用空间
        downloadBinding.closeButton.setOnClickListener(v -> dismissDialog(mBottomSheetDialog, v));
        //管理下载
        downloadBinding.manageDownloadsButton.setOnClickListener(v -> onManageDownloadsClick(mBottomSheetDialog, v));

        // Checked sets every loaded row to state 1 and unchecked sets them to 2.
        // notifyDataSetChanged then lets bindItem redraw the boxes.
        downloadBinding.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<CourseTime> courseTimes = courseTimeAdapter.getItems();
                for (int i = 0; i < courseTimes.size(); i++) {
                    courseTimes.get(i).checBoxState = downloadBinding.selectAllCheckBox.isChecked() ? 1 : 2;
                }
                courseTimeAdapter.notifyDataSetChanged();
            }
        });

        downloadBinding.confirmDownloadButton.setOnClickListener(v -> onConfirmDownloadClick(mBottomSheetDialog, v));

        // The list controller is rebuilt on every opening, so each sheet loads its lessons fresh.
        setupCourseTimeList();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onManageDownloadsClick(Dialog dialog, View v) {
        dialog.dismiss();
        Intent intent = new Intent(getActivity(), DownloadManageActivity.class);
        startActivity(intent);
    }

    private void onConfirmDownloadClick(Dialog dialog, View v) {
        //确认下载
        List<CourseTime> courseTimes = courseTimeAdapter.getItems();
        selectedCourseTimes = new ArrayList<>();

        for (int i = 0; i < courseTimes.size(); i++) {
            if (courseTimes.get(i).getChecBoxState() == 1) {
                selectedCourseTimes.add(courseTimes.get(i));
            }
        }
        Logger.e("8", "选中的课时=" + selectedCourseTimes);

        // Permission is requested first and the sheet then closes. With nothing chosen, the sheet
        // stays open and a toast is shown.
        if (selectedCourseTimes.size() > 0) {
            requestStoragePermission();
            dialog.dismiss();
        } else {
            Toast.makeText(mContext, "请选择下载项", Toast.LENGTH_SHORT).show();
        }
    }

    private void startDownload() {
        // Mobile data asks for confirmation before downloading. Other values do nothing.
        switch (NetworkTypeHelper.getNetworkType(mContext)) {
            case NetworkTypeHelper.NONE://没有网络
                ToastUtils.show(mContext, "请检查手机网络连接！");
                break;
            case NetworkTypeHelper.WIFI://wifi联网
                // On Wi‑Fi the download screen opens at once with the detail and
                // selectedCourseTimes.
                startActivity(CourseDownloadActivity.newIntent(mContext, courseDetail, selectedCourseTimes, 0));
                break;
            case NetworkTypeHelper.MOBILE_2G:
            case NetworkTypeHelper.MOBILE_3G:
            case NetworkTypeHelper.MOBILE_4G:
                confirmDialog = new AlertDialogWrapper.AlertDialogBuilder(mContext)
                        .setMessage("您当前在2G/3G/4G网络下\n下载或观看视频会消耗较多流量.")
                        .setPositiveButton("我是土豪", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                confirmDialog.dismiss();
                                // Confirming launches the same intent as the Wi‑Fi path.
                                startActivity(CourseDownloadActivity.newIntent(mContext, courseDetail, selectedCourseTimes, 0));
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .create();
                confirmDialog.show();
                break;
        }
    }

    /**
     * 初始化课时列表
     */
    private void setupCourseTimeList() {
        // Bound to the current sheet's refresh layout and recycler view, with no third view.
        courseTimeAdapter = ListController.create(createLoadListener(), createCourseTimeAdapter())
                .bindViews(downloadBinding.refreshLayout, downloadBinding.recyclerView, null)
                .build();
        // Starts loading right after the build, while the sheet is already showing.
        courseTimeAdapter.refresh();
    }

    private OnEmptyListener createLoadListener() {
        return new OnEmptyListener() {
            @Override
            public void loadData() {
                // Forwards to loadCourseTimes, which reads the controller's page index and size.
                loadCourseTimes();
            }
        };
    }

    private OnLoadListener<CourseTime> createCourseTimeAdapter() {
        return new OnLoadListener<CourseTime>() {
            @Override
            public void bindItem(final CourseTime courseTime, ViewDataBinding dataBinding, int position) {
                // Null rows are left unbound.
                if (courseTime == null) return;
                final CourseTimeItemBinding itemBinding = (CourseTimeItemBinding) dataBinding;
                itemBinding.setCourseTime(courseTime);
                // Numbering is 1-based: position 0 shows "1".
                itemBinding.indexText.setText(position + 1 + "");

                // The type picks one of three icons. Rows of type 2 are dropped in
                // loadCourseTimes, so rows loaded there never reach that branch.
                switch (courseTime.type) {
                    case 0:
                        itemBinding.typeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.f_video_yellow));
                        break;
                    case 1:
                        itemBinding.typeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.f_audio_yellow));
                        break;
                    case 2:
                        itemBinding.typeIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.f_graphic_yellow));
                        break;
                }

                //设置选择框的状态
                switch (courseTime.getChecBoxState()) {
                    case 0:
                        itemBinding.checkBox.setEnabled(false);
                        break;
                    case 2:
                        itemBinding.checkBox.setEnabled(true);
                        itemBinding.checkBox.setChecked(false);
                        break;
                    case 1:
                        itemBinding.checkBox.setEnabled(true);
                        itemBinding.checkBox.setChecked(true);
                        break;
                }

                // Set again on each bind so the handler refers to this row's courseTime.
                itemBinding.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isChecked = itemBinding.checkBox.isChecked();
                        courseTime.checBoxState = isChecked ? 1 : 2;
                        // The state just written is 1 or 2, so this test always passes and any row
                        // click unchecks the select-all box.
                        if (courseTime.getChecBoxState() != 0) {
                            downloadBinding.selectAllCheckBox.setChecked(false);
                        }
                    }
                });
            }

            @Override
            public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
                // Uses the inflater kept from onCreateView.
                return DataBindingUtil.inflate(mInflater, R.layout.item_course_pop, parent, false);
            }
        };
    }


    private void loadCourseDetail(final int currentPage) {
        // On success with a result, the detail is bound, stored and the pager rebuilt at
        // currentPage. Failures and empty results leave the screen unchanged.
        disposables.add(CollegeRequestHelper.with(mContext).requestWithHost(this, CourseApi.getInstance().getCourseDetail(courseId), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                onCourseDetail((Response<CourseDetail>) o);
            }

            @Override
            public void onError(Throwable t) {
            }

            public void onCourseDetail(Response<CourseDetail> response) {
                if (!response.success || response.result == null) return;
                binding.setCourseDetail(response.result);
                // Stored before setupViewPager, which reads isStudy from it.
                courseDetail = response.result;
                setupViewPager(currentPage);
            }
        }));
    }

    /**
     * 课时列表
     */
    public void loadCourseTimes() {
        // Asks for the page given by the controller's current index and size.
        disposables.add(CollegeRequestHelper.with(mContext).request(CourseApi.getInstance().getCourseTimeList(courseTimeAdapter.getPageIndex(), courseTimeAdapter.getPageSize(), courseId), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                onCourseTimes((Response<Page<CourseTime>>) o);
            }

            @Override
            public void onError(Throwable t) {
                courseTimeAdapter.finishLoad();
            }

            public void onCourseTimes(Response<Page<CourseTime>> response) {
                // Called before the checks so the refresh indicator stops even on an unsuccessful
                // response; onError stops it as well.
                courseTimeAdapter.finishLoad();
                if (!response.success || response.result == null || response.result.data == null)
                    return;
                List<CourseTime> courseTimes = response.result.data;
                ArrayList<CourseTime> courseTimesNotGraphics = new ArrayList<>();
                // Keeps every row whose type is not 2, in order: types [0, 2, 1] become [0, 1].
                for (int i = 0; i < courseTimes.size(); i++) {
                    //过滤掉图文
                    if (courseTimes.get(i).type != 2) {
                        courseTimesNotGraphics.add(courseTimes.get(i));
                    }
                }
                // Replaces the list's rows with the filtered ones.
                courseTimeAdapter.setItems(courseTimesNotGraphics);
                // The indicator is refreshed again once the list has loaded.
                updateDownloadIndicator();
            }
        }));
    }

    //添加课程到学习列表
    public void addToStudy() {
        disposables.add(CollegeRequestHelper.with(mContext).request(CourseApi.getInstance().reqAddStudyCourse(courseId), new EmptyResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                onAddToStudy((Response) o);
            }

            @Override
            public void onError(Throwable t) {
            }

            public void onAddToStudy(Response response) {
                // An unsuccessful response shows nothing.
                if (!response.success) return;
                Toast.makeText(mContext, "加入学习成功！", Toast.LENGTH_SHORT).show();
                // Posts the current tab so the reload returns to it, then switches to tab 1.
                RxBus.getDefault().post(new Event.EventRefreshCourse(binding.tabLayout.getSelectedTabPosition()));
                binding.tabLayout.getTabAt(1).select();
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call back onPermissionsGranted or onPermissionsDenied on
        // this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 1, used by requestStoragePermission, continues to the download.
        if (requestCode == 1) {
            startDownload();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    private void requestStoragePermission() {
        // Both storage permissions must be held before the download starts.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

        // Already granted starts at once. Otherwise the result comes back through
        // onPermissionsGranted with code 1.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // Already have permission, do the thing
            startDownload();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    this,
                    "下载课时需要的相关权限:" +
                            "\n1.文件读写权限",
                    1,
                    perms);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on resume, for example after returning from the download manager.
        updateDownloadIndicator();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check limits this to a resumed fragment, which has already run
        // onCreateView and set binding.
        if (isVisibleToUser && isResumed()) {
            updateDownloadIndicator();
        }
    }

    /**
     * 更新下载指示器状态
     */
    public void updateDownloadIndicator() {
        // Reset on every call so the indicator reflects only the current records.
        noActiveDownload = true;
        List<DownloadInfo> downloadInfos = DownloadComponent.getInstance().getDownloadManager().getAllDownloads();
        for (DownloadInfo downloadInfo : downloadInfos) {
            // Any record for this course whose downStatus is not 4 counts. Two records with
            // statuses 4 and 2 make the indicator visible.
            if ((downloadInfo.realmGet$courseId() == courseId) && (downloadInfo.realmGet$downStatus() != 4)) {
                noActiveDownload = false;
            }
        }
        if (noActiveDownload) {
            //无激活的下载任务
            binding.downloadIndicator.setVisibility(View.INVISIBLE);
            binding.downloadIndicatorBadge.setVisibility(View.INVISIBLE);
        } else {
            //有激活的下载任务
            binding.downloadIndicator.setVisibility(View.VISIBLE);
            binding.downloadIndicatorBadge.setVisibility(View.VISIBLE);
        }
    }
}
