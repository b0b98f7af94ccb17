/*
 * Runs a course search screen with two stacked lists. A suggestion list of matching course names
 * refreshes on every non-empty edit. A result list of courses loads when the user presses the
 * keyboard's search action or taps a suggestion. The activity itself loads, binds and reports
 * empty state for the result list through pageHelper, while anonymous objects do the same for the
 * suggestion list through searchPageHelper. Switching shows one swipe layout and hides the other,
 * and the intent's downStatus extra picks which request fills the results and whether rows show
 * study progress.
 */
package com.pritera.store.college.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pritera.common.net.Page;
import com.pritera.common.net.Response;
import com.pritera.common.rx.subscribers.ResponseSubscriber;
import com.pritera.common.ui.BaseActivity;
import com.pritera.common.util.ImageLoader2;
import com.pritera.common.util.ToastUtils;
import com.pritera.store.college.R;
import com.pritera.store.college.databinding.ActivityCourseSearchBinding;
import com.pritera.store.college.databinding.ItemRecommendBinding;
import com.pritera.store.college.databinding.ItemSearchBinding;
import com.pritera.store.college.helper.CollegeRequestHelper;
import com.pritera.store.college.model.College;
import com.pritera.store.college.net.CourseApi;
import com.garvario.databinding.ListController;
import com.garvario.databinding.Refreshable;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the loader, the row binder and the empty-state listener for the result list; pageHelper
 * is built with this instance in all three roles.
 */
