/*
 * Lists the lessons of one course chosen for download, keeps a local download record for each
 * lesson, and lets the user start, pause and delete those downloads while watching their progress.
 * createView reads the course and lesson list from the Intent. It then runs initView, which sets
 * up the start-all/pause-all button from this course's stored records, then
 * subscribeDownloadEvents, then initData, which creates any missing records and may start
 * downloads. A download starts by handing the lesson to DownloadCourseService once storage
 * permissions are held. DownloadInfoEvent messages arriving through RxBus are applied by
 * updateProgress to the row binding that bindItem recorded in itemBindings. activeTaskCount counts
 * lessons not yet finished or failed, and when it drops below one the toggle button is hidden and
 * a refresh event is posted.
 */
package com.pritera.store.college.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.common.rx.RxBus;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.common.util.FileUtils;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.MoneyFormat;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivityCourseDownloadBinding;
import com.pritera.store.college.databinding.ItemCourseDownloadBinding;
import com.pritera.store.college.databinding.ViewRightBtnBinding;
import com.pritera.store.college.db.DownloadComponent;
import com.pritera.store.college.download.DownloadHelper;
import com.pritera.store.college.model.CourseDetail;
import com.pritera.store.college.model.CourseTime;
import com.pritera.store.college.model.DownloadCourse;
import com.pritera.store.college.model.DownloadInfo;
import com.pritera.store.college.model.Event;
import com.pritera.store.college.service.DownloadCourseService;

import com.garvario.databinding.ItemAdapter;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import pub.devrel.easypermissions.EasyPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own list callback through bindItem and createItemBinding, and as the
 * EasyPermissions callback, so permission results come back to onPermissionsGranted or
 * onPermissionsDenied.
 */
