/*
 * Lists the courses stored in the local download database, one row per course showing its lesson
 * count, total size, overall download progress and current status, and lets each row be opened or
 * deleted. Rows are rebuilt from the DAO on every refresh. onResume posts a RefreshDownloadItem
 * event, and the subscription made in createContentView turns it into a refresh, so returning to
 * the screen reloads the list. Per-lesson data is gathered during binding by scanning every stored
 * download entry for the row's course id.
 */
package com.pritera.store.college.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.rx.RxBus;
import com.pritera.common.ui.BaseActivity2;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.MoneyFormat;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivityDownloadManageBinding;
import com.pritera.store.college.databinding.ItemDownloadManageBinding;
import com.pritera.store.college.db.DownloadComponent;
import com.pritera.store.college.download.DownloadHelper;
import com.pritera.store.college.model.CourseDetail;
import com.pritera.store.college.model.CourseTime;
import com.pritera.store.college.model.DownloadCourse;
import com.pritera.store.college.model.DownloadInfo;
import com.pritera.store.college.model.Event;
import com.garvario.databinding.ListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DownloadManageActivity extends BaseActivity2 implements OnLoadListener<CourseDetail>, OnEmptyListener {

	private ActivityDownloadManageBinding binding;
	private ListController pageHelper;
	private List<CourseDetail> courseDetails =new ArrayList<>();
	/**
	 * Holds the latest query made in bindItem or in a delete click; each of those re-reads it from
	 * the DAO before use.
	 */
	private RealmResults<DownloadInfo> downloadInfos;

	@Override
	public View createContentView() {
		binding = DataBindingUtil
				.inflate(LayoutInflater.from(this), R.layout.activity_download_manage, null, false);
		initView();
		// The event handler calls pageHelper, so it relies on initView having built the controller
		// just before.
		subscribeRefreshEvents();
		return binding.getRoot();
	}

	@Override
	public String getTitleText() {
		return "下载管理";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume posts a refresh event, and this screen's own subscription answers it by
		// reloading the list from the database.
		RxBus.getInstance().post(new Event.RefreshDownloadItem());
	}

	private void subscribeRefreshEvents() {

		disposables.add(RxBus.getInstance().subscribe(Event.RefreshDownloadItem.class, new Consumer<Event.RefreshDownloadItem>() {
			@Override
			public void accept(Event.RefreshDownloadItem event) throws Exception {
				pageHelper.refresh();
			}
		}));

	}

	private void initView() {
		pageHelper = ListController.with(this,this)
				.setViews(binding.swipeRefreshLayout,binding.recyclerView)
				.build();
		pageHelper.refresh();
	}

	@Override
	public void loadData() {
		// Paging is reset and the list cleared before rebuilding, so rows from a previous load do
		// not carry over.
		pageHelper.reset();
		courseDetails.clear();
		List<DownloadCourse> downloadCourseRealmResults = DownloadComponent.getInstance().getDao().getAllCourses();
		for (DownloadCourse downloadCourse : downloadCourseRealmResults) {
			CourseDetail courseDetail=new CourseDetail();
			courseDetail.courseImage=downloadCourse.realmGet$courseImgUrl();
			courseDetail.courseName=downloadCourse.realmGet$courseName();
			courseDetail.id=downloadCourse.realmGet$id();
			courseDetail.downCourseNum=downloadCourse.realmGet$downCourseNum();
			courseDetail.downTotalSize=downloadCourse.realmGet$courseTotalSize();
			courseDetails.add(courseDetail);
		}
		pageHelper.setData(courseDetails);
	}

	@Override
	public void bindItem(CourseDetail courseDetail, ViewDataBinding binding, int position) {
		ItemDownloadManageBinding itemDownloadManageBinding= (ItemDownloadManageBinding) binding;
		itemDownloadManageBinding.courseNameText.setText(courseDetail.courseName);
		ImageLoader2.load(itemDownloadManageBinding.courseImage,courseDetail.courseImage);
		itemDownloadManageBinding.progressBar.setMax(100);
		itemDownloadManageBinding.progressBar.setProgress(0);
		// Re-queried on each bind so the row reflects the database at that moment.
		downloadInfos = DownloadComponent.getInstance().getDao().getAllDownloadInfos();
		List<CourseTime> courseTimes=new ArrayList<>();
		long totalSize=0;
		long downTotalSize=0;
		for (DownloadInfo downloadInfo : downloadInfos) {
			// Entries match the row by course id; their total sizes and downloaded bytes are
			// summed for the progress bar and size text.
			if (downloadInfo.realmGet$courseId()==courseDetail.id){
				CourseTime courseTime=new CourseTime();
				courseTime.mediaUrl=downloadInfo.realmGet$downFileUrl();
				courseTime.id=downloadInfo.realmGet$id();
				courseTime.mediaSize=downloadInfo.realmGet$totalBytes();
				courseTime.courseId=downloadInfo.realmGet$courseId();
				courseTime.type=downloadInfo.realmGet$type();
				courseTime.timeName=downloadInfo.realmGet$courseTimeName();
				courseTimes.add(courseTime);
				totalSize+=courseTime.mediaSize;
				downTotalSize+=downloadInfo.realmGet$downBytes();
			}
		}
		// Downloaded share of the total size in percent, rounded to nearest: half the bytes gives
		// 50. The bar's max is 100, and ProgressBar clamps larger values to it.
		itemDownloadManageBinding.progressBar.setProgress(totalSize > 0 ? (int)(downTotalSize*100d/totalSize+0.5d) : 0);
		// Example: three lessons totalling 5242880 bytes give 5242880 / 1024 / 1024 = 5 before
		// MoneyFormat formats it, followed by M.
		itemDownloadManageBinding.sizeText.setText(""+courseTimes.size()+"个课时，"
				+ MoneyFormat.format(totalSize / 1024f / 1024f) + "M");
		// A course with no stored lessons shows neither bar nor status. Otherwise both start
		// visible, and the status loop below may hide them.
		if (courseTimes.size()==0){
			itemDownloadManageBinding.progressBar.setVisibility(View.GONE);
			itemDownloadManageBinding.statusLayout.setVisibility(View.GONE);
		}else {
			itemDownloadManageBinding.progressBar.setVisibility(View.VISIBLE);
			itemDownloadManageBinding.statusLayout.setVisibility(View.VISIBLE);
		}


		itemDownloadManageBinding.contentLayout.setOnClickListener(view -> {
			// The cast holds because courseTimes is created as an ArrayList above.
			startActivity(CourseDownloadActivity.newIntent(DownloadManageActivity.this,courseDetail,(ArrayList<CourseTime>)courseTimes,1));
		});
		itemDownloadManageBinding.deleteView.setOnClickListener(view -> {
			DownloadHelper.prepare();
			// Entries are read again at click time. For each entry of this course the stored file
			// is deleted by name, then the entry itself. The course record goes last, and the item
			// is removed from the list without a reload.
			downloadInfos = DownloadComponent.getInstance().getDao().getAllDownloadInfos();
			for (DownloadInfo downloadInfo : downloadInfos) {
				if (downloadInfo.realmGet$courseId()==courseDetail.id){
					DownloadHelper.delete(downloadInfo.realmGet$downFileName());
					DownloadComponent.getInstance().getDao().deleteDownloadInfo(downloadInfo.realmGet$id());
				}
			}
			DownloadComponent.getInstance().getDao().deleteCourse(courseDetail.id);
			pageHelper.removeItem(courseDetail);
		});

		// The first entry of this course in state 0, 2 or 3 decides the status shown
		for (DownloadInfo downloadInfo : downloadInfos) {
			if (courseDetail.id!=downloadInfo.realmGet$courseId()){
				continue;
			}

			switch (downloadInfo.realmGet$downStatus()) {
				case 0:
				case 2:
					itemDownloadManageBinding.progressBar.setVisibility(View.VISIBLE);
					itemDownloadManageBinding.statusLayout.setVisibility(View.VISIBLE);
					itemDownloadManageBinding.statusIcon.setImageResource(R.mipmap.f_download_white);
					itemDownloadManageBinding.statusText.setText("正在下载");
					break;
				case 3:
					itemDownloadManageBinding.progressBar.setVisibility(View.VISIBLE);
					itemDownloadManageBinding.statusLayout.setVisibility(View.VISIBLE);
					itemDownloadManageBinding.statusIcon.setImageResource(R.mipmap.f_has_suspended_white);
					itemDownloadManageBinding.statusText.setText("已暂停");
					break;
				case 1:
				// States 1 and 4 hide the bar and status but keep scanning, so a later entry in
				// state 0, 2 or 3 shows them again; if none follows, they stay hidden.
				case 4:
					itemDownloadManageBinding.progressBar.setVisibility(View.GONE);
					itemDownloadManageBinding.statusLayout.setVisibility(View.GONE);
					continue;
				default:
					// Other states leave the visibility as it was and keep scanning.
					continue;
			}
			// Reached only from cases 0, 2 and 3, which ends the scan at the first such entry.
			break;
		}
	}

	@Override
	public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
		return DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_download_manage,parent,false);
	}
}