public class CourseSearchActivity extends BaseActivity implements OnLoadListener<College>, OnEmptyListener,Refreshable {
	private ActivityCourseSearchBinding binding;
	/**
	 * Holds the last page of results assigned by loadKeywordCourses or loadStudyCourses.
	 */
	private List<College> courses=new ArrayList<>();
	/**
	 * Holds the last page of suggestions assigned in loadCourseNames.
	 */
	private List<College> searchCourses=new ArrayList<>();
	private ListController pageHelper;
	private ListController searchPageHelper;
	/**
	 * Copied from the downStatus extra in onCreate. A value of 1 selects study courses with
	 * progress rows; any other value, including the default 0 when the extra is absent, selects
	 * keyword search.
	 */
	private int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type=getIntent().getIntExtra("downStatus",0);
		// The binding must exist before either controller is built, because both controllers bind
		// its swipe layouts and recycler views.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_course_search);
		pageHelper = ListController.with(this, this)
				.bindViews(binding.swipeRefreshLayout, binding.recyclerView, this)
				.build();
		// createLoadListener supplies loadData for suggestions and createItemAdapter supplies the
		// row binder, which matches the loader-then-binder order of the call above.
		searchPageHelper=ListController.with(createLoadListener(),createItemAdapter())
				.bindViews(binding.searchSwipeRefreshLayout,binding.searchRecyclerView,createStateListener())
				.build();
		// Pull-to-refresh is off on both lists, so loading happens only through the refresh calls
		// made by the text watcher, the search action and suggestion clicks.
		binding.swipeRefreshLayout.setEnabled(false);
		binding.searchSwipeRefreshLayout.setEnabled(false);
		initView();
		initData();
	}

	private Refreshable createStateListener() {
		return new Refreshable() {
			@Override
			public void onEmpty() {
				binding.searchEmptyView.showEmpty("暂时没有相关内容哦！", R.mipmap.f_blank_search_gray);
			}
			@Override
			public void onNotEmpty() {
				binding.searchEmptyView.hide();
			}
		};
	}

	private OnLoadListener<College> createItemAdapter() {
		return new OnLoadListener<College>() {
			@Override
			public void bindItem(College course, ViewDataBinding binding, int position) {
				ItemSearchBinding itemSearchBinding= (ItemSearchBinding) binding;
				SpannableString spannableString= new SpannableString(course.courseName);
				// The match position comes from the current field text, so a row bound after
				// further typing highlights the newer text. Example: the name "Advanced Java" with
				// "Java" typed gives start 9 and a span from 9 to 13.
				int start=course.courseName.indexOf(CourseSearchActivity.this.binding.searchEditText.getText().toString());
				// Highlight the typed keyword only when the name contains it
				if (start >= 0) {
					spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),start
							,start+CourseSearchActivity.this.binding.searchEditText.getText().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				itemSearchBinding.nameText.setText(spannableString);
				itemSearchBinding.setCourse(course);
				itemSearchBinding.getRoot().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Setting the text fires afterTextChanged, which refreshes suggestions and
						// shows their list. The two visibility lines below run after that call
						// returns, so the result list ends up visible.
						CourseSearchActivity.this.binding.searchEditText.setText(course.courseName);
						CourseSearchActivity.this.binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
						CourseSearchActivity.this.binding.searchSwipeRefreshLayout.setVisibility(View.GONE);
						pageHelper.refresh();
					}
				});
			}

			@Override
			public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
				return DataBindingUtil.inflate(LayoutInflater.from(CourseSearchActivity.this)
						, R.layout.item_search
						, parent
						, false);
			}
		};
	}

	/**
	 * Returns the suggestion loader; each load requests names for the field's current text.
	 */
	private OnEmptyListener createLoadListener() {
		return new OnEmptyListener() {
			@Override
			public void loadData() {
				loadCourseNames(binding.searchEditText.getText().toString());
			}
		};
	}

	@Override
	public void loadData() {
		// Both requests read pageHelper's page and page size along with the current field text.
		if (type==1){
			loadStudyCourses(binding.searchEditText.getText().toString());
		}else {
			loadKeywordCourses(binding.searchEditText.getText().toString());
		}
	}

	/**
	 * Each response for the current text replaces the suggestion data with that page's items.
	 * onResponse and onError are empty, so a failed request leaves the list as it was.
	 */
	public void loadCourseNames(String text) {
		disposables.add(
				CollegeRequestHelper.with(this)
						.execute(CourseApi.getInstance().getlistCourseName(searchPageHelper.getPage(),searchPageHelper.getPageSize(),text), new ResponseSubscriber<Response<Page<College>>>() {
							@Override
							public void onResponse(Response<Page<College>> response) {
							}

							@Override
							public void onNext(Response<Page<College>> page) {
								// Drops a response whose query no longer matches the field, so an
								// older request that finishes late cannot overwrite newer
								// suggestions. For example, a reply for "ja" that arrives after
								// "jav" was typed is ignored.
								if (!text.equals(binding.searchEditText.getText().toString())) {
									return;
								}
								searchCourses = page.result.data;
								searchPageHelper.setData(searchCourses);
							}

							@Override
							public void onError(Throwable e) {
							}
						}));
	}

	public void loadKeywordCourses(String text) {
		disposables.add(
				CollegeRequestHelper.with(this)
						.execute(CourseApi.getInstance().getkeyWordLists(pageHelper.getPage(),pageHelper.getPageSize(),text), new ResponseSubscriber<Response<Page<College>>>() {
							@Override
							public void onResponse(Response<Page<College>> response) {
							}

							@Override
							public void onNext(Response<Page<College>> page) {
								// The page's items replace the results outright; nothing is
								// appended here.
								courses = page.result.data;
								pageHelper.setData(courses);
							}

							@Override
							public void onError(Throwable e) {
								// On error a failure toast appears and the current results stay in
								// place.
								ToastUtils.show(CourseSearchActivity.this, "搜索失败");
							}
						}));
	}

	public void loadStudyCourses(String text) {
		disposables.add(
				CollegeRequestHelper.with(this)
						.execute(CourseApi.getInstance().getStudyCourse(pageHelper.getPage(),pageHelper.getPageSize(),text), new ResponseSubscriber<Response<Page<College>>>() {
							@Override
							public void onResponse(Response<Page<College>> response) {
							}

							@Override
							public void onNext(Response<Page<College>> page) {
								// Handles the response the same way as loadKeywordCourses; only
								// the API method differs.
								courses = page.result.data;
								pageHelper.setData(courses);
							}

							@Override
							public void onError(Throwable e) {
								ToastUtils.show(CourseSearchActivity.this, "搜索失败");
							}
						}));
	}

	public void setupSearchAction() {
		binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action is consumed; returning false for other actions leaves
				// them to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// An empty query shows a toast and loads nothing, so the result list keeps its
					// previous content.
					if (binding.searchEditText.getText().toString().isEmpty()) {
						ToastUtils.show(CourseSearchActivity.this, "搜索内容为空");
					}else {
						binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
						binding.searchSwipeRefreshLayout.setVisibility(View.GONE);
						pageHelper.refresh();
					}
					return true;
				}
				return false;
			}
		});
	}
	private void initData() {

	}
	private void initView() {
		// Shown before any search; onEmpty and onNotEmpty later replace or hide it.
		binding.emptyView.showEmpty("你想搜索啥...?",R.mipmap.f_blank_search_gray);
		binding.searchEditText.addTextChangedListener(new SearchTextWatcher());
		setupSearchAction();
		binding.backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void bindItem(College course, ViewDataBinding binding, int position) {
		ItemRecommendBinding itemRecommendBinding= (ItemRecommendBinding) binding;
		itemRecommendBinding.setCollege(course);
		ImageLoader2.load(itemRecommendBinding.courseImageView,course.courseImage);
		// With type 1 a row shows study progress instead of course info.
		if (type==1){
			itemRecommendBinding.progressLayout.setVisibility(View.VISIBLE);
			itemRecommendBinding.infoLayout.setVisibility(View.GONE);
			// Progress is read as a percentage. A value of 0 shows a start label, 100 or more
			// shows a grey completed label, and anything between shows the learned percentage, so
			// 45 gives 45%.
			if (course.studyProgress == 0) {
				itemRecommendBinding.progressText.setTextColor(Color.parseColor("#00C400"));
				itemRecommendBinding.progressText.setText("开始学习");
			} else if (course.studyProgress >= 100) {
				itemRecommendBinding.progressText.setTextColor(Color.parseColor("#999999"));
				itemRecommendBinding.progressText.setText("学习完成");
			}else {
				itemRecommendBinding.progressText.setTextColor(Color.parseColor("#00C400"));
				itemRecommendBinding.progressText.setText("已学习"+course.studyProgress+"%");
			}
		}else {
			itemRecommendBinding.progressLayout.setVisibility(View.GONE);
			itemRecommendBinding.infoLayout.setVisibility(View.VISIBLE);

		}
		itemRecommendBinding.getRoot().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every result row opens PlayActivity for its course.
				startActivity(PlayActivity.newIntent(CourseSearchActivity.this,course))
				;
			}
		});
	}

	@Override
	public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
		return DataBindingUtil.inflate(LayoutInflater.from(this)
				, R.layout.item_recommend
				, parent
				, false);
	}

	@Override
	public void onEmpty() {
		binding.emptyView.showEmpty("暂时没有相关内容哦！",R.mipmap.f_blank_search_gray);
	}

	@Override
	public void onNotEmpty() {
		binding.emptyView.hide();
	}

	public class SearchTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}
		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Clearing the field does nothing here, so whichever list was visible stays visible
			// with its last data.
			if (!binding.searchEditText.getText().toString().isEmpty()){
				searchPageHelper.refresh();
				binding.swipeRefreshLayout.setVisibility(View.GONE);
				binding.searchSwipeRefreshLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