public class CourseDownloadActivity extends BaseActivity2 implements OnLoadListener<CourseTime>, OnEmptyListener,
        EasyPermissions.PermissionCallbacks {
    private ActivityCourseDownloadBinding binding;

    private CourseTime pendingTime;
    private ItemCourseDownloadBinding pendingItemBinding;
    /**
     * Built in initView. updateProgress searches its data list by lesson id, and deleteItem reads
     * courseTimes from it.
     */
    private ItemAdapter<CourseTime> adapter;

    /**
     * Static, so the value is shared by all instances and holds whatever the latest newIntent call
     * passed. It is also carried in the Intent and restored in createView. initData reads it to
     * decide whether to start downloads right away.
     */
    private static int flag = -1;
    private CourseDetail courseDetail;
    /**
     * Never null after createView. Edit mode changes the isShow and isSelect flags on these same
     * lesson objects, and the adapter reads those flags.
     */
    private List<CourseTime> courseTimes;
    /**
     * Re-queried in initView, initData and updateItemStatus. deleteItem iterates whichever result
     * was queried last.
     */
    private RealmResults<DownloadInfo> downloadInfos;

    private boolean allSelected;  // 全选
    /**
     * Passed to requestPermissions and checked again in onPermissionsGranted, so only this request
     * starts downloads.
     */
    private int permissionRequestCode = 10100;
    private int activeTaskCount; // 活动任务数量：下载成功或失败都认为任务完成，一个任务表示一个课时

    // key:CourseTime value:ItemCourseDownloadBinding
    private Map<CourseTime, ItemCourseDownloadBinding> itemBindings = new HashMap<>();
    /**
     * Sum of lesson mediaSize values in bytes, shown in megabytes. For example, three lessons of
     * 10485760 bytes give 31457280, and 31457280 / 1024 / 1024 is shown as 30M. It is decreased
     * whenever a lesson is deleted.
     */
    private long courseTotalSize = 0L;
    /**
     * Visibility of the toggle button before edit mode is entered, restored when edit mode ends
     * instead of forcing the button visible.
     */
    private int savedBtnVisibility = View.VISIBLE;

    // 首次收到下载进度时显示全部暂停按钮
    private boolean downloadStarted = false;

    /**
     * The lessons must be an ArrayList so they can travel as a Serializable extra. The flag is
     * written both to the static field and to the Intent.
     */
    public static Intent newIntent(Context context, CourseDetail courseDetail, ArrayList<CourseTime> courseTimes, final int flag) {
        CourseDownloadActivity.flag = flag;
        Intent intent = new Intent(context, CourseDownloadActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("courseDetail", courseDetail);
        intent.putExtra("datas", courseTimes);
        return intent;
    }

    @Override
    public View createView() {
        // The Intent extra wins, and the static value is only the fallback when the extra is
        // absent.
        flag = getIntent().getIntExtra("flag", flag);
        courseDetail = (CourseDetail) getIntent().getSerializableExtra("courseDetail");
        courseTimes = (List<CourseTime>) getIntent().getSerializableExtra("datas");
        if (courseTimes == null) courseTimes = new ArrayList<>();

        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_course_download, null, false);
        // Without lessons passed (the introduce page passes none) the list is empty.
        activeTaskCount = courseTimes.size();
        // Order matters. initView creates the adapter that initData fills, and the bus
        // subscription must exist before initData starts downloads so their first events reach
        // updateProgress. activeTaskCount is set just above so that startDownload's decrements for
        // lessons without a URL count against the full lesson total.
        initView();
        subscribeDownloadEvents();
        initData();
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    private void initView() {
        // The edit/cancel button goes into the title bar's right layout provided by the base
        // activity.
        ViewRightBtnBinding rightBtnBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_right_btn, titleBinding.rightLayout, false);
        titleBinding.rightLayout.addView(rightBtnBinding.getRoot());
        binding.tvToggleAll.setText("全部开始");

        // 右按钮编辑和取消切换
        rightBtnBinding.tvRightBtn.setOnClickListener(view -> {
            for (CourseTime courseTime : courseTimes) {
                courseTime.isShow = !courseTime.isShow;
                if (rightBtnBinding.tvRightBtn.getText().toString().trim().equals("取消")) {
                    courseTime.isSelect = false;
                }
            }
            adapter.notifyDataSetChanged();
            if (rightBtnBinding.tvRightBtn.getText().toString().trim().equals("编辑")) {
                // Remembered before hiding the button, so leaving edit mode restores whatever
                // visibility it had.
                savedBtnVisibility = binding.tvToggleAll.getVisibility();
                rightBtnBinding.tvRightBtn.setText("取消");
                binding.layoutEdit.setVisibility(View.VISIBLE);
                binding.tvToggleAll.setVisibility(View.GONE);
            } else {
                rightBtnBinding.tvRightBtn.setText("编辑");
                binding.layoutEdit.setVisibility(View.GONE);
                binding.tvToggleAll.setVisibility(savedBtnVisibility);
            }
            // Select-all resets on every entry to or exit from edit mode.
            allSelected = false;
            binding.tvSelectAll.setSelected(allSelected);
        });

        // 删除
        binding.tvDelete.setText("删除");

        binding.tvSelectAll.setOnClickListener(this::selectAll);
        binding.tvDelete.setOnClickListener(this::deleteSelected);

        binding.tvToggleAll.setOnClickListener(this::toggleAllDownloads);
        adapter = ItemAdapter.create(this, this).attachTo(binding.recyclerView).build();

        // 根据已有下载任务的状态确定"全部开始","全部暂停",以及全部开始或全部暂停按钮是否显示
        downloadInfos = DownloadComponent.getInstance().getDownloadDao().queryAllDownloadInfo();

        boolean isDownloading = false; // 是否有等待中或正下载的任务
        boolean hasPaused = false; // 是否有已暂停的任务

        // Scans this course's records and stops at the first waiting or downloading one. A paused
        // record only sets hasPaused, so a later downloading record can still switch the label to
        // pause-all.
        for (DownloadInfo downloadInfo : downloadInfos) {
            // 过滤掉不是该课程对应的
            if (downloadInfo.realmGet$courseId() != courseDetail.id) continue;
            switch (downloadInfo.realmGet$downStatus()) {
                case 0:  // 等待中
                case 2:  // 正下载
                    binding.tvToggleAll.setText("全部暂停");
                    binding.layoutEdit.setVisibility(View.GONE);
                    isDownloading = true;
                    break;
                case 1:  // 下载失败
                case 4:  // 下载完成
                    binding.layoutEdit.setVisibility(View.GONE);
                    break;
                case 3:  // 已暂停
                    binding.tvToggleAll.setText("全部开始");
                    binding.layoutEdit.setVisibility(View.GONE);
                    hasPaused = true;
                    break;
            }
            if (isDownloading) break;
        }
        // downloadInfos.size() counts records of every course, not only this one. So with no
        // waiting or downloading record, the button is hidden unless a paused record of this
        // course exists, but only when some record exists anywhere; with no records at all it
        // shows pause-all.
        if (!isDownloading && downloadInfos.size() != 0) {
            if (hasPaused) {
                // 有已暂停的任务，显示全部开始按钮
                binding.tvToggleAll.setVisibility(View.VISIBLE);
                binding.tvToggleAll.setText("全部开始");
            } else {
                // 没有可开始的任务，隐藏全部开始或全部暂停按钮
                binding.tvToggleAll.setVisibility(View.GONE);
            }
        } else {
            // 有正在进行的任务或没有任何下载记录，显示全部暂停按钮
            binding.tvToggleAll.setVisibility(View.VISIBLE);
            binding.tvToggleAll.setText("全部暂停");
        }

    }

    // 全选或全不选
    private void selectAll(View view) {
        // 全选
        for (CourseTime courseTime : courseTimes) {
            // Every lesson takes the opposite of the current state, so one click checks all rows
            // and the next clears them all.
            courseTime.isSelect = !allSelected;
        }
        allSelected = !allSelected;
        binding.tvSelectAll.setSelected(allSelected);
        adapter.notifyDataSetChanged();
    }

    // 删除所选择的下载任务
    private void deleteSelected(View view) {
        List<CourseTime> deletedCourseTimes = new ArrayList<>();
        // Fresh local query that shadows the field, so records saved since the last query are
        // included.
        RealmResults<DownloadInfo> downloadInfos = DownloadComponent.getInstance().getDownloadDao().queryAllDownloadInfo();
        for (CourseTime courseTime : courseTimes) {
            if (courseTime.isSelect) {
                for (DownloadInfo downloadInfo : downloadInfos) {
                    if (downloadInfo.realmGet$id() == courseTime.id) {
                        if (downloadInfo.realmGet$taskId() != -1) {
                            DownloadHelper.pause(downloadInfo.realmGet$taskId());
                        }
                        DownloadHelper.delete(downloadInfo.realmGet$downFileName());
                        DownloadComponent.getInstance().getDownloadDao().deleteDownloadInfo(downloadInfo.realmGet$id());
                    }
                }
                deletedCourseTimes.add(courseTime);
                courseTotalSize -= courseTime.mediaSize;
            }
        }
        // Removal happens after the loop, so courseTimes is not modified while being iterated.
        courseTimes.removeAll(deletedCourseTimes);
        adapter.setData(courseTimes);
        binding.tvSelectAll.setSelected(false);
        binding.tvCourseInfo.setText(courseTimes.size() + "个课时，" + MoneyFormat.format(courseTotalSize / 1024f / 1024f) + "M");
        // Posts a RefreshDownloadItem for any bus subscriber, after the list and totals here are
        // updated.
        RxBus.getDefault().post(new Event.RefreshDownloadItem());
    }

    // 全部暂停或全部开始
    private void toggleAllDownloads(View view) {
        // The button's label is the state. Starting resets activeTaskCount to the current lesson
        // count and runs every lesson through the permission check again. The label switches right
        // away, before any permission result.
        if (binding.tvToggleAll.getText().toString().trim().equals("全部暂停")) {
            DownloadHelper.pauseAll();
            binding.tvToggleAll.setText("全部开始");
        } else if (binding.tvToggleAll.getText().toString().trim().equals("全部开始")) {
            activeTaskCount = courseTimes.size();
            checkPermissionsAndDownload();
            binding.tvToggleAll.setText("全部暂停");
        }
        adapter.notifyDataSetChanged();
        // The DAO is closed after each toggle; notifyDataSetChanged above rebinds rows, and each
        // bind re-reads status through updateItemStatus.
        DownloadComponent.getInstance().getDownloadDao().close();
    }

    private void initData() {
        // 可用空间
        binding.tvAvailableSpace.setText("可用空间" + FileUtils.getAvailableSpace(this));
        // 已下载课程的大小
        String saveDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "sibu_course";
        long downCourseSize = FileUtils.getFolderSize(new File(saveDir));
        binding.tvDownloadedSize.setText("已下载课程" + Formatter.formatFileSize(this, downCourseSize));
        binding.tvCourseName.setText(courseDetail.courseName);
        ImageLoader2.load(binding.ivCourseImage, courseDetail.courseImage);

        downloadInfos = DownloadComponent.getInstance().getDownloadDao().queryAllDownloadInfo();
        for (CourseTime courseTime : courseTimes) {
            boolean isPresent = false; // 该课时是否已有下载记录
            // Every lesson's size is added, whether or not it already has a record.
            courseTotalSize += courseTime.mediaSize;
            for (DownloadInfo info : downloadInfos) {
                if (courseTime.id == info.realmGet$id()) {
                    isPresent = true;
                }
            }
            // A lesson without a record gets a new one with status 3 (paused), so updateItemStatus
            // shows it as paused until a progress event arrives.
            if (!isPresent) {
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.realmSet$id(courseTime.id);
                downloadInfo.realmSet$courseId(courseTime.courseId);
                downloadInfo.realmSet$downFileUrl(courseTime.mediaUrl);
                downloadInfo.realmSet$totalBytes(courseTime.mediaSize);
                downloadInfo.realmSet$downStatus(3);
                downloadInfo.realmSet$type(courseTime.type);
                downloadInfo.realmSet$courseTimeName(courseTime.timeName);
                DownloadComponent.getInstance().getDownloadDao().saveDownloadInfo(downloadInfo);
            }
        }
        binding.tvCourseInfo.setText(courseTimes.size() + "个课时，" + MoneyFormat.format(courseTotalSize / 1024f / 1024f) + "M");

        // Saves a summary of the course under the course id, with its lesson count and the byte
        // total computed above.
        DownloadCourse downloadCourse = new DownloadCourse();
        downloadCourse.realmSet$courseName(courseDetail.courseName);
        downloadCourse.realmSet$id(courseDetail.id);
        downloadCourse.realmSet$courseImgUrl(courseDetail.courseImage);
        downloadCourse.realmSet$downCourseNum(courseTimes.size());
        downloadCourse.realmSet$courseTotalSize(courseTotalSize);
        DownloadComponent.getInstance().getDownloadDao().saveDownloadCourse(downloadCourse);
        adapter.setData(courseTimes);
        // Only flag 1 skips starting downloads automatically. Any other value, including the
        // default -1, starts them.
        if (flag != 1) {
            checkPermissionsAndDownload();
        }
    }

    // 获取下载信息事件,注册rxbus
    private void subscribeDownloadEvents() {
        disposables.add(RxBus.getDefault().subscribe(Event.DownloadInfoEvent.class, new Consumer<Event.DownloadInfoEvent>() {
            @Override
            public void accept(Event.DownloadInfoEvent event) throws Exception {
                // isHintBtn only hides the toggle button. Otherwise an event carrying a lesson is
                // applied to that lesson's row.
                if (event.isHintBtn) {
                    binding.tvToggleAll.setVisibility(View.GONE);
                } else if (event.courseTime != null) {
                    updateProgress(event);
                }
            }
        }));
    }

    /**
     * 更新下载进度
     */
    private void updateProgress(Event.DownloadInfoEvent event) {
        // Finds the lesson in the adapter's data by id, then its row binding from itemBindings. If
        // the row was never bound or has been deleted, the event is dropped.
        List<CourseTime> dataList = adapter.getData();
        if (dataList == null) return;
        ItemCourseDownloadBinding courseTimeBinding = null;
        CourseTime courseTime = null; // 当前更新的课时信息

        for (int i = 0; i < dataList.size(); i++) {
            if (event.courseTime != null && dataList.get(i).id == event.courseTime.id) {
                courseTimeBinding = itemBindings.get(dataList.get(i));
                courseTime = dataList.get(i);
                break;
            }
        }
        if (courseTimeBinding == null) return;

        int newProgress = 0;
        if (event.totalSize != 0) {
            // Rounded percentage. With progress 1536 and total 4096, 0.375 * 100 + 0.5 = 38.0,
            // cast to 38. A zero total leaves the percentage at 0 and avoids dividing by zero.
            newProgress = (int) (((float) event.progress / event.totalSize) * 100 + 0.5f);
        }
        // Event type codes match the stored downStatus codes: 0 waiting, 1 failed, 2 downloading,
        // 3 paused, 4 complete.
        switch (event.type) {
            case 0: //  等待中
                courseTimeBinding.progressBar.setProgress(newProgress);
                courseTimeBinding.tvSize.setText(MoneyFormat.format(event.progress / 1024f / 1024f) + "M/" + MoneyFormat.format(event.totalSize / 1024f / 1024f) + "M");
                courseTimeBinding.tvStatus.setText("等待中...");
                courseTimeBinding.tvStatus.setTextColor(getResources().getColor(R.color.college_color_999999));
                courseTimeBinding.progressBar.setVisibility(View.VISIBLE);
                break;
            case 1: //  下载异常
                courseTimeBinding.progressBar.setProgress(newProgress);
                courseTimeBinding.tvSize.setText(MoneyFormat.format(event.progress / 1024f / 1024f) + "M/" + MoneyFormat.format(event.totalSize / 1024f / 1024f) + "M");
                courseTimeBinding.tvStatus.setText("下载失败");
                Toast.makeText(this, event.errorText, Toast.LENGTH_SHORT).show();
                courseTimeBinding.tvStatus.setTextColor(getResources().getColor(R.color.college_color_F30E0E));
                courseTimeBinding.progressBar.setVisibility(View.GONE);
                // Failure and completion both count as a finished task.
                activeTaskCount--;
                break;
            case 4: //  下载完成
                courseTimeBinding.progressBar.setProgress(newProgress);
                courseTimeBinding.tvSize.setText(MoneyFormat.format(event.totalSize / 1024f / 1024f) + "M");
                courseTimeBinding.tvStatus.setText("下载完成");
                courseTimeBinding.tvStatus.setTextColor(getResources().getColor(R.color.college_color_999999));
                courseTimeBinding.progressBar.setVisibility(View.GONE);
                activeTaskCount--;
                break;
            // Deliberately falls through into case 3 to share the size text. The bar moves only on
            // a positive percentage, so a zero reading does not reset it.
            case 2:  // 下载进度更新
                if (newProgress > 0) {
                    courseTimeBinding.progressBar.setProgress(newProgress);
                }
            case 3: // 暂停下载
                // 总大小未知时使用课时的媒体大小
                if (courseTime != null && event.totalSize <= 0) {
                    courseTimeBinding.tvSize.setText(MoneyFormat.format(event.progress / 1024f / 1024f) + "M/" + MoneyFormat.format(courseTime.mediaSize / 1024f / 1024f) + "M");
                } else {
                    courseTimeBinding.tvSize.setText(MoneyFormat.format(event.progress / 1024f / 1024f) + "M/" + MoneyFormat.format(event.totalSize / 1024f / 1024f) + "M");
                }
                // After the shared size text, type 2 shows the speed in kb/s and type 3 shows the
                // paused label.
                if (event.type == 2) {
                    courseTimeBinding.tvStatus.setText(String.format("%dkb/s", event.speen));
                    courseTimeBinding.tvStatus.setTextColor(getResources().getColor(R.color.college_color_999999));
                    // downloadStarted makes the first progress event of this screen show pause-all
                    // once; later events do not touch the button again.
                    if (!downloadStarted) {
                        downloadStarted = true;
                        binding.tvToggleAll.setText("全部暂停");
                        binding.tvToggleAll.setVisibility(View.VISIBLE);
                    }
                } else {
                    courseTimeBinding.tvStatus.setText("已暂停");
                    courseTimeBinding.tvStatus.setTextColor(getResources().getColor(R.color.college_color_F30E0E));
                }
                courseTimeBinding.progressBar.setVisibility(View.VISIBLE);
                break;
        }
        // 所有任务结束后隐藏全部开始/全部暂停按钮，并通知刷新下载列表
        if (activeTaskCount < 1) {
            binding.tvToggleAll.setVisibility(View.GONE);
            RxBus.getDefault().post(new Event.RefreshDownloadItem());
        }
    }

    private void checkPermissionsAndDownload() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // When both storage permissions are already held, every lesson is started at once.
        // Otherwise EasyPermissions asks, and the result arrives at onPermissionsGranted, which
        // runs the same loop, or at onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            if (courseTimes!=null){
                for (CourseTime time : courseTimes) {
                    startDownload(time);
                }
            }
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "下载课时需要的相关权限",
                    permissionRequestCode, perms);
        }
    }

    @Override
    public void bindItem(CourseTime item, ViewDataBinding viewDataBinding, final int position) {
        ItemCourseDownloadBinding binding = (ItemCourseDownloadBinding) viewDataBinding;
        // Removes the first map entry whose value is this recycled binding, so a progress event
        // for the lesson previously shown in this row no longer writes into it.
        itemBindings.values().remove(binding);
        itemBindings.put(item, binding);

        binding.tvTimeName.setText(item.timeName);

        binding.tvSize.setText(MoneyFormat.format(item.mediaSize / 1024f / 1024f) + "M");

        binding.ivSelect.setVisibility(item.isShow ? View.VISIBLE : View.GONE);
        binding.ivSelect.setSelected(item.isSelect);

        // Status and size text come from the stored record and override the plain size set above
        // when a record matches.
        updateItemStatus(binding, item);

        // Two-digit index: position 0 shows "01" and position 11 shows "12".
        String strPosition = (position + 1) + "";
        if (strPosition.length() == 1) {
            strPosition = "0" + strPosition;
        }

        // The divider is hidden only under the last row.
        binding.vDivider.setVisibility(position == courseTimes.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        binding.tvIndex.setText(strPosition);
        if (item.type == 0) {
            binding.ivType.setImageResource(R.mipmap.f_video_yellow);
        } else if (item.type == 1) {
            binding.ivType.setImageResource(R.mipmap.f_audio_yellow);
        } else {
            binding.ivType.setImageResource(R.mipmap.f_graphic_yellow);
        }
        // The bar starts at 0 on every bind. The real percentage appears with the next progress
        // event for this lesson.
        binding.progressBar.setMax(100);
        binding.progressBar.setProgress(0);
        binding.layoutItem.setOnClickListener(view -> onItemSelectClick(item, binding, view));
        binding.btnDelete.setOnClickListener(view -> deleteItem(item, view));
    }

    private static void onItemSelectClick(CourseTime item, final ItemCourseDownloadBinding binding, View view) {
        if (!item.isShow) {
            DownloadInfo downloadInfo = DownloadComponent.getInstance().getDownloadDao().queryDownloadInfo(item.id);
            if (downloadInfo != null) {
                TextUtils.isEmpty(downloadInfo.realmGet$downFileName());
            }
        } else {
            // In edit mode a tap flips the row's check mark and copies it into isSelect, which
            // selectAll and deleteSelected read.
            binding.ivSelect.setSelected(!binding.ivSelect.isSelected());
            item.isSelect = binding.ivSelect.isSelected();
        }
    }

    /**
     * Uses the last queried record list. Nothing is removed unless a record with this lesson's id
     * exists; in that case its task is paused, its file and record are deleted, and the row and
     * size total are updated.
     */
    private void deleteItem(CourseTime item, View view) {
        for (DownloadInfo downloadInfo : downloadInfos) {
            if (item.id == downloadInfo.realmGet$id()) {
                if (downloadInfo.realmGet$taskId() != -1) {
                    DownloadHelper.pause(downloadInfo.realmGet$taskId());
                }
                DownloadHelper.delete(downloadInfo.realmGet$downFileName());
                DownloadComponent.getInstance().getDownloadDao().deleteDownloadInfo(downloadInfo.realmGet$id());
                // courseTimes now refers to the adapter's data list, so the lesson count below is
                // read from what the adapter holds.
                courseTimes = adapter.getData();
                adapter.removeItem(item);
                itemBindings.remove(item);
                courseTotalSize -= item.mediaSize;
                binding.tvCourseInfo.setText(courseTimes.size() + "个课时，" + MoneyFormat.format(courseTotalSize / 1024f / 1024f) + "M");
                RxBus.getDefault().post(new Event.RefreshDownloadItem());
            }
        }
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout parameters but not attached; the adapter attaches
        // the row.
        return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_course_download, viewGroup, false);
    }

    private void updateItemStatus(ItemCourseDownloadBinding binding, CourseTime courseTime) {
        // Re-queries every record on each bind and applies only the one whose id matches. Without
        // a match the texts set in bindItem stay.
        downloadInfos = DownloadComponent.getInstance().getDownloadDao().queryAllDownloadInfo();
        for (int i = 0; i < downloadInfos.size(); i++) {
            DownloadInfo downloadInfo = downloadInfos.get(i);
            int status = downloadInfo.realmGet$downStatus();
            if (courseTime.id == downloadInfo.realmGet$id()) {
                switch (status) {
                    case 0:  // 等待中
                    case 2: // 正下载
                        binding.tvStatus.setText(status == 0 ? "等待中..." : "0kb/s");
                        binding.tvStatus.setTextColor(getResources().getColor(R.color.college_color_999999));
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.tvSize.setText(MoneyFormat.format(downloadInfo.realmGet$downBytes() / 1024f / 1024f) + "M/" + MoneyFormat.format(downloadInfo.realmGet$totalBytes() / 1024f / 1024f) + "M");
                        break;
                    case 1: // 下载失败
                    case 3:  // 暂停状态
                        binding.tvStatus.setText(status == 1 ? "下载失败" : "已暂停");
                        binding.tvStatus.setTextColor(getResources().getColor(R.color.college_color_F30E0E));
                        binding.progressBar.setVisibility(View.GONE);
                        binding.tvSize.setText(MoneyFormat.format(downloadInfo.realmGet$downBytes() / 1024f / 1024f) + "M/" + MoneyFormat.format(downloadInfo.realmGet$totalBytes() / 1024f / 1024f) + "M");
                        // A failed row shows only the total size, replacing the downloaded/total
                        // text set just above.
                        if (status == 1) {
                            binding.tvSize.setText(MoneyFormat.format(downloadInfo.realmGet$totalBytes() / 1024f / 1024f) + "M");
                        }
                        break;
                    case 4: // 下载完成
                        binding.tvStatus.setText("下载完成");
                        binding.tvStatus.setTextColor(getResources().getColor(R.color.college_color_999999));
                        binding.progressBar.setVisibility(View.GONE);
                        binding.tvSize.setText(MoneyFormat.format(downloadInfo.realmGet$totalBytes() / 1024f / 1024f) + "M");
                        break;
                }
            }
        }
    }

    private void startDownload(CourseTime courseTime) {
        // A lesson without a URL is stored with status 1 (failed) and counted as finished, so it
        // cannot keep the toggle button visible.
        if (courseTime.mediaUrl == null) { // 下载地址为空，不能下载
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.realmSet$id(courseTime.id);
            downloadInfo.realmSet$courseId(courseTime.courseId);
            downloadInfo.realmSet$downFileUrl(courseTime.mediaUrl);
            downloadInfo.realmSet$totalBytes(courseTime.mediaSize);
            downloadInfo.realmSet$downStatus(1);
            downloadInfo.realmSet$type(courseTime.type);
            downloadInfo.realmSet$courseTimeName(courseTime.timeName);
            DownloadComponent.getInstance().getDownloadDao().saveDownloadInfo(downloadInfo);
            activeTaskCount--;
            Toast.makeText(this, courseTime.timeName + "课时没有下载数据链接!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent it = new Intent(this, DownloadCourseService.class);
        // The lesson is passed to the service under the "data" extra; progress for it comes back
        // as bus events.
        it.putExtra("data", courseTime);
        startService(it);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only this screen's request code starts downloads, using the same loop as
        // checkPermissionsAndDownload.
        if (requestCode == permissionRequestCode) {
            if (courseTimes!=null){
                for (CourseTime time : courseTimes) {
                    startDownload(time);
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial closes the screen, whatever the request code.
        finish();
    }

    @Override
    public String getTitleText() {
        return "heng课程下载";
    }
}
